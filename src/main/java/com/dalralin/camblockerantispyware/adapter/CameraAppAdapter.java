/*
 * Shows AppRecord entries in a list for CameraApplicationListActivity, each row giving the app
 * name, package name and a coloured status label. Rows are recycled through a CameraAppViewHolder
 * kept as the view's tag. The status text and colour are chosen from the record's visible flag,
 * count and blocked flag.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.CameraApplicationListActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.model.AppRecord;

import java.util.ArrayList;

public class CameraAppAdapter extends BaseAdapter {

    CameraApplicationListActivity activity;
    /**
     * Held by reference, and each element is cast to AppRecord in getView, so a different type
     * throws there.
     */
    ArrayList items;
    LayoutInflater inflater;
    CameraAppViewHolder holder;

    public CameraAppAdapter(CameraApplicationListActivity cameraAppActivity, ArrayList arrayList) {
        this.activity = cameraAppActivity;
        this.inflater = cameraAppActivity.getLayoutInflater();
        items = arrayList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.camera_app_item, parent, false);
            holder = new CameraAppViewHolder(this);
            holder.appNameText = (TextView) convertView.findViewById(R.id.tvAppName);
            holder.packageNameText = (TextView) convertView.findViewById(R.id.tvPackageName);
            holder.statusText = (TextView) convertView.findViewById(R.id.tvStatus);
            convertView.setTag(holder);
        } else {
            holder = (CameraAppViewHolder) convertView.getTag();
        }

        AppRecord record = (AppRecord) items.get(position);
        // The name is trimmed so surrounding whitespace does not show, which means a null name
        // would throw here.
        holder.appNameText.setText(record.getName().trim());
        holder.packageNameText.setText(record.getPackageName());

        // The first match wins. A record that is not visible gets text_safe in card_no_risk. A
        // visible record with count 0 gets card_low_risk, and one with count above 0 that is also
        // blocked gets card_high_risk. Any other case, such as visible, count 3 and not blocked,
        // or visible with count -1, falls to card_med_risk. All visible cases share
        // text_may_upload and differ only in colour. Text and colour are set in every branch so a
        // recycled row never keeps its old status.
        if (!record.isVisible()) {
            holder.statusText.setText(activity.getString(R.string.text_safe));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.card_no_risk));
        } else if (record.isVisible() && record.getCount() == 0) {
            holder.statusText.setText(activity.getString(R.string.text_may_upload));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.card_low_risk));
        } else if (record.isVisible() && record.getCount() > 0 && record.isBlocked()) {
            holder.statusText.setText(activity.getString(R.string.text_may_upload));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.card_high_risk));
        } else {
            holder.statusText.setText(activity.getString(R.string.text_may_upload));
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.card_med_risk));
        }
        return convertView;
    }
}
