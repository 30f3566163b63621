/*
 * Robolectric tests for PackageScanner, which turns installed packages into AppRecord entries for
 * a permission. Each test installs packages with chosen permissions, launchers and declared
 * services, and registers running services through running(), then calls the scanner with the app
 * context and the ActivityManager. The checks cover which packages collectAppsWithServices and
 * collectAppsWithPermission collect, how buildAppInfo counts declared and running services for one
 * package, and the null or "(unknown)" answers for packages that are not installed.
 */
package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;

import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.scanner.PackageScanner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackageScannerTest extends AppTestCase {

    /**
     * Camera plus internet; the records of apps with this pair come out visible.
     */
    private static final String[] CAMERA_INTERNET = {Manifest.permission.CAMERA, Manifest.permission.INTERNET};

    private ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Builds the record for one package against CAMERA, with the ActivityManager used to match its
     * running services.
     */
    private AppRecord scan(String packageName) {
        return new PackageScanner(app).buildAppInfo(packageName, Manifest.permission.CAMERA, activityManager());
    }

    @Test
    public void onlyPackagesRequestingThePermissionAreCollected() {
        // Three packages: exact CAMERA, a custom permission whose name contains CAMERA, and none;
        // only the first is an exact match.
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});
        installApp("com.example.flash", "Flash", new String[]{"com.example.permission.CAMERA_FLASH"});
        installApp("com.example.none", "None", null);

        ArrayList<AppRecord> records = new ArrayList<>();
        new PackageScanner(app).collectAppsWithServices(records, Manifest.permission.CAMERA, activityManager());

        // Exact matching collects one record, while countPackagesWithPermission matches by name
        // part, so "CAMERA" hits the camera and flash packages, each counted once.
        assertEquals(1, records.size());
        assertEquals("Camera", records.get(0).getName());
        assertEquals("a part of a name counts, once a package",
                2, new PackageScanner(app).countPackagesWithPermission("CAMERA"));
    }

    @Test
    public void internetMakesAnAppVisibleAndALauncherMakesItPickable() {
        // Offline requests only CAMERA; online also requests INTERNET and gets a launcher.
        installApp("com.example.offline", "Offline", new String[]{Manifest.permission.CAMERA});
        installApp("com.example.online", "Online", CAMERA_INTERNET);
        addLauncher("com.example.online");

        ArrayList<AppRecord> records = new ArrayList<>();
        new PackageScanner(app).collectAppsWithPermission(records, Manifest.permission.CAMERA);

        // Both apps are collected, and visible and enabled are true only for the app with internet
        // and a launcher.
        for (AppRecord record : records) {
            boolean online = record.getPackageName().equals("com.example.online");
            assertEquals(online, record.isVisible());
            assertEquals(online, record.isEnabled());
        }
        assertEquals(2, records.size());
    }

    @Test
    public void declaredServicesAreCountedAndRunningOnesTotalled() {
        // Chat declares two services and Call runs in the foreground; a service of another package
        // also runs and must not count for chat.
        installApp("com.example.chat", "Chat", CAMERA_INTERNET, "com.example.chat.Call", "com.example.chat.Sync");
        running("com.example.chat", "com.example.chat.Call", true);
        running("com.example.other", "com.example.other.Work", false);

        AppRecord record = scan("com.example.chat");

        // Count is the number of declared services (2) and total the number of those running (1);
        // items follow declaration order, so item 0 is Call.
        assertEquals(2, record.getCount());
        assertEquals(1, record.getTotal());
        assertTrue(record.getItems().get(0).isRunning());
        assertFalse(record.getItems().get(1).isRunning());
        assertFalse("a foreground service is not hidden work", record.isBlocked());
    }

    @Test
    public void aRunningServiceOutOfTheForegroundMarksTheAppBlocked() {
        // Both services run and Live is outside the foreground, so total is 2 and that one
        // background service is enough to mark the app blocked.
        installApp("com.example.stream", "Stream", CAMERA_INTERNET, "com.example.stream.Push", "com.example.stream.Live");
        running("com.example.stream", "com.example.stream.Live", false);
        running("com.example.stream", "com.example.stream.Push", true);

        AppRecord record = scan("com.example.stream");

        assertEquals(2, record.getTotal());
        assertTrue(record.isBlocked());
    }

    @Test
    public void missingPackagesAndPackagesWithoutServicesHaveNoCounts() {
        // Plain requests camera but declares no services; Notes declares a service but lacks
        // CAMERA.
        installApp("com.example.plain", "Plain", CAMERA_INTERNET);
        installApp("com.example.notes", "Notes", new String[]{Manifest.permission.INTERNET}, "com.example.notes.Sync");

        AppRecord plain = scan("com.example.plain");
        assertEquals(0, plain.getCount());
        assertEquals(0, plain.getTotal());
        assertFalse(plain.isBlocked());
        // buildAppInfo returns null both for a package without the permission and for one not
        // installed; for a missing package getServices returns null and getAppLabel falls back to
        // "(unknown)".
        assertNull("no CAMERA", scan("com.example.notes"));
        assertNull("not installed", scan("com.example.gone"));
        assertNull(new PackageScanner(app).getServices("com.example.gone"));
        assertEquals("(unknown)", new PackageScanner(app).getAppLabel("com.example.gone"));
    }
}
