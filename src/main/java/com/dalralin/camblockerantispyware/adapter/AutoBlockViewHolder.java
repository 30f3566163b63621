/*
 * Caches the duration text and selection icon of one auto-block row so the adapter can rebind them
 * quickly.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AutoBlockViewHolder {
    TextView durationText;
    ImageView selectedIcon;
    final AutoBlockAdapter adapter;

    public AutoBlockViewHolder(AutoBlockAdapter adapter) {
        this.adapter = adapter;
    }
}
