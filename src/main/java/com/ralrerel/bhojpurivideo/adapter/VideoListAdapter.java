/*
 * Shows a mixed list in which NativeAd entries become rendered ad rows and every other entry is
 * cast to VideoModels and shown as a YouTube thumbnail with its name. getItemViewType picks the
 * row type by class, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * uses the holder class to know which cast holds. Tapping a video row runs the interstitial calls
 * and then opens VideoPreviewActivity with the video id.
 */
package com.ralrerel.bhojpurivideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.ralrerel.bhojpurivideo.Abstract.SafeOnClickListener;
import com.ralrerel.bhojpurivideo.R;
import com.ralrerel.bhojpurivideo.fbADMob.AllAdsKeyPlace;
import com.ralrerel.bhojpurivideo.model.VideoModels;
import com.ralrerel.bhojpurivideo.ui.VideoPreviewActivity;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context kContext;
    /**
     * This is the caller's list itself, not a copy, so changes to it change what each position
     * maps to.
     */
    private ArrayList<Object> items;
    private ArrayList<Object> extraItems;
    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;

    public VideoListAdapter(Context context, ArrayList<Object> list) {
        kContext = context;
        items = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            return new NativeAdViewHolder(LayoutInflater.from(kContext).inflate(R.layout.native_ad_layout, viewGroup, false));
        } else {
            return new ViewHolder(LayoutInflater.from(kContext).inflate(R.layout.single_video, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {

        // A ViewHolder comes only from ITEM_TYPE_DATA, so this entry is not a NativeAd. Anything
        // other than VideoModels fails the cast.
        if (viewholder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewholder;
            VideoModels model = (VideoModels) items.get(position);

            holder.txtName.setSelected(true);

            // Strips the watch-page URL prefix, so a path ending in ?v=abc123 yields abc123 for
            // both the thumbnail URL and the extra. A path without that prefix passes through
            // whole.
            String mVideoPath = model.getStrVideoPath().replace("https://www.youtube.com/watch?v=", "");
            Glide.with(kContext)
                    .load("https://img.youtube.com/vi/" + mVideoPath + "/0.jpg")
                    .centerCrop()
                    .into(holder.ivThumb);


            holder.txtName.setText(model.getStrVideoName());

            // mVideoPath is captured on each bind, so a recycled holder opens the video last bound
            // to it.
            holder.cardView.setOnClickListener(new SafeOnClickListener() {
                @Override
                public void onOneClick(View v) {

                    // The ad calls run first, and then the preview starts with the id under the
                    // videoPath extra.
                    AllAdsKeyPlace.LoadInterstitialAds(kContext);
                    AllAdsKeyPlace.ShowInterstitialAdsOnCreate(kContext);

                    kContext.startActivity(new Intent(kContext, VideoPreviewActivity.class)
                            .putExtra("videoPath", mVideoPath));
                }
            });
        } else {

            NativeAdViewHolder holder = (NativeAdViewHolder) viewholder;
            NativeAd nativeAd = (NativeAd)items.get(position);
            View adView = NativeAdView.render(kContext, nativeAd, NativeAdView.Type.HEIGHT_300);
            // A recycled ad holder may still hold a previous ad view, so the container is cleared
            // before the new one is added.
            holder.nativeAdContainer.removeAllViews();
            holder.nativeAdContainer.addView(adView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only NativeAd entries become ad rows; every other class maps to the data layout.
        return items.get(position) instanceof NativeAd ?
                ITEM_TYPE_AD : ITEM_TYPE_DATA;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView txtName;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            txtName = itemView.findViewById(R.id.txtName);
            cardView = itemView.findViewById(R.id.cvView);
        }
    }

    class NativeAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout nativeAdContainer;

        NativeAdViewHolder(View view) {
            super(view);
            nativeAdContainer = view.findViewById(R.id.adContainer);

        }
    }

}
