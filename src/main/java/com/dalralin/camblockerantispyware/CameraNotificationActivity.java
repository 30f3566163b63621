/*
 * Shows and saves the camera notification settings, and keeps the pro-only options locked until an
 * in-app purchase is confirmed. onCreate binds the views, then loadSettings restores each check
 * box from the inherited preferences with its listener detached. A click on a row toggles its
 * check box, and onCheckedChanged saves the new value and calls the inherited updateNotification.
 * The app-picker popup is built from the static appRecords list, which outlives this activity. The
 * billing callbacks decide pro state by matching productSku, then either grant pro or reset the
 * paid settings.
 */
package com.dalralin.camblockerantispyware;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.billing.inapp.util.BillingCallback;
import com.billing.inapp.util.BillingHelper;
import com.billing.inapp.util.BillingResult;
import com.billing.inapp.util.Inventory;
import com.billing.inapp.util.Purchase;
import com.dalralin.camblockerantispyware.adapter.NotificationAppAdapter;
import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.settings.ProFeatures;

import java.util.ArrayList;

/**
 * 
 * This activity will give user options to set the notification 
 * for camera
 *
 */

public class CameraNotificationActivity extends AppCompatBaseActivitiy implements
		OnCheckedChangeListener, BillingCallback {

	// Notification type check boxes
	
	private CheckBox showNotificationCheck, firstNotifCheck, secondNotifCheck,
			thirdNotifCheck, fourthNotifCheck, blockUnblockCheck,
			autoBlockCheck,newAppInstallCheck;

	// Notification Text views
	private TextView notifBlockTitle;
	private TextView noteText;
	private TextView notifBlockDesc, autoBlockTitle;
	private TextView autoBlockDesc, notifTextDesc;

	// AutoApp load and label TextViews
	TextView firstAppLabel;
	TextView secondAppLabel;
	TextView thirdAppLabel;
	TextView fourthAppLabel;
	
	//Layouts
	private RelativeLayout showNotificationLayout, firstNotifLayout,
			secondNotifLayout, thirdNotifLayout, fourthNotifLayout,
			blockUnblockLayout, autoBlockLayout,newAppInstallLayout;

	// AutoApp pickers
	ListPopupWindow appPickerPopup;
	
	//App icon image views
	private ImageView firstAppIcon;
	private ImageView secondAppIcon;
	private ImageView thirdAppIcon;
	private ImageView fourthAppIcon;

	NotificationAppAdapter appListAdapter;
	/**
	 * Static, so it is shared by every instance of this activity; showAppPicker does nothing while
	 * it is false, and setupAppPicker clears it before it rebuilds the popup.
	 */
	static boolean appListReady = false;
	/**
	 * Camera apps found by PermissionCheckTask, kept while the process lives.
	 */
	static ArrayList<AppRecord> appRecords;

	/**
	 * Fallback popup size in pixels (300 wide, 400 high), used only while the screen metrics read
	 * zero.
	 */
	private final int defaultPopupHeight = 400;
	private final int defaultPopupWidth = 300;
	/**
	 * Screen size in pixels, read in onCreate and used by showAppPicker to size the popup.
	 */
	private int height, width;

	/**
	 * The only SKU that counts as the pro purchase in onPurchaseFinished and onConsumeFinished.
	 */
	protected final String productSku = "fccamerablockerpro";
	BillingHelper billingHelper;

	/**
	 * Kept so showBuyProDialog can skip opening a second copy while one is still on screen.
	 */
	AlertDialog proDialog;
	
	/**
	 * Pro state read once in onCreate and never updated afterwards, so showRestoreMessage still
	 * treats a user who became pro in this session as not having been pro at launch.
	 */
	private boolean isPro;
	
	private void handleCartIntent(){
		// The cart extra defaults to false, so a plain launch starts no purchase; onCreate calls
		// this only for users who are not pro.
		if(getIntent().getBooleanExtra("is_clicked_on_cart", false)){
			ProFeatures.startPurchase(this, true);
		}
	}

	private void loadSettings() {

		// -- Restore Preferences --
		
		if(!ProFeatures.isNotificationSupported()){
			noteText.setText(R.string.text_notif_not_supported);
		}
		
		// Each box is set with its listener detached, because a listener would write the value
		// straight back and call updateNotification. For the block box it would also open the buy
		// dialog when a stored true value meets a user who is not pro.
		showNotificationCheck.setOnCheckedChangeListener(null);
		showNotificationCheck.setChecked(preferences.isNotificationOn());
		showNotificationCheck.setOnCheckedChangeListener(this);

		blockUnblockCheck.setOnCheckedChangeListener(null);
		blockUnblockCheck.setChecked(preferences.isSingleTapBlockOn());
		blockUnblockCheck.setOnCheckedChangeListener(this);
		
		autoBlockCheck.setOnCheckedChangeListener(null);
		autoBlockCheck.setChecked(preferences.isAutomaticCameraBlock());
		autoBlockCheck.setOnCheckedChangeListener(this);

		firstNotifCheck.setOnCheckedChangeListener(null);
		firstNotifCheck.setChecked(preferences.isFirstNotificationLauncherOn());
		firstNotifCheck.setOnCheckedChangeListener(this);

		secondNotifCheck.setOnCheckedChangeListener(null);
		secondNotifCheck.setChecked(preferences.isSecondNotificationLauncherOn());
		secondNotifCheck.setOnCheckedChangeListener(this);

		thirdNotifCheck.setOnCheckedChangeListener(null);
		thirdNotifCheck.setChecked(preferences.isThirdNotificationLauncherOn());
		thirdNotifCheck.setOnCheckedChangeListener(this);

		fourthNotifCheck.setOnCheckedChangeListener(null);
		fourthNotifCheck.setChecked(preferences.isFourthNotificationLauncherOn());
		fourthNotifCheck.setOnCheckedChangeListener(this);
		
		newAppInstallCheck.setOnCheckedChangeListener(null);
		newAppInstallCheck.setChecked(preferences.isNotifyWhenNewAppInstalled());
		newAppInstallCheck.setOnCheckedChangeListener(this);

		// The enable states are worked out only after the boxes are restored, because both depend
		// on the restored checked values.
		refreshAppLabels();

		updateBlockState();
		updateAutoBlockState();
	}

	private void updateBlockState() {
		// Block/unblock can be used only while notifications are on; when they are off, the row,
		// the box and the title are disabled and the text turns gray.
		if (showNotificationCheck.isChecked()) {
			notifBlockTitle.setEnabled(true);
			blockUnblockCheck.setEnabled(true);
			notifBlockTitle.setTextColor(Color.WHITE);
			notifBlockDesc.setTextColor(getResources()
					.getColor(R.color.light_gray));
			blockUnblockLayout.setEnabled(true);
		} else {
			notifBlockTitle.setEnabled(false);
			blockUnblockCheck.setEnabled(false);
			blockUnblockLayout.setEnabled(false);
			notifBlockTitle.setTextColor(Color.GRAY);
			notifBlockDesc.setTextColor(Color.GRAY);
		}
	}

	private void updateAutoBlockState() {
		// Auto-block depends on both earlier options. For example, notifications on with block off
		// leaves auto-block disabled, even if its own stored value is true.
		if(showNotificationCheck.isChecked() && blockUnblockCheck.isChecked()){
			autoBlockTitle.setEnabled(true);
			autoBlockCheck.setEnabled(true);
			autoBlockTitle.setTextColor(Color.WHITE);
			autoBlockDesc.setTextColor(getResources().getColor(R.color.light_gray));
			autoBlockLayout.setEnabled(true);
		}else{
			autoBlockTitle.setEnabled(false);
			autoBlockCheck.setEnabled(false);
			autoBlockLayout.setEnabled(false);
			autoBlockDesc.setTextColor(Color.GRAY);
			autoBlockTitle.setTextColor(Color.GRAY);
		}
	}
	
	final void refreshAppLabels() {

		//--- Update the UI for auto applaunch ----
		
		if (!TextUtils.isEmpty(preferences.getFirstAppName())) {
			firstAppLabel.setText(preferences.getFirstAppName());
			firstAppLabel.setTextColor(Color.WHITE);
			Drawable icon = getAppIcon(preferences.getFirstAppPackage());
			// When the package is no longer installed, getAppIcon returns null and the view keeps
			// whatever drawable it already had.
			if (icon != null)
				firstAppIcon.setImageDrawable(icon);
		} else {
			firstAppLabel.setText("");
			firstAppIcon.setImageResource(R.drawable.add);
		}

		if (!TextUtils.isEmpty(preferences.getSecondAppName())) {
			secondAppLabel.setText(preferences.getSecondAppName());
			secondAppLabel.setTextColor(Color.WHITE);
			Drawable icon = getAppIcon(preferences.getSecondAppPackage());
			if (icon != null)
				secondAppIcon.setImageDrawable(icon);

		} else {
			secondAppLabel.setText("");
			secondAppIcon.setImageResource(R.drawable.add);
		}

		if (!TextUtils.isEmpty(preferences.getThirdAppName())) {
			thirdAppLabel.setText(preferences.getThirdAppName());
			thirdAppLabel.setTextColor(Color.WHITE);
			Drawable icon = getAppIcon(preferences.getThirdAppPackage());
			if (icon != null)
				thirdAppIcon.setImageDrawable(icon);

		} else {
			thirdAppLabel.setText("");
			thirdAppIcon.setImageResource(R.drawable.add);
		}

		if (!TextUtils.isEmpty(preferences.getFourthAppName())) {
			// White marks a chosen app; the gray set in onCreate stays on empty slots.
			fourthAppLabel.setTextColor(Color.WHITE);
			fourthAppLabel.setText(preferences.getFourthAppName());
			Drawable icon = getAppIcon(preferences.getFourthAppPackage());
			if (icon != null)
				fourthAppIcon.setImageDrawable(icon);

		} else {
			fourthAppLabel.setText("");
			fourthAppIcon.setImageResource(R.drawable.add);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		//**********CLICK LISTENERS FOR LAYOUTS ****
		
		//Click Listener for Notifi/Cam
		case R.id.layoutShowNotification:
			// Toggling with the listener attached makes onCheckedChanged save the value. The
			// dependent rows are then refreshed here, because onCheckedChanged does not do it.
			showNotificationCheck.setChecked(!showNotificationCheck.isChecked());
			updateBlockState();
			updateAutoBlockState();
			break;
			
		//Click Listener for Notification Camera Block/Unblock
		case R.id.layoutNotifiCamBlockUnblock:
			// Only pro users may toggle block/unblock; anyone else gets the buy dialog and the box
			// stays as it was.
			if(preferences.isInAppDone()){
				blockUnblockCheck.setChecked(!blockUnblockCheck.isChecked());
				updateAutoBlockState();
			}else {
				showBuyProDialog();
			}
			break;
			
		//Click Listener for Notification Camera AutoBlock	
		case R.id.layoutNotifiCamAutoBlock:
			// The new value is saved only when onCheckedChanged finds isInAppDone true.
			autoBlockCheck.setChecked(!autoBlockCheck.isChecked());
			break;
		
		//Click Listener for new app install
		case R.id.layoutNewAppInstallNotification:
			newAppInstallCheck.setChecked(!newAppInstallCheck.isChecked());
			break;
			
		//Menu Item Clicks for Apps	
		case R.id.layoutFirstNotificationLaunch:
			firstNotifCheck.setChecked(!firstNotifCheck.isChecked());
			break;

		//First Application picker
		case R.id.tvFirstAppLauncher:
			// The first picker needs only notification support; the second to fourth pickers below
			// also need pro. The break inside the if leaves the whole switch, so no picker opens.
			if(!ProFeatures.isNotificationSupported()){
				showNotSupportedDialog();
				break;
			}
			showAppPicker(view);
			break;
			
			
		case R.id.layoutSecondNotificationLaunch:
			secondNotifCheck.setChecked(!secondNotifCheck.isChecked());
			break;
				
		//Second Application picker	
		case R.id.tvSecondAppLauncher:
			if(!ProFeatures.isNotificationSupported()){
				showNotSupportedDialog();
				break;
			}
			if (preferences.isInAppDone()) {
				showAppPicker(view);				
			} else {
				showBuyProDialog();
			}
			break;
		
		case R.id.layoutThirdNotificationLaunch:
			thirdNotifCheck.setChecked(!thirdNotifCheck.isChecked());
			break;
			
		//Third Application Picker
		case R.id.tvThirdAppLauncher:
			if(!ProFeatures.isNotificationSupported()){
				showNotSupportedDialog();
				break;
			}
			if (preferences.isInAppDone()) {
				showAppPicker(view);
			} else {
				showBuyProDialog();
			}
			break;
			
		case R.id.layoutForthNotificationLaunch:
			fourthNotifCheck.setChecked(!fourthNotifCheck.isChecked());
			break;
		
		//Application Picker for Fourth	
		case R.id.tvFourthAppLauncher:
			if(!ProFeatures.isNotificationSupported()){
				showNotSupportedDialog();
				break;
			}
			if (preferences.isInAppDone()) {
				showAppPicker(view);
			} else {
				showBuyProDialog();
			}
			break;
		}
	}
	private void showNotSupportedDialog(){
		AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
		alertDialog.setMessage(R.string.text_notif_not_supported);
		alertDialog.setTitle(getString(R.string.text_not_supported));
		alertDialog.setPositiveButton(R.string.text_ok, new NoOpDialogClickListener(this));
		alertDialog.show();
	} 

	private void showAppPicker(View view) {
		// The popup opens only after the app list has been loaded into its adapter.
		if (appPickerPopup != null && appListReady){
			appPickerPopup.setAnchorView(view);
			appPickerPopup.setModal(true);
			if(width!=0 && height!=0){
				// Example: a 1080 by 1920 screen gives a width of (int)(1080 / 1.1f) = 981 after
				// truncation, and a height of 1920 / 2 = 960.
				int newWidth = (int) (width / 1.1f);
				appPickerPopup.setWidth(newWidth);
				appPickerPopup.setHeight(height/2);
			}else{
				appPickerPopup.setWidth(defaultPopupWidth);
				appPickerPopup.setHeight(defaultPopupHeight);
			}
			appPickerPopup.show();
		}
	}

	private void setupAppPicker() {
		// While the list is empty, the flag stays false here, so the popup cannot open until it is
		// filled elsewhere.
		appListReady = false;
		appPickerPopup = new ListPopupWindow(CameraNotificationActivity.this);
		appPickerPopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.round_rect));
		// Because appRecords is static, a list already loaded by an earlier instance is reused and
		// no new scan starts. An empty list is replaced and loaded again on a background thread.
		if (appRecords == null || appRecords.size() <= 0) {
			appRecords = new ArrayList<AppRecord>();
			// load the apps in the background
			new Thread(new PermissionCheckTask(CameraNotificationActivity.this))
					.start();
		} else {
			// Only enabled records are offered in the picker.
			ArrayList<AppRecord> supported = getSupportedApps();
			appListAdapter = new NotificationAppAdapter(
					CameraNotificationActivity.this, supported);
			appPickerPopup.setAdapter(appListAdapter);
			appListReady = true;
		}
		// The item listener is attached on both paths, so it is in place whichever way the adapter
		// gets filled.
		appPickerPopup
				.setOnItemClickListener(new AppLauncherItemClickListener(this));
	}

	/**
	 * Returns a new list of the records whose isEnabled is true, in their stored order, and an
	 * empty list when none are enabled. appRecords must be non-null, which setupAppPicker ensures
	 * before calling it.
	 */
	final ArrayList<AppRecord> getSupportedApps() {
		ArrayList<AppRecord> apps = new ArrayList<AppRecord>();
		for (int counter = 0; counter < appRecords.size(); counter++) {
			if (appRecords.get(counter).isEnabled())
				apps.add(appRecords.get(counter));
		}
		return apps;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_notification);
		setActionBarTitles(getString(R.string.title_actbar),
				getString(R.string.text_notification_settings));
		// The helper is created early but set up last, after the views and settings are ready.
		billingHelper = new BillingHelper(CameraNotificationActivity.this, this);
		// Instantiating the views
		noteText=(TextView)findViewById(R.id.tvNote);
		showNotificationLayout = (RelativeLayout) findViewById(R.id.layoutShowNotification);
		firstNotifLayout = (RelativeLayout) findViewById(R.id.layoutFirstNotificationLaunch);
		secondNotifLayout = (RelativeLayout) findViewById(R.id.layoutSecondNotificationLaunch);
		thirdNotifLayout = (RelativeLayout) findViewById(R.id.layoutThirdNotificationLaunch);
		fourthNotifLayout = (RelativeLayout) findViewById(R.id.layoutForthNotificationLaunch);
		blockUnblockLayout = (RelativeLayout) findViewById(R.id.layoutNotifiCamBlockUnblock);
		autoBlockLayout = (RelativeLayout) findViewById(R.id.layoutNotifiCamAutoBlock);
		autoBlockTitle = (TextView) findViewById(R.id.tvNotifAutoBlockTitle);
		autoBlockCheck = (CheckBox) findViewById(R.id.cbNotifAutoBlock);
		newAppInstallCheck=(CheckBox)findViewById(R.id.cbNotificationNewAppInstall);
		newAppInstallLayout=(RelativeLayout)findViewById(R.id.layoutNewAppInstallNotification);
		
		// Click listeners for layouts
		showNotificationLayout.setOnClickListener(this);
		newAppInstallLayout.setOnClickListener(this);
		autoBlockLayout.setOnClickListener(this);
		firstNotifLayout.setOnClickListener(this);
		secondNotifLayout.setOnClickListener(this);
		thirdNotifLayout.setOnClickListener(this);
		fourthNotifLayout.setOnClickListener(this);
		blockUnblockLayout.setOnClickListener(this);

		// Check boxes
		showNotificationCheck = (CheckBox) findViewById(R.id.cbNotification);
		blockUnblockCheck = (CheckBox) findViewById(R.id.cbNotifBlockUnblock);
		firstNotifCheck = (CheckBox) findViewById(R.id.cbFirstNotification);
		secondNotifCheck = (CheckBox) findViewById(R.id.cbSecondNotification);
		thirdNotifCheck = (CheckBox) findViewById(R.id.cbThirdNotification);
		fourthNotifCheck = (CheckBox) findViewById(R.id.cbForthNotification);

		// TextViews
		notifTextDesc = (TextView) findViewById(R.id.tvNotifTextDesc);
		notifBlockTitle = (TextView) findViewById(R.id.tvNotifBlockTitle);
		notifBlockDesc = (TextView) findViewById(R.id.tvNotifBlockDesc);
		autoBlockDesc=(TextView)findViewById(R.id.tvNotifAutoBlockDesc);

		// App labels
		firstAppLabel = (TextView) findViewById(R.id.tvFirstAppLauncher);
		secondAppLabel = (TextView) findViewById(R.id.tvSecondAppLauncher);
		thirdAppLabel = (TextView) findViewById(R.id.tvThirdAppLauncher);
		fourthAppLabel = (TextView) findViewById(R.id.tvFourthAppLauncher);

		// ImageViews app icons
		firstAppIcon = (ImageView) findViewById(R.id.ivFirstAppIcon);
		secondAppIcon = (ImageView) findViewById(R.id.ivSecondAppIcon);
		thirdAppIcon = (ImageView) findViewById(R.id.ivThirdAppIcon);
		fourthAppIcon = (ImageView) findViewById(R.id.ivFourthAppIcon);

		// Attach click listeners for app pickers
		firstAppLabel.setOnClickListener(this);
		secondAppLabel.setOnClickListener(this);
		thirdAppLabel.setOnClickListener(this);
		fourthAppLabel.setOnClickListener(this);

		// Default text color for app launchers
		firstAppLabel.setTextColor(getResources().getColor(R.color.gray));
		secondAppLabel.setTextColor(getResources().getColor(R.color.gray));
		thirdAppLabel.setTextColor(getResources().getColor(R.color.gray));
		fourthAppLabel.setTextColor(getResources().getColor(R.color.gray));

		// The view lookups above must finish first, because loadSettings and setupAppPicker use
		// them without null checks.
		loadSettings(); 
		setupAppPicker();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		height = displayMetrics.heightPixels;
		width = displayMetrics.widthPixels;
		// This reads pro state through AppPreferences.getInstance directly, rather than the
		// inherited preferences field used elsewhere.
		isPro=AppPreferences.getInstance(this).isInAppDone();
		if(!isPro){
			handleCartIntent();	
		}
		
		billingHelper
				.startSetup("BASE64_PUBLIC_KEY_PLACEHOLDER");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper is disposed once and the field cleared, so no later code in this activity
		// reaches a disposed helper.
		if(billingHelper!=null){
			billingHelper.dispose();
		}
		billingHelper=null;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		// A failed purchase changes no stored state; the user only sees a toast.
		if (result.isFailure()) {
			Toast.makeText(this, "Purchase Failed", Toast.LENGTH_SHORT).show();
		} else {
			// Pro is only enabled when the purchased SKU matches the product
			boolean isProductPurchase = purchase != null
					&& productSku.equals(purchase.getSku());
			// Any success whose SKU is not productSku, or that has a null purchase, stores false
			// and goes through revertToFree, which resets the paid settings and shows the reset
			// dialog.
			preferences.setInAppDone(isProductPurchase);
			if(preferences.isInAppDone()){
				grantPro();
				showPurchaseThanks();
			}else{
				revertToFree();
			}
		}

	}

	@Override
	public void onConsumeFinished(BillingResult result, Inventory inventory) {
		if (result.isFailure()) {
			// The progress indicator is dismissed on both outcomes.
			ProFeatures.dismissProgress();
		} else {
			ProFeatures.dismissProgress();
			// A null inventory counts as no purchase. The paid settings are then reset without a
			// dialog, and the buy dialog appears if the activity came from the cart.
			boolean hasProductPurchase = inventory != null
					&& inventory.hasPurchase(productSku);
			preferences.setInAppDone(hasProductPurchase);
			if(!preferences.isInAppDone()){
				//Reset to the default notification settings
				resetSettings(false);
				//Offer the pro version if opened from the cart
				showProIfFromCart();
			}else{
				//Pro user: show the restore message
				showRestoreMessage();
			}
		}
	}

	private void showRestoreMessage(){
		// Stays silent for users who were already pro when the activity opened, so they are not
		// congratulated again.
		if(!isPro){
			AlertDialog.Builder wb=new AlertDialog.Builder(this);
			wb.setMessage(R.string.text_purchase_restore);
			wb.setTitle(getString(R.string.text_congo));
			wb.setIcon(R.drawable.ic_launcher);
			wb.setPositiveButton(getString(R.string.text_ok),new NoOpDialogClickListener(this));
			wb.show();
		}
	}
	private void showProIfFromCart() {
		if(getIntent().getBooleanExtra("is_clicked_on_cart", false)){
			showBuyProDialog();
		}
	}
