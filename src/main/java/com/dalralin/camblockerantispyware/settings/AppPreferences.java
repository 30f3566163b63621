/*
 * Process-wide singleton over one private SharedPreferences file. It stores feature switches, an
 * auto-block delay, a camera count, and four numbered slots, each with an app name, a package name
 * and a launcher on/off flag. Each setter opens an editor, puts one value and commits it at once.
 * Each getter reads one key and supplies its own default when the key has never been written, so a
 * fresh install takes its behaviour from those defaults.
 */
package com.dalralin.camblockerantispyware.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Created lazily by the first getInstance call; that first caller's context decides which
     * preferences file is opened.
     */
    private static AppPreferences instance;

    private SharedPreferences preferences;
    /**
     * These literal strings, not the field names, are the keys on disk. Changing a literal orphans
     * values already saved under the old text.
     */
    private final String notificationIsOnKey = "key_notification_is_on";
    private final String singleTapBlockOnKey = "key_single_tap_block_on";
    private final String automaticCameraBlockKey = "key_automatic_camera_block";
    private final String cameraCountKey = "app_camera_count";
    private final String firstNotificationLauncherStatusKey = "key_first_notification_launcher_status";
    private final String secondNotificationLauncherStatusKey = "key_second_notification_launcher_status";
    private final String thirdNotificationLauncherStatusKey = "key_third_notification_launcher_status";
    private final String fourthNotificationLauncherStatusKey = "key_forth_notification_launcher_status";
    private final String firstAppNameKey = "key_first_app_name";
    private final String secondAppNameKey = "key_second_app_name";
    private final String thirdAppNameKey = "key_third_app_name";
    private final String fourthAppNameKey = "key_fourth_app_name";
    private final String firstAppPackageKey = "key_first_app_package";
    private final String secondAppPackageKey = "key_second_app_package";
    private final String thirdAppPackageKey = "key_third_app_pacakge";
    private final String fourthAppPackageKey = "key_fourth_app_pacakge";
    private final String isInAppDoneKey = "is_in_app_done";
    private final String autoBlockTimeSecondsKey = "key_camera_auto_block_time_in_seconds";
    private final String notifyWhenNewAppInstalledKey = "key_notification_when_new_app_installed";
    private final String cameraBlockedStateKey = "key_camera_blocked_state";

    private AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app's user id. Only the SharedPreferences handle is
        // kept, not the context itself.
        preferences = context.getSharedPreferences("frenzycoderscamerablocker", Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached instance once one exists. The context passed on later calls is not used.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setSecondAppPackage(String packageName) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(secondAppPackageKey, packageName);
        // commit() writes synchronously before returning, so every setter here performs disk I/O
        // on the caller's thread. Its boolean success result is not checked.
        edit.commit();
    }

    public void setFirstAppName(String name) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(firstAppNameKey, name);
        edit.commit();
    }

    public void setThirdAppPackage(String packageName) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(thirdAppPackageKey, packageName);
        edit.commit();
    }

    public void setFourthAppPackage(String packageName) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(fourthAppPackageKey, packageName);
        edit.commit();
    }

    /**
     * Any int is stored as given, including zero or negative values; nothing here checks the
     * range.
     */
    public void setAutoBlockTimeSeconds(int seconds) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(autoBlockTimeSecondsKey, seconds);
        edit.commit();
    }

    /**
     * Stored as given; the getter reads it back with 0 as the default.
     */
    public void setCameraCount(int count) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(cameraCountKey, count);
        edit.commit();
    }

    public void setFirstAppPackage(String packageName) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(firstAppPackageKey, packageName);
        edit.commit();
    }

    public void setThirdAppName(String name) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(thirdAppNameKey, name);
        edit.commit();
    }

    public void setSecondAppName(String name) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(secondAppNameKey, name);
        edit.commit();
    }

    public boolean isInAppDone() {
        // Stays false until setInAppDone(true) has been committed.
        return preferences.getBoolean(isInAppDoneKey, false);
    }

    public String getFirstAppPackage() {
        // Returns null until a package has been saved for this slot. The same holds for every
        // slot's name and package getters below, so callers must handle null.
        return preferences.getString(firstAppPackageKey, null);
    }

    public int getAutoBlockTimeSeconds() {
        // Falls back to 60 seconds when no delay has been saved.
        return preferences.getInt(autoBlockTimeSecondsKey, 60);
    }

    public String getSecondAppPackage() {
        return preferences.getString(secondAppPackageKey, null);
    }

    public String getThirdAppPackage() {
        return preferences.getString(thirdAppPackageKey, null);
    }

    public String getFourthAppPackage() {
        return preferences.getString(fourthAppPackageKey, null);
    }

    public String getFirstAppName() {
        return preferences.getString(firstAppNameKey, null);
    }

    public String getSecondAppName() {
        return preferences.getString(secondAppNameKey, null);
    }

    public String getThirdAppName() {
        return preferences.getString(thirdAppNameKey, null);
    }

    public String getFourthAppName() {
        return preferences.getString(fourthAppNameKey, null);
    }

    public boolean isFirstNotificationLauncherOn() {
        // Launcher flags default to true, so a slot counts as on until it is explicitly stored as
        // false.
        return preferences.getBoolean(firstNotificationLauncherStatusKey, true);
    }

    public boolean isSecondNotificationLauncherOn() {
        return preferences.getBoolean(secondNotificationLauncherStatusKey, true);
    }

    public boolean isThirdNotificationLauncherOn() {
        return preferences.getBoolean(thirdNotificationLauncherStatusKey, true);
    }

    public boolean isFourthNotificationLauncherOn() {
        return preferences.getBoolean(fourthNotificationLauncherStatusKey, true);
    }

    public boolean isAnyNotificationLauncherOn() {
        // Reads up to four keys and stops at the first true. On a fresh install the first flag
        // defaults to true, so this returns true at once. It returns false only when all four
        // flags have been stored as false.
        return (isFirstNotificationLauncherOn() || isSecondNotificationLauncherOn() || isThirdNotificationLauncherOn() || isFourthNotificationLauncherOn());
    }

    public boolean isNotificationOn() {
        // Notifications default to on.
        return preferences.getBoolean(notificationIsOnKey, true);
    }

    public boolean isSingleTapBlockOn() {
        // Defaults to off when never set.
        return preferences.getBoolean(singleTapBlockOnKey, false);
    }

    public boolean isAutomaticCameraBlock() {
        // Defaults to off when never set.
        return preferences.getBoolean(automaticCameraBlockKey, false);
    }

    public int getCameraCount() {
        // Reads 0 when no count has been stored.
        return preferences.getInt(cameraCountKey, 0);
    }

    public boolean isNotifyWhenNewAppInstalled() {
        // Defaults to true, so new-install notices stay enabled until turned off.
        return preferences.getBoolean(notifyWhenNewAppInstalledKey, true);
    }

    public void setNotifyWhenNewAppInstalled(boolean notify) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(notifyWhenNewAppInstalledKey, notify);
        edit.commit();
    }

    public void setFourthAppName(String name) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(fourthAppNameKey, name);
        edit.commit();
    }

    public void setInAppDone(boolean done) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(isInAppDoneKey, done);
        edit.commit();
    }

    /**
     * Writes the flag that isFirstNotificationLauncherOn and isAnyNotificationLauncherOn read; the
     * next three setters do the same for their own slots.
     */
    public void setFirstNotificationLauncherOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(firstNotificationLauncherStatusKey, on);
        edit.commit();
    }

    public void setSecondNotificationLauncherOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(secondNotificationLauncherStatusKey, on);
        edit.commit();
    }

    public void setThirdNotificationLauncherOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(thirdNotificationLauncherStatusKey, on);
        edit.commit();
    }

    public void setFourthNotificationLauncherOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(fourthNotificationLauncherStatusKey, on);
        edit.commit();
    }

    public void setNotificationOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(notificationIsOnKey, on);
        edit.commit();
    }

    public void setSingleTapBlockOn(boolean on) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(singleTapBlockOnKey, on);
        edit.commit();
    }

    public void setAutomaticCameraBlock(boolean enabled) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(automaticCameraBlockKey, enabled);
        edit.commit();
    }

    /**
     * Stores the flag under its own key; no method in this class reads that key back.
     */
    public void setCameraBlockedState(boolean blocked) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(cameraBlockedStateKey, blocked);
        edit.commit();
    }
}
