/*
 * Shared base for the app's screens. onCreate gathers the settings singleton, the device policy
 * service, the device-admin component and one CameraBlockManager. Every camera and notification
 * method below only forwards to that manager. The overridden setContentView installs the layout's
 * tool bar as the action bar, so subclasses call it before any title setter. The interstitial ad
 * exists only after loadAds; handleBackWithAds shows it only once it has loaded.
 */
package com.dalralin.camblockerantispyware;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of every screen: the settings, the device-admin policy, the tool bar as action bar, the
 * status notification and the interstitial ad shown to users who have not paid.
 */
public abstract class AppCompatBaseActivitiy extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are set in onCreate, so they are null until a subclass has called super.onCreate.
     */
    protected AppPreferences preferences;
    protected DevicePolicyManager devicePolicyManager;
    protected ComponentName adminComponent;
    protected Toolbar toolbar;
    /**
     * Created once per activity in onCreate; the block, notification and alarm wrappers below all
     * go through this instance.
     */
    private CameraBlockManager blockManager;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(this);
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // This admin component is the one the policy calls in the tests pass, so it must name the
        // same receiver that is declared as device admin.
        adminComponent = new ComponentName(this, DeviceAdminMainReceiver.class);
        blockManager = new CameraBlockManager(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout passed here must contain a Toolbar with id toolbar; otherwise null is
        // handed to setSupportActionBar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    protected void setActionBarTitle(String title) {
        // This relies on setContentView having installed the tool bar; until then
        // getSupportActionBar may return null.
        getSupportActionBar().setTitle(title);
    }

    protected void setActionBarTitles(String title, String subtitle) {
        setActionBarTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * Subclasses check this before blockCamera, which only takes effect while the app is an active
     * device admin.
     */
    protected boolean isDeviceAdmin() {
        return blockManager.isAdminActive();
    }

    protected boolean isCameraDisabled() {
        return blockManager.isCameraBlocked();
    }

    protected void blockCamera() {
        blockManager.blockCamera();
    }

    protected void unblockCamera() {
        blockManager.unblockCamera();
    }

    public void cancelAutoBlockAlarm() {
        blockManager.cancelScheduledBlock();
    }

    protected void updateNotification() {
        // updateNotification shows the current state as it stands, while showNotification rebuilds
        // it and may play a sound.
        blockManager.showCurrentNotification();
    }

    protected void showNotification(boolean playSound) {
        blockManager.refreshNotification(playSound);
    }

    protected void showBlockNotification(boolean remainingUnblockCounter, boolean playSound) {
        // Passes an empty string and true as the manager's last two arguments, whatever the caller
        // wants.
        blockManager.showNotification(remainingUnblockCounter, playSound, "", true);
    }

    /**
     * Brings the status notification up to date, quietly, each time a screen comes back.
     */
    protected void refreshOnResume() {
        blockManager.refreshNotification(false);
    }

    protected void loadAds() {
        // Each call makes a new ad object and replaces the old one; loading continues
        // asynchronously after this returns.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    protected void handleBackWithAds() {
        // A null ad (loadAds never called) or one still loading shows nothing, so going back is
        // never held up waiting for an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A paid user sees no ad; the default back handling that follows is all.
     */
    protected void handleBackWithoutAds() {
    }
}
