/*
 * Starts VideoPreviewActivity with a videoPath extra, as a row tap in the list does, and checks
 * orientation, system bars and what the YouTube player loads. BARS_HIDDEN masks only the
 * fullscreen and hide-navigation flags, so the checks hold whatever other UI flags are also set,
 * such as the sticky immersive flag that FullScreenHelper adds. The player test reaches into the
 * player library's WebView and calls its JavaScript bridge by hand, firing the ready events the
 * page would send.
 */
package com.ralrerel.bhojpurivideo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralrerel.bhojpurivideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview as a row tap starts it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    private static final int BARS_HIDDEN = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private VideoPreviewActivity activity;

    @Before
    public void open() {
        // abc123 is the video id as the list passes it, the part of the URL after v=.
        Intent intent = new Intent().putExtra("videoPath", "abc123");
        activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        // The player waits for the device to report its network before it loads its page.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void opensLandscapeAndFullScreen() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(BARS_HIDDEN, activity.getWindow().getDecorView().getSystemUiVisibility() & BARS_HIDDEN);
    }

    @Test
    public void playerLoadsTheVideoFromSecondZeroWhenThePageIsReady() {
        // The player's page: the WebView inside the player view's own legacy view.
        ViewGroup player = activity.findViewById(R.id.youtube_player_view);
        // The child indexes follow the player library's own view nesting; a change there breaks
        // this lookup.
        WebView page = (WebView) ((ViewGroup) player.getChildAt(0)).getChildAt(0);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // Fires the API-ready and player-ready events the page itself would send. The player's
        // load call is then posted to the main looper, hence the idle before the assert.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('abc123', 0.0)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void playerFullScreenToggleOutOfFullScreenTurnsToPortraitWithBars() {
        YouTubePlayerView player = activity.findViewById(R.id.youtube_player_view);
        player.toggleFullScreen(); // into the player's full screen
        player.toggleFullScreen(); // and out of it
        // Leaving the player's full screen must return the activity to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & BARS_HIDDEN);
    }
}
