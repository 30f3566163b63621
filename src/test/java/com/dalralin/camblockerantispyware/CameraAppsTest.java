package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.model.AppRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the camera app list and the per-app statistics screen. The list tests install five
 * packages, four of which request the camera. They mark one service as running in the background
 * and another as running in the foreground, then wait for the list to load. The statistics tests
 * open the screen with a hand-built AppRecord and check the risk label, its colour, the counts,
 * the traffic lines and the scroll to the disclaimer.
 */
public class CameraAppsTest extends AppTestCase {

    /**
     * Packages that request the camera but not internet are the ones expected to show as safe
     * because they cannot upload.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] CAMERA_INTERNET = {Manifest.permission.CAMERA, Manifest.permission.INTERNET};

    /**
     * Browser lacks the camera permission, so four rows are expected. Streamer's Live is running
     * but not in the foreground and Chat's Call is in the foreground, which the first test expects
     * to show as high and medium risk respectively.
     */
    private void installCameraApps() {
        installApp("com.example.notes", "Notes", CAMERA, "com.example.notes.Sync");
        installApp("com.example.upload", "Uploader", CAMERA_INTERNET);
        installApp("com.example.stream", "Streamer", CAMERA_INTERNET, "com.example.stream.Push", "com.example.stream.Live");
        installApp("com.example.chat", "Chat", CAMERA_INTERNET, "com.example.chat.Call");
        installApp("com.example.web", "Browser", new String[]{Manifest.permission.INTERNET});
        running("com.example.stream", "com.example.stream.Live", false);
        running("com.example.chat", "com.example.chat.Call", true);
    }

    private CameraApplicationListActivity openList() throws InterruptedException {
        CameraApplicationListActivity activity = Robolectric.setupActivity(CameraApplicationListActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lvCameraApplication);
        // The list only becomes visible once loading completes, so this sleeps 10 ms and runs the
        // main looper between checks, for up to 500 tries or about five seconds.
        for (int tries = 0; tries < 500 && list.getVisibility() != View.VISIBLE; tries++) {
            Thread.sleep(10);
            idle();
        }
        return activity;
    }

    private static String rowText(ListView list, int position, int id) {
        // Each call asks the adapter to build a fresh row (no view to reuse), so the text read is
        // the adapter's binding for that position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static int rowStatusColour(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvStatus)).getCurrentTextColor();
    }

    private int colour(int id) {
        // Resource colours are compared with the text view's current colour, so the tests check
        // the colour that was bound and not only the label.
        return app.getResources().getColor(id);
    }

