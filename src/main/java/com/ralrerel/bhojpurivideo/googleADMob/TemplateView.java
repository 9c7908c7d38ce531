package com.ralrerel.bhojpurivideo.googleADMob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The second native ad slot of the layouts, beside fb_native. Nothing fills it yet; Common hides
 * it when a native ad shows.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
