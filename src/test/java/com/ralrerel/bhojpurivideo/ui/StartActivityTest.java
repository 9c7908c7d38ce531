/*
 * Tests the launcher screen's four buttons, its ad slots and the exit dialog shown on back press.
 * Each test runs on an activity launched fresh with the launcher intent, with its looper idled so
 * that the ad callbacks have run. Clicks are checked through the intents Robolectric records as
 * started, without leaving the activity. Two tests turn on checkActivities; from then on, an
 * intent that no activity resolves fails to start. This reaches the app's fallbacks: a toast for
 * Rate, and the store web page for the exit dialog's Cancel.
 */
package com.ralrerel.bhojpurivideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrerel.bhojpurivideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The market link that both Rate and the exit dialog's Cancel try first.
     */
    private static final String MARKET = "market://details?id=com.ralrerel.bhojpurivideo";
    private StartActivity activity;

    @Before
    public void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Idling runs whatever setup posted, such as the ad loads, before any assert looks at the
        // slots.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void opensWithFourButtonsAndFilledAdSlots() {
        assertEquals("Start", text(R.id.btn_start));
        assertEquals("Share", text(R.id.btn_share));
        assertEquals("Rate", text(R.id.btn_rate));
        assertEquals("More", text(R.id.btn_more));
        // The native slot is checked on the screen itself here, and on the exit dialog in
        // backToExitDialog.
        assertNativeAdShown(activity.getWindow().getDecorView());
        ViewGroup banner = activity.findViewById(R.id.linearBanner);
        // BannerFB adds the AdView as the container's child; in this build its text reads Ad.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void startOpensVideoList() {
        activity.findViewById(R.id.btn_start).performClick();
        // Only the started component's class name is checked; the video list activity itself is
        // never built.
        assertEquals(VideoListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareStartsChooserWithSubjectAndStoreLink() {
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Bhojpuri Video", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.ralrerel.bhojpurivideo"));
    }

    @Test
    public void rateOpensMarketAndToastsWhenNoAppTakesIt() {
        activity.findViewById(R.id.btn_rate).performClick();
        // Without checkActivities, Robolectric records the market intent as started even though no
        // app could handle it.
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());

        // From here on, starting the market intent fails and the activity shows a toast instead.
        // Note the leading space in the toast text.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensDeveloperPage() {
        activity.findViewById(R.id.btn_more).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsExitDialogWhoseExitGoesHomeAndFinishes() {
        Dialog dialog = backToExitDialog();
        dialog.findViewById(R.id.btnExit).performClick();

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        // Exit sends the user to the home screen and finishes this activity, rather than only
        // closing the dialog.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogCancelOpensMarketElseTheStoreWebPage() {
        Dialog dialog = backToExitDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        // With checks still off, Cancel's market intent is recorded as started.
        assertEquals(Uri.parse(MARKET), shadowOf(activity).getNextStartedActivity().getData());

        // No market app, but a browser for the https link.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.ralrerel.bhojpurivideo"));
        // The browser is registered for this one https intent only. With checks on, the market
        // link then finds no handler and the web link does.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btnCancel).performClick();
        // Only the data URIs are compared, because the started intent is built by the activity
        // rather than being this object.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private Dialog backToExitDialog() {
        // onBackPressed is called directly, and idling lets the dialog and its ad appear.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's layout has its own native slot with the same ids, and it is filled the same
        // way.
        assertNativeAdShown(dialog.getWindow().getDecorView());
        return dialog;
    }

    /** The native slot shows the loaded ad in fb_native, in place of its placeholders. */
    private static void assertNativeAdShown(View root) {
        ViewGroup fbNative = root.findViewById(R.id.fb_native);
        assertEquals(View.VISIBLE, fbNative.getVisibility());
        assertEquals("Ad", ((TextView) fbNative.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.view_image).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.blur_image).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.my_template).getVisibility());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
