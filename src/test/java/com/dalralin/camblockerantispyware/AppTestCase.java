/*
 * Base for the Robolectric tests. Before each test it clears the static state the app keeps: the
 * preferences singleton, the cached camera app list and the cached app records. It then looks up
 * the application, the policy service and the admin component. The helpers act on Robolectric
 * shadows: they grant admin rights, read notifications and broadcasts, take started activities off
 * the queue, tap notification launchers, and install made-up packages with permissions, services
 * and launchers. Helpers that read started activities remove them from the shadow's queue, so the
 * order in which they are called matters.
 */
package com.dalralin.camblockerantispyware;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;
import com.dalralin.camblockerantispyware.receivers.NotifEventBroadcastReceiver;
import com.dalralin.camblockerantispyware.settings.AppPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh process state (the app keeps its settings and lists in
 * statics), the device-admin policy, the status notification and made-up installed apps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Application app;
    protected DevicePolicyManager policy;
    protected ComponentName admin;

    /**
     * Runs before every test in the subclasses; without it one test's settings and cached lists
     * would carry over into the next through statics.
     */
    @Before
    public void freshProcess() throws Exception {
        // The singleton is cleared through reflection on its private field, so the next
        // getInstance builds a fresh one over this test's application.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CameraApplicationListActivity.cameraApps = null;
        CameraNotificationActivity.appRecords = null;
        app = RuntimeEnvironment.getApplication();
        policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        admin = new ComponentName(app, DeviceAdminMainReceiver.class);
    }

    /**
     * Returns the same singleton the activities use, so values set here are what the screens read.
     */
    protected AppPreferences prefs() {
        return AppPreferences.getInstance(app);
    }

    protected void makeAdmin() {
        // Only marks the admin active in the shadow; the camera-disabled flag stays as it was
        // until something sets it.
        shadowOf(policy).setActiveAdmin(admin);
    }

    protected boolean cameraDisabled() {
        return policy.getCameraDisabled(admin);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    protected static String title(Notification notification) {
        // Throws NullPointerException if the notification has no title extra, which fails the test
        // rather than comparing with null.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    protected static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    protected boolean sent(String action) {
        // Covers every broadcast sent since the test began, not only those since the last check.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a service of a package to those the activity manager reports running.
     */
    protected void running(String packageName, String service, boolean foreground) {
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(packageName, service);
        info.foreground = foreground;
        // Copies the services reported now (at most 100) so the list can be added to; each call
        // therefore keeps the earlier calls' services and appends one more.
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>(activityManager.getRunningServices(100));
        services.add(info);
        shadowOf(activityManager).setServices(services);
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        // Drains the shadow's queue of started activities; afterwards nextStartedActivity returns
        // null until something new is started.
        for (Intent next = nextStartedActivity(); next != null; next = nextStartedActivity()) {
            started.add(next);
        }
        return started;
    }

    /**
     * Returns the latest start of the given class among all queued starts, or null if there was
     * none. Like startedActivities, it empties the queue as it reads it.
     */
    protected Intent lastStarted(Class<?> activity) {
        Intent last = null;
        for (Intent started : startedActivities()) {
            if (started.getComponent() != null && activity.getName().equals(started.getComponent().getClassName())) {
                last = started;
            }
        }
        return last;
    }

    /**
     * A tap on a launcher of the status notification, e.g. "first_luncher_clicked".
     */
    protected void clickLauncher(String action) {
        // An explicit intent to the receiver with the launcher action; the idle then lets the main
        // looper deliver it and run the work it posts.
        app.sendBroadcast(new Intent(app, NotifEventBroadcastReceiver.class)
                .setAction("com.dalralin.camblockerantispyware.action_" + action));
        idle();
    }

    /**
     * Installs a package that requests the given permissions and declares the given services.
     */
    protected PackageInfo installApp(String packageName, String label, String[] permissions, String... services) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Gives a uid between 10000 and 10999 from the name's hash. For example, a hash of
        // -1234567 leaves -567, which becomes 567, so the uid is 10567. Two names whose remainders
        // are equal get the same uid.
        info.applicationInfo.uid = 10000 + Math.abs(packageName.hashCode() % 1000);
        // With no service names, info.services stays null, as it would for an installed package
        // that declares none.
        if (services.length > 0) {
            info.services = new ServiceInfo[services.length];
            for (int i = 0; i < services.length; i++) {
                info.services[i] = new ServiceInfo();
                info.services[i].name = services[i];
                info.services[i].packageName = packageName;
                info.services[i].applicationInfo = info.applicationInfo;
            }
        }
        shadowOf(app.getPackageManager()).installPackage(info);
        // Each package gets a blue icon so rows that load the application icon have one to show.
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        return info;
    }

    /**
     * Gives an installed package a launcher activity, so that it has a launch intent.
     */
    protected void addLauncher(String packageName) {
        // The launcher activity is named after the package plus .Main; with the MAIN and LAUNCHER
        // filter, the package manager can return a launch intent for it.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
