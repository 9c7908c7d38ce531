package com.ralrerel.bhojpurivideo.fbADMob;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.ralrerel.bhojpurivideo.googleADMob.TemplateView;

/**
 * The ad slots of the screens: a native ad over its placeholders, and a banner.
 */
public class Common {

    private static final String NATIVE_PLACEMENT_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    private static final String BANNER_PLACEMENT_ID = "YOUR_FB_BANNER_PLACEMENT_ID";

    /**
     * Loads a native ad. Once it is loaded it shows in fb_native, in place of the placeholders and
     * the template; until then, or when it fails, the placeholders stay.
     */
    public static void FBNative(Activity activity, RelativeLayout view_image, RelativeLayout blur_image, RelativeLayout fb_native, TemplateView template) {
        NativeAd nativeAd = new NativeAd(activity, NATIVE_PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                fb_native.removeAllViews();
                fb_native.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300));
                fb_native.setVisibility(View.VISIBLE);
                view_image.setVisibility(View.GONE);
                blur_image.setVisibility(View.GONE);
                template.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        nativeAd.loadAd();
    }

    public static void BannerFB(Context context, ViewGroup container) {
        AdView adView = new AdView(context, BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
