/*
 * Wraps the drawer header view for DrawerMenuAdapter; nothing is bound to it, so the header shows
 * only what its layout holds.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder{
    View view;
    final DrawerMenuAdapter adapter;

    public HeaderViewHolder(DrawerMenuAdapter drawerMenuAdapter, View itemView) {
        super(itemView);
        this.adapter = drawerMenuAdapter;
        this.view = itemView;
    }
}
