/*
 * Caches the name text view of one NotificationAppAdapter row, so rebinding a recycled row skips
 * the lookup.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.widget.TextView;

public class NotificationAppViewHolder {
    TextView appNameText;
    final NotificationAppAdapter adapter;

    public NotificationAppViewHolder(NotificationAppAdapter adapter) {
        this.adapter=adapter;
    }
}
