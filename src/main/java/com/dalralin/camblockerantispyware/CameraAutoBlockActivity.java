/*
 * Offers auto-block delays as a single-choice list and saves the chosen number of seconds to
 * AppPreferences. onCreate builds an empty list and its adapter. loadBlockDurations then fills the
 * list from two parallel resource arrays and marks each entry whose seconds equal the stored
 * value. A tap clears every selection, marks the tapped entry, stores its seconds and refreshes
 * the list.
 */
package com.dalralin.camblockerantispyware;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalralin.camblockerantispyware.adapter.AutoBlockAdapter;
import com.dalralin.camblockerantispyware.model.TimeOption;
import com.dalralin.camblockerantispyware.settings.AppPreferences;

import java.util.ArrayList;

public class CameraAutoBlockActivity extends AppCompatBaseActivitiy implements android.widget.AdapterView.OnItemClickListener {

    private ListView blockDurationList;
    private ArrayList<TimeOption> blockDurations;
    private AutoBlockAdapter blockDurationAdapter;

    @Override
    public void onClick(View v) {
    }

    private void clearChoices() {
        for (int i = 0; i < blockDurations.size(); i++) {
            TimeOption option = blockDurations.get(i);
            option.setSelected(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing first leaves exactly one option selected after any tap, even if loading marked
        // several entries that share the stored seconds.
        clearChoices();
        TimeOption option = blockDurations.get(position);
        option.setSelected(true);
        AppPreferences.getInstance(this).setAutoBlockTimeSeconds(option.getSeconds());
        blockDurationAdapter.notifyDataSetChanged();
    }



    /**
     * The names array drives the loop, so the int array must be at least as long. When no entry
     * equals the stored seconds, none starts selected.
     */
    private void loadBlockDurations() {
        String[]blockDurationNames = getResources().getStringArray(R.array.camera_block_delay);
        int[] blockDurationTimes = getResources().getIntArray(R.array.camera_block_delay_int);
        int defaultTime = AppPreferences.getInstance(this).getAutoBlockTimeSeconds();
        // Mark the option matching the stored delay as selected
        for(int i=0;i<blockDurationNames.length;i++){
            if (defaultTime == blockDurationTimes[i]){
                blockDurations.add(new TimeOption(blockDurationNames[i], blockDurationTimes[i], true));
            }else {
                blockDurations.add(new TimeOption(blockDurationNames[i], blockDurationTimes[i], false));
            }
        }
        blockDurationAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_autoblock);
        setActionBarTitles(getString(R.string.title_actbar), getString(R.string.text_camera_auto_block));
        blockDurationList = (ListView)findViewById(R.id.lvCamBlockDuration);
        blockDurations = new ArrayList<>();
        blockDurationAdapter = new AutoBlockAdapter(this, blockDurations);
        blockDurationList.setAdapter(blockDurationAdapter);
        blockDurationList.setOnItemClickListener(this);
        // Runs last because it adds to blockDurations and notifies the adapter, and both are
        // created above.
        loadBlockDurations();

    }
    @Override
    protected void onResume() {
        super.onResume();
        refreshOnResume();
    }
}
