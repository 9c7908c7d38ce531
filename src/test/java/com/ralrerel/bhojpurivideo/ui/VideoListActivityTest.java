/*
 * Each test writes the series JSON into a temp file and builds VideoListActivity. The class starts
 * one server process for all its tests, and it reads the file anew on each request. The test then
 * waits until the list fills or the empty view shows. SERIES holds two entries, and the asserts
 * require that only the videos of id 6, which open substitutes in, appear; the id 5 video titled
 * Other must never show. Rows are read by layout position, which needs every row laid out, hence
 * the tall screen qualifier.
 */
package com.ralrerel.bhojpurivideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.bhojpurivideo.R;
import com.ralrerel.bhojpurivideo.TestSupport;
import com.ralrerel.bhojpurivideo.api.WebCallType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list from the stand-in web API server, through WebRequest, MySingleton and Volley. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough to lay out every row, ads being 300 dp high
public class VideoListActivityTest {

    /**
     * String.format puts the JSON array of series 6's videos in place of %s.
     */
    private static final String SERIES = "{\"data\":["
            + "{\"id\":5,\"video\":[{\"title\":\"Other\",\"video_url\":\"https://www.youtube.com/watch?v=other\"}]},"
            + "{\"id\":6,\"video\":%s}]}";
    private static final String THREE_VIDEOS = "["
            + "{\"title\":\"One\",\"video_url\":\"https://www.youtube.com/watch?v=abc123\"},"
            + "{\"title\":\"Two\",\"video_url\":\"https://www.youtube.com/watch?v=def456\"},"
            + "{\"title\":\"Three\",\"video_url\":\"https://www.youtube.com/watch?v=ghi789\"}]";

    private static File data;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The file stays empty until open writes it. Because the server rereads it on every
        // request, each test can set its own data.
        data = File.createTempFile("web-series", ".json");
        server = TestSupport.startWebSeriesServer(data);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        data.delete();
    }

    @Test
    public void seriesSixGivesOneRowPerVideoWithAdRowsBetween() throws Exception {
        RecyclerView list = open(THREE_VIDEOS).findViewById(R.id.rvVideoList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition gives null for a row that is not laid out.
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView title = row.findViewById(R.id.txtName);
            // Video rows have a txtName view; an ad row has none, so its first child's text, Ad,
            // is used instead.
            rows.add(title != null ? title.getText().toString()
                    : ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        }
        // Three videos ask for one ad, which goes after the first.
        assertEquals(Arrays.asList("One", "Ad", "Two", "Three"), rows);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void secondResponseReplacesTheAdAlreadyAtItsSlot() throws Exception {
        VideoListActivity activity = open(THREE_VIDEOS);
        // A second answer with the same three videos is fed straight to the listener, without the
        // server. The count of 9 shows that the six videos are appended rather than merged by
        // title.
        activity.onResponse(String.format(SERIES, THREE_VIDEOS), WebCallType.GET_USERS);
        shadowOf(Looper.getMainLooper()).idle();
        // The old ad after "One" gives way to the first new one; six videos take three ads.
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rvVideoList)).getAdapter().getItemCount());
    }

    @Test
    public void seriesSixWithoutVideosShowsNoDataFound() throws Exception {
        // An empty video array for series 6 must leave the list hidden and show the empty view.
        VideoListActivity activity = open("[]");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataFound).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvVideoList).getVisibility());
    }

    @Test
    public void rowTapOpensPreviewWithVideoIdOnceIn700ms() throws Exception {
        VideoListActivity activity = open(THREE_VIDEOS);
        RecyclerView list = activity.findViewById(R.id.rvVideoList);
        // Position 0 is the row for One, whose video_url ends in v=abc123.
        list.getLayoutManager().findViewByPosition(0).performClick();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The extra carries only the id after v=, not the whole URL.
        assertEquals("abc123", preview.getStringExtra("videoPath"));

        // Position 2 is the row for Two, tapped straight after the first tap, so no second
        // activity may be recorded.
        list.getLayoutManager().findViewByPosition(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static VideoListActivity open(String videosOfSeriesSix) throws Exception {
        // The file is written before the activity is built, because the list is fetched during
        // setup and the wait below depends on that.
        Files.writeString(data.toPath(), String.format(SERIES, videosOfSeriesSix));
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View noDataFound = activity.findViewById(R.id.noDataFound);
        RecyclerView list = activity.findViewById(R.id.rvVideoList);
        // The adapter must already be set after setup, or getAdapter would be null inside this
        // condition.
        TestSupport.idleMainUntil(() -> noDataFound.getVisibility() == View.VISIBLE
                || list.getAdapter().getItemCount() > 0);
        return activity;
    }
}
