// Stand-in for the Facebook Audience Network SDK (an ad service, which is not rebuilt here):
// a banner, a plain placeholder that says "Ad" once it is loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        NativeAdView.showAsPlaceholder(this, adSize.heightDp);
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> setText("Ad"));
    }
}
