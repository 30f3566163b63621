/*
 * Lists apps as CameraAppAdapter rows from the static cameraApps cache and opens
 * AppStatDetailActivity for a tapped row. A non-empty cache is shown at once, with no reload. When
 * the cache is null or empty, onCreate resets it to a new list and shows the loading indicator. It
 * then starts AppLoadTask on a new thread, passing the ActivityManager and the indicator.
 */
package com.dalralin.camblockerantispyware;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalralin.camblockerantispyware.adapter.CameraAppAdapter;
import com.dalralin.camblockerantispyware.model.AppRecord;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class CameraApplicationListActivity extends AppCompatBaseActivitiy implements AdapterView.OnItemClickListener {
    ListView appListView;
    /**
     * Kept while the process lives, so the next visit shows the list at once.
     */
    static ArrayList<AppRecord> cameraApps;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_application);

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        setActionBarTitles(getString(R.string.title_actbar), getString(R.string.text_app_camera_permission));

        appListView = (ListView) findViewById(R.id.lvCameraApplication);
        appListView.setOnItemClickListener(this);
        AVLoadingIndicatorView loadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.pBar);


        // An empty cache counts as not loaded, so a load that found no apps runs again on each
        // visit.
        if (cameraApps != null && cameraApps.size() > 0) {
            CameraAppAdapter appListAdapter = new CameraAppAdapter(this, cameraApps);
            appListView.setAdapter(appListAdapter);
            loadingIndicatorView.setVisibility(View.GONE);
            appListView.setVisibility(View.VISIBLE);
        } else {
            // Load the app list in the background and show the indicator meanwhile
            cameraApps = new ArrayList<>();
            loadingIndicatorView.setVisibility(View.VISIBLE);
            appListView.setVisibility(View.GONE);
            Thread thread = new Thread(new AppLoadTask(this, activityManager, loadingIndicatorView));
            thread.start();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, AppStatDetailActivity.class);
        // The row position indexes cameraApps directly, so the cache must match what the adapter
        // shows; the key is the one AppStatDetailActivity reads.
        intent.putExtra("app_statstic", cameraApps.get(position));
        startActivity(intent);
    }
}
