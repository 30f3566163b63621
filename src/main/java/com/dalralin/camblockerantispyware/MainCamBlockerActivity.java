/*
 * Main screen of the camera blocker: a toggle turns camera blocking on and off through
 * DevicePolicyManager, and it asks for device-admin rights first when they are missing.
 * updateStatus redraws the status line and the toggle. That redraw runs in onStart, after the
 * admin request returns, and whenever one of the two local broadcasts arrives; both are registered
 * in onStart and removed in onStop. Launch extras, read in both onCreate and onNewIntent, open one
 * of two dialogs or pre-tick the toggle. The uninstall button removes admin rights before it
 * offers to uninstall the app.
 */
package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalralin.camblockerantispyware.adapter.DrawerMenuAdapter;
import com.dalralin.camblockerantispyware.scanner.PackageScanner;
import com.dalralin.camblockerantispyware.settings.ProFeatures;
import com.dalralin.camblockerantispyware.settings.ServiceLauncher;

@SuppressLint("NewApi")
public class MainCamBlockerActivity extends AppCompatBaseActivitiy implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Listens for the admin-disable broadcast; like cameraStateReceiver, it is registered only
	 * between onStart and onStop.
	 */
	private BroadcastReceiver mainStateReceiver = new MainStateReceiver(this);
	private BroadcastReceiver cameraStateReceiver = new CameraStateReceiver(
			this);
	private RecyclerView drawerRecycler;
	DrawerLayout drawerLayout;
	private DrawerMenuAdapter drawerAdapter;
	ActionBarDrawerToggle drawerToggle;
	RecyclerView.LayoutManager layoutManager;
	AlertDialog singleTapDialog;
	AlertDialog widgetDialog;
	private TextView statusText;
	/**
	 * onActivityResult acts only on results returned under adminRequestCode.
	 */
	private final int adminRequestCode = 111;
	private final int uninstallRequestCode = 123;

	/**
	 * Detaching the listener before setChecked keeps this redraw from firing onCheckedChanged,
	 * which would call blockCamera or unblockCamera again and loop.
	 */
	final void updateStatus(boolean isProtectionEnabled) {
		cameraBlockToggle.setOnCheckedChangeListener(null);
		cameraBlockToggle.setChecked(isProtectionEnabled);
		cameraBlockToggle.setOnCheckedChangeListener(this);
		// The text after the first "s" of the status string is shown in colour
		if (isProtectionEnabled) {

			String text_camera_block = getString(R.string.camera_block);
			// For a text like "Camera is on", the first lowercase "s" is in "is", so "Camera is"
			// stays plain and " on" gets the colour; with no "s", indexOf gives -1, the plain part
			// is empty and the whole text is coloured.
			String text_camera_block_colored = "<font color='#F6A923'>"
					+ text_camera_block.substring(text_camera_block.indexOf("s") + 1)
					+ "</font>";
			String text_camera_block_first = text_camera_block.substring(0,
					text_camera_block.indexOf("s") + 1);
			statusText.setText(Html.fromHtml(text_camera_block_first
					+ " " + text_camera_block_colored));
		} else {

			String text_camera_unblock = getString(R.string.camera_unblock);
			String text_camera_unblock_colored = "<font color='#7c7f8c'>"
					+ text_camera_unblock.substring(text_camera_unblock.indexOf("s") + 1)
					+ "</font>";
			String text_camera_unblock_first = text_camera_unblock.substring(0,
					text_camera_unblock.indexOf("s") + 1);
			statusText.setText(Html.fromHtml(text_camera_unblock_first
					+ " " + text_camera_unblock_colored));
		}
	}

	/**
	 * The buy menu item passes true, so the opened screen gets the "is_clicked_on_cart" extra;
	 * with false the extra is absent rather than false.
	 */
	final void openCameraNotification(boolean isClicked) {
		Intent image_intent = new Intent(MainCamBlockerActivity.this,
				CameraNotificationActivity.class);
		if (isClicked) {
			image_intent.putExtra("is_clicked_on_cart", true);
		}

		startActivity(image_intent);
	}

	private ToggleButton cameraBlockToggle;
	private Button uninstallButton;

	/**
	 * Must run after setContentView, because every view comes from findViewById; the toolbar used
	 * below has to exist already.
	 */
	private void initViews() {
		cameraBlockToggle = (ToggleButton) findViewById(R.id.btnCameraBlock);
		uninstallButton = (Button) findViewById(R.id.btnUnInstall);
		// The activity itself handles the uninstall click in onClick.
		uninstallButton.setOnClickListener(this);
		cameraBlockToggle.setOnCheckedChangeListener(this);
		statusText = (TextView) findViewById(R.id.tvCameraStatus);
		drawerAdapter = new DrawerMenuAdapter(this);
		drawerRecycler = (RecyclerView) findViewById(R.id.listViewDrawer);
		drawerRecycler.setAdapter(drawerAdapter);
		layoutManager = new LinearLayoutManager(this);
		drawerRecycler.setLayoutManager(layoutManager);
		drawerRecycler.addOnItemTouchListener(new RecyclerClickListener(this,
				drawerRecycler, new MainMenuClickListener(this)));
		drawerLayout = (DrawerLayout) findViewById(R.id.DrawerLayout);
		// Both content-description resources are passed as 0.
		drawerToggle = new DrawerToggleListener(this,this, drawerLayout,
				toolbar,0
				, 0);
		drawerLayout.setDrawerListener(drawerToggle);
		// syncState makes the toolbar icon match the drawer's current open or closed state.
		drawerToggle.syncState();

	}

	final void shareApp() {
		Intent share_intent = new Intent(Intent.ACTION_SEND);
		share_intent.setType("text/plain");
		// The package name is appended directly after the link text, so that text must end where
		// an id can follow.
		share_intent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.text_share_desc)
						+ "\n"
						+ getString(R.string.text_share_link)
						+ getPackageName());
		startActivity(Intent.createChooser(share_intent,
				getString(R.string.text_share_app_using)));

	}

	/**
	 * Applies the same rule as CameraStateReceiver: the toggle shows on only when the activity is
	 * device admin and the camera is disabled.
	 */
	private void refreshState() {

		refreshAdminStatus();

		boolean isDeviceAdmin = isDeviceAdmin();

		if (!isDeviceAdmin) {
			updateStatus(false);
		} else {
			boolean isCameraDisabled = isCameraDisabled();
			if (!isCameraDisabled) {
				updateStatus(false);
			} else {
				updateStatus(true);

			}
		}

	}

	/**
	 * Does nothing without admin rights. The toggle is unticked with its listener detached so that
	 * unblockCamera is not triggered.
	 */
	private void disableAndShowProgress() {

		if (isDeviceAdmin()) {
			devicePolicyManager.removeActiveAdmin(adminComponent);
			cameraBlockToggle.setOnCheckedChangeListener(null);
			cameraBlockToggle.setChecked(false);
			cameraBlockToggle.setOnCheckedChangeListener(this);
			ProFeatures.showProgressDialog(this,
					getString(R.string.text_please_wait),
					getString(R.string.text_disable_protection), false);

		}

	}

	final void refreshAdminStatus() {}

	/**
	 * Only one of the two dialogs is shown at a time: the other is dismissed first, and a dialog
	 * that is already showing is left as it is.
	 */
	private void showSingleTapOffDialog() {
		if (widgetDialog != null && widgetDialog.isShowing()) {
			widgetDialog.dismiss();
			widgetDialog = null;
		}

		if (singleTapDialog != null && singleTapDialog.isShowing()) {

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			builder.setMessage(R.string.text_single_tap_is_off);

			builder.setPositiveButton(getString(R.string.text_got_it), new DisableDialogClickListener(this));

			singleTapDialog = builder.show();
		}
	}

	private void showWidgetOffDialog() {
		if (singleTapDialog != null && singleTapDialog.isShowing()) {
			singleTapDialog.dismiss();
			singleTapDialog = null;
		}

		if (widgetDialog != null && widgetDialog.isShowing()) {

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			builder.setMessage(R.string.text_widget_is_off);
			builder.setTitle(R.string.text_cam_blocker_pro);
			builder.setIcon(R.drawable.ic_launcher);

			builder.setPositiveButton(getString(R.string.text_see_more), new EnableDialogClickListener(this));

			widgetDialog = builder.show();
		}
	}

	/**
	 * Without admin rights this does nothing and asks for nothing.
	 */
	@Override
	protected void unblockCamera() {
		if (isDeviceAdmin()) {
			devicePolicyManager.setCameraDisabled(adminComponent, false);
			updateStatus(false);
			updateNotification();

		}
	}

	/**
	 * Without admin rights this starts the admin request, and the approved result in
	 * onActivityResult calls blockCamera again.
	 */
	@Override
	protected void blockCamera() {
		if (isDeviceAdmin()) {
			devicePolicyManager.setCameraDisabled(adminComponent, true);
			updateStatus(true);
			updateNotification();

		} else {
			requestAdmin();

		}

	}

	/**
	 * The market scheme is tried first; when no app handles it, ActivityNotFoundException leads to
	 * the web store page instead.
	 */
	protected void openMarket() {
		String packageName = getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	/**
	 * The result arrives in onActivityResult under adminRequestCode; the explanation shown to the
	 * user is empty.
	 */
	protected void requestAdmin() {

		if (!isDeviceAdmin()) {
			Intent intent = new Intent(
					DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "");
			startActivityForResult(intent, adminRequestCode);
		}
	}

	/**
	 * A null name is ignored, and any failure to start the uninstall screen is printed, not
	 * rethrown.
	 */
	public void uninstallPackage(String packageName) {
		if (packageName != null) {
			try {
				Intent intent = new Intent(Intent.ACTION_DELETE);
				intent.setData(Uri.parse("package:" + packageName));
				startActivityForResult(intent, uninstallRequestCode);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * The toggle was already ticked by the user, so every path that does not end with admin rights
	 * must set it back with updateStatus(false).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (adminRequestCode == requestCode) {
			if (resultCode == Activity.RESULT_OK) {

				if (isDeviceAdmin()) {
					blockCamera();
				} else {

					updateStatus(false);
				}

			} else {
				updateStatus(false);
				unblockCamera();
			}
		}

	}

	@Override
	public void onBackPressed() {

		// Back closes an open drawer first and leaves the activity only when the drawer is shut.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT))
			drawerLayout.closeDrawer(Gravity.LEFT);
		else
			super.onBackPressed();

	}

	/**
	 * Fires only on user taps, because updateStatus and disableAndShowProgress detach this
	 * listener while they change the toggle.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.btnCameraBlock:
				if (isChecked) {
					blockCamera();
				} else {
					unblockCamera();
				}
				break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnUnInstall :
				// Android will not uninstall an active device-admin app, so the first press
				// removes admin; a later press, once isDeviceAdmin is false, opens the uninstall
				// screen.
				if (isDeviceAdmin()) {
					disableAndShowProgress();
				} else {
					uninstallPackage(getPackageName());
				}
				break;
		}


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		setActionBarTitle(getString(R.string.title_actbar));
		initViews();

		// The listener is already attached by initViews, so ticking the toggle for
		// "activate_admin" runs blockCamera and thus the admin request.
		if (getIntent().getBooleanExtra("is_single_tap_off", false)) {
			boolean isSingleBlocked = preferences
					.isSingleTapBlockOn();
			if (!isSingleBlocked) {
				showSingleTapOffDialog();
			}

		} else if (getIntent().getBooleanExtra("activate_admin", false)) {
			if (!isDeviceAdmin()) {
				cameraBlockToggle.setChecked(true);

			}

		} else if (getIntent().getBooleanExtra("single_tap_widget_off", false)) {

			showWidgetOffDialog();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem buy_item = menu
				.findItem(R.id.action_buy);
		// The buy item is hidden once the in-app purchase is recorded; onResume rebuilds the menu
		// so this check runs again.
		if (preferences
				.isInAppDone()) {
			buy_item.setVisible(false);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the getIntent calls below read the new extras instead of those from
		// launch.
		setIntent(intent);

		if (getIntent().getBooleanExtra("is_single_tap_off", false)) {
			boolean isSingleBlocked = preferences
					.isSingleTapBlockOn();
			if (!isSingleBlocked) {
				showSingleTapOffDialog();
			}

		} else if (getIntent().getBooleanExtra("activate_admin", false)) {
			if (!isDeviceAdmin()) {
				cameraBlockToggle.setChecked(true);

			}

		} else if (getIntent().getBooleanExtra("single_tap_widget_off", false)) {

			showWidgetOffDialog();

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.action_buy :
				openCameraNotification(true);
				return true;

			default :

				break;
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding the menu re-runs onCreateOptionsMenu, so the buy item follows a purchase made
		// elsewhere.
		invalidateOptionsMenu();
		refreshOnResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The screen state is redrawn before the receivers start listening. The camera-permission
		// package count is saved before updateNotification runs.
		refreshState();
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(
						mainStateReceiver, new IntentFilter(
								"com.dalralin.camblockerantispyware.ACTION_ADMIN_STATE_CHANGED_DISABLE"));
		preferences.setCameraCount(new PackageScanner(this)
				.countPackagesWithPermission(Manifest.permission.CAMERA));
		updateNotification();
		LocalBroadcastManager.getInstance(this)
				.registerReceiver(
						cameraStateReceiver, new IntentFilter(
								"com.dalralin.camblockerantispyware.ACTION_NOTFICATION_UPDATED"));

		ServiceLauncher.startMonitorService(this);
		ServiceLauncher.startNotificationService(this);

	}

	@Override
	public void onStop() {
		// Pairs with the two registrations in onStart.
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(mainStateReceiver);
		LocalBroadcastManager.getInstance(this)
				.unregisterReceiver(cameraStateReceiver);
		super.onStop();
	}

}
