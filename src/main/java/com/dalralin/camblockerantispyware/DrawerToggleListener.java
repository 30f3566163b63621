/*
 * Drawer toggle that ties the main screen's DrawerLayout to its toolbar icon; the open and close
 * callbacks add nothing to the superclass behaviour. The constructor takes the activity twice: the
 * plain Activity goes to ActionBarDrawerToggle, and the typed one is stored.
 */
package com.dalralin.camblockerantispyware;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggleListener extends
		ActionBarDrawerToggle {

	final MainCamBlockerActivity activity;

	DrawerToggleListener(MainCamBlockerActivity activity_, Activity activity,
			DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = activity_;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);

	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);

	}

}
