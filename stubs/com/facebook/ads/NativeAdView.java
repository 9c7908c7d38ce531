// Stand-in for the Facebook Audience Network SDK (an ad service, which is not rebuilt here):
// renders a native ad as a plain placeholder view of the type's height that says "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        TextView view = new TextView(context);
        showAsPlaceholder(view, type.heightDp);
        view.setText("Ad");
        return view;
    }

    static void showAsPlaceholder(TextView view, int heightDp) {
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE082);
        view.setMinHeight(Math.round(heightDp * view.getResources().getDisplayMetrics().density));
    }
}
