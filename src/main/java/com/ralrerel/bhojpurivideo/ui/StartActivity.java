/*
 * Launch screen: four text views act as buttons and share one click handler, and native and banner
 * ad views are filled through Common when the screen is created. Start runs two AllAdsKeyPlace
 * calls before opening the video list, while more, share and rate hand off to other apps through
 * implicit intents. Back does not leave directly; it opens a full-screen exit dialog whose buttons
 * either go to the home screen and close the app's activities or open this app's store listing.
 */
package com.ralrerel.bhojpurivideo.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrerel.bhojpurivideo.R;
import com.ralrerel.bhojpurivideo.fbADMob.AllAdsKeyPlace;
import com.ralrerel.bhojpurivideo.fbADMob.Common;

public class StartActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Declared as TextView although named as buttons; onCreate wires each one to this activity's
     * onClick.
     */
    TextView btn_start,btn_share,btn_rate,btn_more;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        btn_more = findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);

        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);

        btn_rate = findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(this);

        // Common.FBNative receives the image, blur, native and template views from this layout;
        // the exit dialog passes views with the same ids from its own layout.
        Common.FBNative(this, findViewById(R.id.view_image), findViewById(R.id.blur_image),findViewById(R.id.fb_native),findViewById(R.id.my_template));
        Common.BannerFB(getApplicationContext(), findViewById(R.id.linearBanner));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_start:
                // Both AllAdsKeyPlace calls run, in this order, before the list activity is
                // started.
                AllAdsKeyPlace.LoadInterstitialAds(this);
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
                startActivity(new Intent(this, VideoListActivity.class));
                break;

            case R.id.btn_more:
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app can handle the view intent, startActivity throws
                // ActivityNotFoundException, which is caught and shown as a toast instead of
                // crashing.
                try
                {
                    startActivity(goToMarket);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btn_share:

                Intent in = new Intent(Intent.ACTION_SEND);
                in.setType("text/plain");
                in.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                in.putExtra(Intent.EXTRA_TEXT, "\n" +
                        "Let me recommend you this application" + "\n\n" +
                        "https://play.google.com/store/apps/details?id=" + "com.ralrerel.bhojpurivideo" + "\n\n");
                // The chooser lets the user pick which sharing app receives the subject and the
                // message text.
                startActivity(Intent.createChooser(in, "choose one"));
                break;

            case R.id.btn_rate:
                // Uses the market scheme with the runtime package name; unlike the exit dialog,
                // there is no web fallback here, only the toast.
                Uri uri1 = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
                try
                {
                    startActivity(goToMarket1);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;


            default:
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back does not call super, so the activity stays open; a new dialog is built on every
        // press.
        final Dialog builder = new Dialog(this, R.style.DialogTheme);
        builder.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setContentView(R.layout.dialog_exit);
        builder.show();

        Common.FBNative(this, builder.findViewById(R.id.view_image), builder.findViewById(R.id.blur_image),builder.findViewById(R.id.fb_native),builder.findViewById(R.id.my_template));


        Button btnYes = builder.findViewById(R.id.btnExit);
        btnYes.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                builder.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The home screen is started first, then finishAffinity finishes this activity and
                // those below it in the task that share its affinity.
                finishAffinity();
            }
        });

        Button btnNo = builder.findViewById(R.id.btnCancel);
        btnNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Despite its btnCancel id, this button opens the app's store page and leaves the
                // dialog open; the market scheme is tried first, and the https page is the
                // fallback when no app handles it.
                final String appPackageName = getPackageName();
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

    }

}
