/*
 * Caches the name, package and status text views of one CameraAppAdapter row for reuse.
 */
package com.dalralin.camblockerantispyware.adapter;

import android.widget.TextView;

public class CameraAppViewHolder {
    TextView appNameText;
    TextView packageNameText;
    TextView statusText;
    final CameraAppAdapter adapter;

    public CameraAppViewHolder(CameraAppAdapter adapter) {
        this.adapter=adapter;
    }
}