    @Test
    public void listShowsTheCameraAppsWithTheirRiskAfterLoading() throws Exception {
        installCameraApps();

        CameraApplicationListActivity activity = openList();
        ListView list = (ListView) activity.findViewById(R.id.lvCameraApplication);
        // Once loading is done the progress bar must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.pBar).getVisibility());
        assertEquals(4, list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        // Row order is not asserted, so rows are found by app name and the assertions below use
        // those positions.
        for (int i = 0; i < 4; i++) {
            names.add(rowText(list, i, R.id.tvAppName));
        }
        int notes = names.indexOf("Notes");
        assertEquals("com.example.notes", rowText(list, notes, R.id.tvPackageName));
        assertEquals("Safe: cannot upload", rowText(list, notes, R.id.tvStatus));
        assertEquals(colour(R.color.card_no_risk), rowStatusColour(list, notes));
        int upload = names.indexOf("Uploader");
        assertEquals("May upload pictures", rowText(list, upload, R.id.tvStatus));
        assertEquals(colour(R.color.card_low_risk), rowStatusColour(list, upload));
        assertEquals(colour(R.color.card_high_risk), rowStatusColour(list, names.indexOf("Streamer")));
        assertEquals(colour(R.color.card_med_risk), rowStatusColour(list, names.indexOf("Chat")));
    }

    @Test
    public void aFilledListShowsAtOnceOnTheNextVisit() throws Exception {
        installCameraApps();
        openList();

        // The static list filled by the first open is reset only between tests, so a second screen
        // in the same test shows the list without loading.
        CameraApplicationListActivity again = Robolectric.setupActivity(CameraApplicationListActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.pBar).getVisibility());
        ListView list = (ListView) again.findViewById(R.id.lvCameraApplication);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void rowTapOpensTheAppStatistics() throws Exception {
        installCameraApps();
        ListView list = (ListView) openList().findViewById(R.id.lvCameraApplication);

        // Taps position 2 with id 2; the started intent must carry that row's record.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        Intent started = nextStartedActivity();
        assertEquals(AppStatDetailActivity.class.getName(), started.getComponent().getClassName());
        // The record travels as a Serializable extra under the key app_statstic, spelled as the
        // activity reads it.
        AppRecord record = (AppRecord) started.getSerializableExtra("app_statstic");
        assertEquals(rowText(list, 2, R.id.tvPackageName), record.getPackageName());
    }

    private static AppRecord record(String packageName, boolean visible, int count, int total, boolean blocked) {
        AppRecord record = new AppRecord();
        record.setName("App " + packageName);
        record.setPackageName(packageName);
        record.setVisible(visible);
        record.setCount(count);
        record.setTotal(total);
        record.setBlocked(blocked);
        return record;
    }

    /**
     * Opens the screen with the record as its intent extra, then runs 1100 ms of main-looper time
     * so delayed work posted during setup has run.
     */
    private AppStatDetailActivity openStatistics(AppRecord record) {
        AppStatDetailActivity activity = Robolectric.buildActivity(AppStatDetailActivity.class,
                new Intent(app, AppStatDetailActivity.class).putExtra("app_statstic", record)).setup().get();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static String text(AppStatDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void statisticsOfAnUploadingAppShowCountsTrafficAndScrollToTheDisclaimer() {
        installApp("com.example.stream", "Streamer", CAMERA_INTERNET);
        // The record's count of 3 is expected as the total services and its total of 1 as the
        // running ones; the package is installed so that its traffic lines show numbers with a
        // unit.
        AppStatDetailActivity activity = openStatistics(record("com.example.stream", true, 3, 1, true));

        assertEquals("Statistics: App com.example.stream", activity.getSupportActionBar().getSubtitle());
        assertEquals("HIGH RISK", text(activity, R.id.tvRiskState));
        assertEquals(colour(R.color.card_high_risk), ((TextView) activity.findViewById(R.id.tvRiskState)).getCurrentTextColor());
        ImageView icon = (ImageView) activity.findViewById(R.id.ivRiskState);
        assertEquals(R.drawable.high_risk, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("3", text(activity, R.id.tvTotalService));
        assertEquals("1", text(activity, R.id.tvRunningServices));
        assertEquals("0", text(activity, R.id.tvReceived));
        assertEquals("B", text(activity, R.id.tvReceivedIn));
        assertEquals("0", text(activity, R.id.tvDataSent));
        assertEquals("B", text(activity, R.id.tvSentIn));

        // A tap on the risk icon is expected to scroll toward the disclaimer within the following
        // 600 ms.
        icon.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(((ScrollView) activity.findViewById(R.id.scrollView)).getScrollY() > 0);
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void statisticsOfASafeAppShowNoTrafficAndDoNotScroll() {
        // A record not marked visible is expected to read SAFE whatever its counts.
        AppStatDetailActivity activity = openStatistics(record("com.example.notes", false, 1, 0, false));

        assertEquals("SAFE", text(activity, R.id.tvRiskState));
        assertEquals(colour(R.color.card_no_risk), ((TextView) activity.findViewById(R.id.tvRiskState)).getCurrentTextColor());
        assertEquals("N/A", text(activity, R.id.tvReceived));
        assertEquals("N/A", text(activity, R.id.tvDataSent));
        assertEquals(View.GONE, activity.findViewById(R.id.tvReceivedIn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSentIn).getVisibility());
        // With no traffic the units and the disclaimer title are hidden, so the icon tap below has
        // nothing to scroll to.
        assertEquals(View.GONE, activity.findViewById(R.id.tvDesclaimTitle).getVisibility());

        activity.findViewById(R.id.ivRiskState).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0, ((ScrollView) activity.findViewById(R.id.scrollView)).getScrollY());
    }

    @Test
    public void riskOfAVisibleAppFollowsItsServices() {
        // For visible records: a count of 0 reads LOW RISK, and a count of 2 with 1 running reads
        // MEDIUM RISK. A negative count of -1 also falls to MEDIUM RISK with the medium colour.
        assertEquals("LOW RISK", text(openStatistics(record("a", true, 0, 0, false)), R.id.tvRiskState));
        assertEquals("MEDIUM RISK", text(openStatistics(record("b", true, 2, 1, false)), R.id.tvRiskState));
        AppStatDetailActivity negative = openStatistics(record("c", true, -1, 0, true));
        assertEquals("MEDIUM RISK", text(negative, R.id.tvRiskState));
        assertEquals(colour(R.color.card_med_risk), ((TextView) negative.findViewById(R.id.tvRiskState)).getCurrentTextColor());
    }

    @Test
    public void backOfAnUnpaidUserLeavesTheStatistics() {
        AppStatDetailActivity activity = openStatistics(record("com.example.notes", false, 0, 0, false));

        activity.onBackPressed();

        // An unpaid user's back must still finish the screen, and it must leave the purchase flag
        // unset.
        assertTrue(activity.isFinishing());
        assertFalse(prefs().isInAppDone());
    }
}