/**
 * Clears the paid options and the second to fourth app slots. The first slot is kept because its
 * picker needs no pro. Pro is also set to false here, whichever caller runs it.
 */
final void resetSettings(boolean showDefaultDialog){
	//Reset all to default notification settings
	blockUnblockCheck.setOnCheckedChangeListener(null);
	blockUnblockCheck.setChecked(false);
	preferences.setInAppDone(false);
	preferences.setSingleTapBlockOn(false);
	preferences.setAutomaticCameraBlock(false);
	preferences.setFourthAppName(null);
	preferences.setThirdAppName(null);
	preferences.setSecondAppName(null);
	preferences.setSecondAppPackage(null);
	preferences.setThirdAppPackage(null);
	preferences.setFourthAppPackage(null);
	blockUnblockCheck.setOnCheckedChangeListener(this);
	
	// With the listener attached, onCheckedChanged now finds pro false and writes nothing; the
	// stored value was already cleared above.
	autoBlockCheck.setChecked(false);
	updateAutoBlockState();
	
	refreshAppLabels();
	// The reset dialog appears only on the revertToFree path. onConsumeFinished resets without it.
	if(showDefaultDialog){
		onSettingsReset();
	}
	updateNotification();
}
	private void showPurchaseThanks(){
		AlertDialog.Builder wb=new AlertDialog.Builder(CameraNotificationActivity.this);
		wb.setMessage(R.string.text_pro_user_msg);
		wb.setTitle(getString(R.string.text_congo));
		wb.setIcon(R.drawable.ic_launcher);
		wb.setPositiveButton(getString(R.string.text_done),new NoOpDialogClickListener(this));
		wb.show();
	}
	private void revertToFree(){
		resetSettings(true);
	}
	private void grantPro(){
		//Grants the pro 
		preferences.setInAppDone(true);
		// Turning on single-tap blocking is part of granting pro. The box is ticked silently
		// because the preference is already written, and the auto-block row is then enabled to
		// match.
		preferences.setSingleTapBlockOn(true);
		blockUnblockCheck.setOnCheckedChangeListener(null);
		blockUnblockCheck.setChecked(true);
		blockUnblockCheck.setOnCheckedChangeListener(this);
		updateAutoBlockState();
	}

	private void showBuyProDialog(){
		// Opens at most one buy dialog at a time. It cannot be cancelled, so the user must choose
		// buy or cancel.
		if (proDialog == null || !proDialog.isShowing()) {
			AlertDialog.Builder wb = new AlertDialog.Builder(
					CameraNotificationActivity.this);
			wb.setMessage(R.string.text_pro_version_features);
			wb.setTitle(
					getString(R.string.text_cam_blocker_pro));
			wb.setIcon(R.drawable.ic_launcher);
			wb.setPositiveButton(
					getString(R.string.text_buynow),new ConfirmDialogClickListener(this));
			wb.setNegativeButton(
					getString(R.string.text_cancel), new DismissDialogClickListener(this));
			wb.setCancelable(false);
			proDialog=wb.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 222 is examined. The billing helper gets the first chance at it, and
		// super runs only when the helper declines the result.
		if (222 == requestCode) {
			Log.d("In App Purchase", "onActivityResult(" + requestCode + ","
					+ resultCode + "," + data);
			if (!billingHelper.handleActivityResult(
					requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d("In App Purchase", "onActivityResult handled by IABUtil.");
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cbNotification:
			// The value is written while the listener is detached, then updateNotification runs
			// with the stored value already current.
			showNotificationCheck.setOnCheckedChangeListener(null);
			preferences.setNotificationOn(isChecked);
			showNotificationCheck.setOnCheckedChangeListener(this);
			updateNotification();
			break;
			
		case R.id.cbNotifBlockUnblock:
			// Users who are not pro get the buy dialog and nothing is stored; the box keeps its
			// new checked state.
			if(preferences.isInAppDone()){
				blockUnblockCheck.setOnCheckedChangeListener(null);
				preferences.setSingleTapBlockOn(isChecked);
				blockUnblockCheck.setOnCheckedChangeListener(this);
				updateNotification();
			}else{
				showBuyProDialog();
			}
			break;
		case R.id.cbNotifAutoBlock:
			// Nothing is stored unless isInAppDone is true, and no dialog is shown here.
			if(preferences.isInAppDone()){
				autoBlockCheck.setOnCheckedChangeListener(null);
				preferences.setAutomaticCameraBlock(isChecked);
				autoBlockCheck.setOnCheckedChangeListener(this);
				updateNotification();
			}
			break;
		case R.id.cbNotificationNewAppInstall:
			// This setting is saved without calling updateNotification, unlike the other boxes.
			newAppInstallCheck.setOnCheckedChangeListener(null);
			preferences.setNotifyWhenNewAppInstalled(isChecked);
			newAppInstallCheck.setOnCheckedChangeListener(this);
			break;
			
		case R.id.cbFirstNotification:
			firstNotifCheck.setOnCheckedChangeListener(null);
			preferences.setFirstNotificationLauncherOn(isChecked);
			firstNotifCheck.setOnCheckedChangeListener(this);
			updateNotification();
			break;
			
		case R.id.cbSecondNotification:
			secondNotifCheck.setOnCheckedChangeListener(null);
			preferences.setSecondNotificationLauncherOn(isChecked);
			secondNotifCheck.setOnCheckedChangeListener(this);
			updateNotification();
			break;
			
		case R.id.cbThirdNotification:
			thirdNotifCheck.setOnCheckedChangeListener(null);
			preferences.setThirdNotificationLauncherOn(isChecked);
			thirdNotifCheck.setOnCheckedChangeListener(this);
			updateNotification();
			break;
			
		case R.id.cbForthNotification:
			fourthNotifCheck.setOnCheckedChangeListener(null);
			preferences.setFourthNotificationLauncherOn(isChecked);
			fourthNotifCheck.setOnCheckedChangeListener(this);
			updateNotification();
			break;
		
		}

	}

	/**
	 * The icon of an installed package, or null when it is not installed.
	 */
	final Drawable getAppIcon(String packageName) {
		// A package that is not installed throws NameNotFoundException, which becomes null for the
		// refreshAppLabels checks.
		try {
			return getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private void onSettingsReset() {
		// Shown only from resetSettings(true); the dialog has no title, only a message and an OK
		// button.
		AlertDialog.Builder wb = new AlertDialog.Builder(this);
		wb.setMessage(R.string.text_settings_reset);
		wb.setIcon(R.drawable.ic_launcher);
		wb.setPositiveButton(getString(R.string.text_ok), new NoOpDialogClickListener(this));
		wb.show();
	}
}
