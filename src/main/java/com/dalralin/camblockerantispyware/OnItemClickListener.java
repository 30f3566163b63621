/*
 * Callback given the tapped view and its list position.
 */
package com.dalralin.camblockerantispyware;

import android.view.View;

public interface OnItemClickListener {

	public void onItemClick(View view, int position);

}
