/*
 * Drives the app screen by screen and prints, for each activity it reaches, its class name, the
 * extras of the intent that started it, and every visible non-empty text in its view tree. Control
 * goes from run to tapInto, which clicks a view and builds the activity the click asked for. Each
 * new screen then goes through show, which first drains the main looper so that posted work and
 * delivered answers appear in the output. The web API server process is the one shared resource,
 * and it is destroyed in finally however the run ends.
 */
package com.ralrerel.bhojpurivideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.bhojpurivideo.ui.StartActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here, from its launcher activity and against the
 * stand-in web API server with stubs/web-series.json, and prints each screen it comes to: the
 * start screen, then Start to the video list, then the first video to its preview. The README's
 * start command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppRun {

    @Test
    public void run() throws Exception {
        // The path is relative, as is the server's source path in TestSupport, so the run must
        // start from the directory that holds stubs/.
        Process server = TestSupport.startWebSeriesServer(new File("stubs/web-series.json"));
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() takes the activity through create, start and resume, so its buttons can be
            // clicked at once.
            Activity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
            show(start, launcher);
            Activity list = tapInto(start, start.findViewById(R.id.btn_start));
            RecyclerView videos = list.findViewById(R.id.rvVideoList);
            // The wait ends on either outcome, a filled list or the empty-state view. After 10 s
            // it goes on regardless and prints what is there.
            TestSupport.idleMainUntil(() -> videos.getAdapter().getItemCount() > 0
                    || list.findViewById(R.id.noDataFound).getVisibility() == View.VISIBLE);
            show(list, list.getIntent());
            // When there are no rows, as with a series that has no videos, the preview step is
            // skipped.
            if (videos.getChildCount() > 0) {
                tapInto(list, videos.getChildAt(0));
            }
        } finally {
            server.destroy();
        }
    }

    /**
     * The click must start an activity. If it starts none, getNextStartedActivity gives null and
     * reading its component throws.
     */
    private static Activity tapInto(Activity from, View view) throws ClassNotFoundException {
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(next, intent).setup().get();
        show(activity, intent);
        return activity;
    }

    private static void show(Activity activity, Intent intent) {
        // Idling first lets posted runnables and ad callbacks finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName()
                + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE (GONE or INVISIBLE) ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Putting the instanceof check in the loop condition makes a plain View end the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
