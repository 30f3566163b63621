/*
 * Shows AppRecord entries by name for CameraNotificationActivity, one simple_app_item row each.
 * Rows are recycled, with a NotificationAppViewHolder stored as the view's tag caching the name
 * view. getItemAt gives callers the typed record, and getItem delegates to it.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.CameraNotificationActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.model.AppRecord;

import java.util.ArrayList;

public class NotificationAppAdapter extends BaseAdapter {
    CameraNotificationActivity activity;
    ArrayList items;
    LayoutInflater inflater;
    NotificationAppViewHolder holder;

    public NotificationAppAdapter(CameraNotificationActivity cameraNotificationActivity, ArrayList arrayList) {
        this.activity = cameraNotificationActivity;
        this.inflater = cameraNotificationActivity.getLayoutInflater();
        items = arrayList;
    }

    /**
     * Casts the raw list element, so a non-AppRecord element throws ClassCastException, and an
     * out-of-range position throws from ArrayList.get.
     */
    public AppRecord getItemAt(int position) {
        return (AppRecord) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.simple_app_item, parent, false);
            holder = new NotificationAppViewHolder(this);
            holder.appNameText = (TextView) convertView.findViewById(R.id.tvAppName);
            convertView.setTag(holder);
        } else {
            holder = (NotificationAppViewHolder) convertView.getTag();
        }

        AppRecord record = (AppRecord) items.get(position);
        // Unlike CameraAppAdapter, the name is shown untrimmed here.
        holder.appNameText.setText(record.getName());
        return convertView;
    }
}
