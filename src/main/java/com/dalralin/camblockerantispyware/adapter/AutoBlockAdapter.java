/*
 * Feeds a list of TimeOption entries to a list view for CameraAutoBlockActivity, drawing each row
 * as the option's name plus a selection icon. A row is inflated only when the list view passes no
 * old view. Its child views are then cached in an AutoBlockViewHolder stored as the row's tag, so
 * a recycled row skips the lookups.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.CameraAutoBlockActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.model.TimeOption;

import java.util.ArrayList;

public class AutoBlockAdapter extends BaseAdapter {
    CameraAutoBlockActivity activity;
    /**
     * The caller's list is kept by reference, not copied, and each element is cast to TimeOption
     * in getView, so any other element type throws ClassCastException there.
     */
    ArrayList items;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so it only refers to the row built or rebound most
     * recently.
     */
    AutoBlockViewHolder holder;

    public AutoBlockAdapter(CameraAutoBlockActivity cameraAutoBlockActivity, ArrayList arrayList) {
        this.activity = cameraAutoBlockActivity;
        this.inflater = cameraAutoBlockActivity.getLayoutInflater();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it, since the list view adds the row itself.
            convertView = inflater.inflate(R.layout.layout_autoblock_item, parent, false);
            holder = new AutoBlockViewHolder(this);
            holder.durationText = (TextView) convertView.findViewById(R.id.tvDuration);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.ivSelected);
            convertView.setTag(holder);
        } else {
            holder = (AutoBlockViewHolder) convertView.getTag();
        }

        TimeOption timeOption = (TimeOption) items.get(position);
        holder.durationText.setText(timeOption.getName());
        // Both branches set the visibility because a recycled row may still show the icon left
        // from its previous option; INVISIBLE keeps the icon's space so names stay aligned.
        if (timeOption.isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
