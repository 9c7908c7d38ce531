package com.ralrerel.bhojpurivideo.utils;

import android.app.Activity;
import android.view.View;

/**
 * Hides and shows the status and navigation bars of an activity. It may be made before the
 * activity's onCreate, so it touches the window only when asked.
 */
public class FullScreenHelper {

    private final Activity activity;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    public void enterFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
