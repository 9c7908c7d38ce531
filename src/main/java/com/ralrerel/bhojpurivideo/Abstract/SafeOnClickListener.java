/*
 * Drops clicks that come within 700 ms of the last accepted one and passes the rest to onOneClick.
 * lastClickMs is static, so one accepted click throttles every listener of this type.
 */
package com.ralrerel.bhojpurivideo.Abstract;

import android.util.Log;
import android.view.View;

public abstract class SafeOnClickListener implements View.OnClickListener {

    private static final String TAG = SafeOnClickListener.class.getSimpleName();
    private static long TOO_SOON_DURATION_MS = 700;
    private static long lastClickMs;

    @Override
    public final void onClick(View v) {
        long curClickMs = System.currentTimeMillis();
        // A zero lastClickMs means no click was accepted yet. A click 500 ms after the last is
        // dropped, and one 700 ms after passes.
        if (lastClickMs != 0 && curClickMs - lastClickMs < TOO_SOON_DURATION_MS) {
            Log.d(TAG, "onClick: too soon");
            return;
        } else Log.d(TAG, "onClick: Ok");
        lastClickMs = curClickMs;
        onOneClick(v);
    }

    public abstract void onOneClick(View v);

    /**
     * Makes the same check as onClick but never records a click.
     */
    public static final boolean isInteractionTooSoon() {
        long curClickMs = System.currentTimeMillis();
        if (lastClickMs != 0 && curClickMs - lastClickMs < TOO_SOON_DURATION_MS ) {
            return true;
        }
        return false;
    }

}
