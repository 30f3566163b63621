/*
 * Supplies the navigation drawer of MainCamBlockerActivity to a RecyclerView. Position 0 is a
 * header row, and each later position is a menu row built from the menu_items and menu_desc string
 * arrays plus a fixed icon list. View type 0 marks the header and 1 a menu row: getItemViewType
 * picks the type and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills
 * menu rows by shifting the position down by one to index the arrays.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralin.camblockerantispyware.MainCamBlockerActivity;
import com.dalralin.camblockerantispyware.R;

public class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] titles;
    private String[] descriptions;
    /**
     * Icons pair with menu entries by index, so their order must follow menu_items and menu_desc.
     * With six entries here, binding throws ArrayIndexOutOfBoundsException if those arrays hold
     * more than six items.
     */
    private int[] iconIds = new int[]{R.drawable.ic_error_24dp,R.drawable.ic_notifications_24dp,R.drawable.auto_lock_menu,R.drawable.ic_share_24dp,R.drawable.ic_thumb_up_24dp,R.drawable.ic_people_24dp};

    private MainCamBlockerActivity activity;

    public DrawerMenuAdapter(MainCamBlockerActivity activity) {
        this.titles = activity.getResources().getStringArray(R.array.menu_items);
        this.descriptions = activity.getResources().getStringArray(R.array.menu_desc);
        this.activity=activity;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any type other than 0 or 1, but getItemViewType only ever returns those
        // two.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_item, viewGroup, false);
            viewHolder = new MenuItemViewHolder(this, view, viewType);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_header, viewGroup, false);
            viewHolder = new HeaderViewHolder(this, view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the header, so with 6 titles the list has 7 rows.
        return titles.length + 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MenuItemViewHolder) {

            final MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
            // The position is offset by one for the header: position 1 reads index 0 and position
            // 6 reads index 5. The descriptions array must be at least as long as titles.
            String title = titles[position - 1];
            String description = descriptions[position - 1];
            int ic = iconIds[position - 1];


            menuItemViewHolder.titleText.setText(title);
            menuItemViewHolder.descText.setText(description);
            menuItemViewHolder.iconImage.setImageResource(ic);
        } else if (holder instanceof HeaderViewHolder) {

        }
    }
}
