/*
 * Plays one YouTube video in landscape full screen, with a banner ad filled through Common. The
 * player view observes the activity lifecycle, and once the player is ready it loads the id passed
 * in the videoPath extra. A full-screen listener keeps the screen orientation and FullScreenHelper
 * in step as the user enters or leaves full screen.
 */
package com.ralrerel.bhojpurivideo.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrerel.bhojpurivideo.R;
import com.ralrerel.bhojpurivideo.fbADMob.Common;
import com.ralrerel.bhojpurivideo.utils.FullScreenHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoPreviewActivity extends AppCompatActivity
{

    YouTubePlayerView youTubePlayerView;
    /**
     * Created during field initialization with this activity, and used only from onCreate onward.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        Common.BannerFB(getApplicationContext(), findViewById(R.id.linearBanner));

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubePlayerView);
        initYouTubePlayerView();

    }

    private void initYouTubePlayerView()
    {
        // Landscape and full screen are set before the player is ready, so the video opens full
        // screen without the player's own full-screen event.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullScreenHelper.enterFullScreen();
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer)
            {
                String videoPath = getIntent().getStringExtra("videoPath");
                // The second argument is the start time in seconds; if the extra is missing,
                // getStringExtra returns null here.
                youTubePlayer.loadVideo(videoPath, 0);
            }
        });
        addFullScreenListenerToPlayer();
    }

    private void addFullScreenListenerToPlayer()
    {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Leaving full screen switches back to portrait, so the activity does not stay in
                // landscape after the user exits.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();
            }
        });
    }


}
