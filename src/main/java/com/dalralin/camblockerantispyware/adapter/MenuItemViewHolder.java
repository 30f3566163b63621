/*
 * Holds one drawer menu row and looks up its title, description and icon views once, at
 * construction, so DrawerMenuAdapter only sets their contents on each bind.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.R;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    ImageView iconImage;
    TextView descText;
    final DrawerMenuAdapter adapter;

    public MenuItemViewHolder(DrawerMenuAdapter drawerMenuAdapter, View itemView, int viewType) {
        super(itemView);

        this.adapter = drawerMenuAdapter;

        // These lookups run once per created holder, so a recycled row keeps the same view
        // references across binds.
        titleText = (TextView) itemView.findViewById(R.id.tvMenuItem);
        descText = (TextView) itemView.findViewById(R.id.tvMenuDesc);
        iconImage = (ImageView) itemView.findViewById(R.id.ivMenuImage);

    }
}
