/*
 * Fetches web series from a remote endpoint, keeps only the videos of the entry whose id is 6, and
 * lists them vertically with Audience Network native ads mixed in. onCreate binds an empty
 * listItems to the adapter and sends the GET with this activity as listener; onResponse fills the
 * list, toggles the empty view and then calls initNativeAds with the video count. Loaded ads go
 * into listItems and are tracked in nativeAds, so a later ad for the same slot replaces the
 * earlier one.
 */
package com.ralrerel.bhojpurivideo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.gson.Gson;
import com.ralrerel.bhojpurivideo.R;
import com.ralrerel.bhojpurivideo.adapter.VideoListAdapter;
import com.ralrerel.bhojpurivideo.api.WebCallType;
import com.ralrerel.bhojpurivideo.api.WebRequest;
import com.ralrerel.bhojpurivideo.api.WebResponseListener;
import com.ralrerel.bhojpurivideo.fbADMob.Common;
import com.ralrerel.bhojpurivideo.model.VideoModels;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends AppCompatActivity implements WebResponseListener
{
    RecyclerView rvVideoList;
    /**
     * Holds VideoModels and NativeAd objects together, hence the Object type; the adapter reads
     * this same list instance.
     */
    ArrayList<Object> listItems;
    LinearLayout noDataFound;
    WebRequest webRequest;
    Gson gson;


    /* FB Ad */
    private NativeAdsManager fbNativeAdsManager;

    private ArrayList<NativeAd> nativeAds = new ArrayList<>();


    /**
     * The ad in slot i goes to list position i * 2 + 1: slots 0, 1, 2 land at 1, 3, 5, so videos
     * and ads alternate, starting with a video.
     */
    private final int AD_POSITION = 1;
    private final int AD_POSITION_EVERY_COUNT = 2;

    VideoListAdapter videoListAdapter;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        Common.BannerFB(getApplicationContext(), findViewById(R.id.linearBanner));

        webRequest = new WebRequest(this);
        gson = new Gson();



        noDataFound = findViewById(R.id.noDataFound);
        rvVideoList = findViewById(R.id.rvVideoList);
        listItems = new ArrayList<>();
        rvVideoList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        videoListAdapter = new VideoListAdapter(this,listItems);
        rvVideoList.setAdapter(videoListAdapter);

        webRequest.GET_METHOD("http://203.0.113.10/projects/Birthday/public/api/v1/get-web-series", this, WebCallType.GET_USERS, true);
   }

    private void initNativeAds(final int size) {
        // Requests half as many ads as there are videos, rounded down: 5 videos ask for 2 ads, and
        // 1 video asks for none.
        fbNativeAdsManager = new NativeAdsManager(this, "YOUR_FB_NATIVE_PLACEMENT_ID", size / AD_POSITION_EVERY_COUNT);
        fbNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                final int uniqueNativeAdCount = fbNativeAdsManager.getUniqueNativeAdCount();
                for (int i = 0; i < uniqueNativeAdCount; i++) {
                    final NativeAd ad = fbNativeAdsManager.nextNativeAd();
                    addNativeAd(i, ad);
                }
            }

            @Override
            public void onAdError(final AdError adError) {

            }
        });
        fbNativeAdsManager.loadAds();
    }

    private void addNativeAd(final int i, final NativeAd ad) {
        if(ad == null) {
            return;
        }

        // If slot i already holds an ad, that ad's view is unregistered and it is removed from
        // both lists before the new one is added, so a slot never shows two ads.
        if(nativeAds.size() > i) {
            if(nativeAds.get(i) != null) {
                nativeAds.get(i).unregisterView();
                listItems.remove(i * AD_POSITION_EVERY_COUNT + AD_POSITION);
                nativeAds.remove(i);
                videoListAdapter.notifyDataSetChanged();
            }
        }

        // each ad goes after every second list entry
        nativeAds.add(i, ad);
        // The ad is added to the list only if an item already sits at the target position; slot 1
        // targets position 3, so it is skipped while the list has 3 or fewer items and is then
        // kept only in nativeAds.
        if(listItems.size() > i * AD_POSITION_EVERY_COUNT + AD_POSITION) {
            listItems.add(i * AD_POSITION_EVERY_COUNT + AD_POSITION, ad);
            videoListAdapter.notifyItemInserted(i * AD_POSITION_EVERY_COUNT + AD_POSITION);
        }
    }


    @Override
    public void onError(String error)
    {
        // Errors are only printed, so the list stays empty and neither view's visibility is
        // changed.
        System.out.println("--------------error-------------"+error);
    }

    @Override
    public void onResponse(Object resObj, WebCallType mWebCallType) throws JSONException
    {
        switch (mWebCallType)
        {
            case GET_USERS:
                // The video field of a matching entry is itself a JSON array stored as a string,
                // so it needs a second parse.
                JSONObject object = new JSONObject(resObj.toString());
                JSONArray jsonArray = object.optJSONArray("data");

                for(int i = 0; i<jsonArray.length(); i++)
                {

                    // Each item in the video array needs both title and video_url; getString
                    // throws JSONException if either is missing.
                    if(jsonArray.getJSONObject(i).getInt("id") == 6)
                    {

                        String videoJson = jsonArray.getJSONObject(i).getString("video");
                        JSONArray videoArray = new JSONArray(videoJson);
                        for (int j =0; j<videoArray.length(); j++)
                        {
                            VideoModels videoModels = new VideoModels();
                            String videoUrl =  videoArray.getJSONObject(j).getString("video_url");
                            videoModels.setStrVideoName(videoArray.getJSONObject(j).getString("title"));
                            videoModels.setStrVideoPath(videoUrl);
                            listItems.add(videoModels);
                            System.out.println("-----------videourl------------"+videoUrl);
                        }
                    }

                }

                // The new adapter wraps the same listItems and replaces the field, so the notify
                // calls in addNativeAd reach this adapter.
                videoListAdapter = new VideoListAdapter(this, listItems);
                rvVideoList.setAdapter(videoListAdapter);
                if (listItems.size() > 0)
                {
                    rvVideoList.setVisibility(View.VISIBLE);
                    noDataFound.setVisibility(View.GONE);
                }
                else
                {
                    rvVideoList.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                }


                initNativeAds(listItems.size());
                break;

            default:
                break;
        }

    }
}
