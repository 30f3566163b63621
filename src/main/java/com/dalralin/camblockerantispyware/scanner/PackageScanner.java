/*
 * Finds installed Android packages that request a given permission and turns each into an
 * AppRecord, marking system apps with setChanged and packages that also request INTERNET with
 * setVisible. buildAppInfo and collectAppsWithServices pass each record to fillRunningServices.
 * That method gets the declared services from getServices and checks them against
 * ActivityManager.getRunningServices to mark which ones are running. collectAppsWithPermission
 * instead records whether the package has a launch intent. The only shared state is the Context
 * given to the constructor, and its PackageManager is fetched again on every call.
 */
package com.dalralin.camblockerantispyware.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.model.ProcessInfo;
import com.dalralin.camblockerantispyware.settings.AppConstants;
import com.dalralin.camblockerantispyware.settings.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageScanner {


    private Context appContext;

    public PackageScanner(Context appContext){
        this.appContext = appContext;
    }

    /**
     * A missing package is not an error here: the NameNotFoundException is swallowed,
     * applicationInfo stays null, and the method returns "(unknown)".
     */
    public String getAppLabel(String packageName){

        PackageManager packageManager = this.appContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
    }


    /**
     * Counts packages, not permissions: the break stops at the first match, so a package
     * requesting several matching entries adds one. The match is a substring test, so "CAMERA"
     * also matches "android.permission.CAMERA".
     */
    public int countPackagesWithPermission(String permission){
        PackageManager pm = appContext.getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        int count =0;
        for(final PackageInfo info: infos){
            if(info.requestedPermissions!=null) {
                for(int i=0;i<info.requestedPermissions.length;i++){
                    // Every requested permission of every installed package is logged, matched or
                    // not.
                    LogUtil.info(AppConstants.TAG,info.requestedPermissions[i]);
                    if(info.requestedPermissions[i].contains(permission)){
                        count++;
                        break;
                    }
                }
            }
        }
        return  count;
    }

    /**
     * The permission match here is exact, unlike countPackagesWithPermission. Returns null if the
     * package is missing, requests nothing, or lacks the permission.
     */
    public AppRecord buildAppInfo(String packageName, String permission,ActivityManager activityManager){
        PackageManager pm = appContext.getPackageManager();
        PackageInfo packageInfo;
        AppRecord record=null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if(packageInfo.requestedPermissions!=null) {
                List<String> perms=Arrays.asList(packageInfo.requestedPermissions);
                if (perms.contains(permission)) {
                    record = new AppRecord();
                    record.setName(packageInfo.applicationInfo.loadLabel(appContext.getPackageManager()).toString().trim());
                    record.setPackageName(packageInfo.packageName);
                    record.setVisible(false);
                    // FLAG_SYSTEM packages are marked through setChanged; the other fields are set
                    // the same way in collectAppsWithPermission and collectAppsWithServices.
                    if((packageInfo.applicationInfo.flags &
                            ApplicationInfo.FLAG_SYSTEM) != 0)
                    {
                        record.setChanged(true);
                    }
                    if(perms.contains("android.permission.INTERNET")){
                        record.setVisible(true);
                    }
                    // Runs only for packages that passed the exact permission match, so a non-null
                    // return always has its service list filled.
                    fillRunningServices(record,record.getPackageName(),activityManager);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return record;
    }

    // Lists the package's declared services and marks those currently running
    public void fillRunningServices(final AppRecord record, String packageName,ActivityManager activityManager){
        // Entries are appended to the record's own list without clearing it first, so calling this
        // twice on one record lists each service twice.
        final ArrayList<ProcessInfo> processes = record.getItems();
        LogUtil.info(AppConstants.TAG,"Packaage Name service "+ packageName );
        ArrayList<ServiceInfo> services = getServices(packageName);
        // getServices returns null both for an unknown package and for one with no declared
        // services, and in either case the record is left unchanged.
        if(services!=null) {
            int total = services.size();
            int totalRunning =0;
            for(int i=0;i<total;i++) {
                processes.add(new ProcessInfo(false, false, services.get(i).name));
            }
            record.setCount(total);
            // Only the first 100 running services reported by the system are examined.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(100);
            for(int i=0;i<runningServiceInfos.size();i++){
                String runningPackageName = runningServiceInfos.get(i).service.getPackageName();
                // The foreground flag, not plain running state, is what later goes into
                // setEnabled.
                boolean running = runningServiceInfos.get(i).foreground;
                for(int j=0;j<services.size();j++){
                    String servicePackageName = services.get(j).packageName;
                    String runningClassName = runningServiceInfos.get(i).service.getClassName();
                    // Every declared service shares the record's package, so the first j matches
                    // whenever the running service belongs to this package, and the break counts
                    // it once. totalRunning therefore counts this package's running services even
                    // if none of their class names appear in the list.
                    if(servicePackageName.equalsIgnoreCase(runningPackageName)){
                        totalRunning++;
                        for(int k=0;k<processes.size();k++){
                            ProcessInfo info = processes.get(k);
                            if(info.getName().equals(runningClassName)){
                                info.setEnabled(running);
                                info.setRunning(true);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            // Example: a package that declares three services with two of them running gives count
            // 3 and total 2.
            record.setTotal(totalRunning);
            for(int i=0;i<record.getItems().size();i++){
                // A service that is running but not in the foreground marks the whole record
                // blocked. The return stops at the first one found, and setBlocked is called only
                // at that point.
                if(!record.getItems().get(i).isEnabled() && record.getItems().get(i).isRunning()){
                    record.setBlocked(true);
                    return;
                }
            }
        }
    }

    /**
     * Appends to the caller's list and never clears it. The permission test is exact, unlike
     * countPackagesWithPermission. Records built here have no service list.
     */
    public void collectAppsWithPermission(ArrayList<AppRecord> items, String permission){
        PackageManager pm = appContext.getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        PackageInfo info =null;
        for( int i=0;i< infos.size();i++){
            info = infos.get(i);
            if(info.requestedPermissions!=null) {
                List<String> perms=Arrays.asList(info.requestedPermissions);
                if (perms.contains(permission)) {
                    AppRecord record = new AppRecord();
                    record.setName(info.applicationInfo.loadLabel(appContext.getPackageManager()).toString().trim());
                    record.setPackageName(info.packageName);
                    record.setVisible(false);
                    if((info.applicationInfo.flags &
                            ApplicationInfo.FLAG_SYSTEM) != 0)
                    {
                        record.setChanged(true);
                    }
                    if(perms.contains("android.permission.INTERNET")){
                        record.setVisible(true);
                    }
                    // Enabled means the package has a launch intent, so packages with no launcher
                    // entry are recorded as disabled.
                    record.setEnabled(appContext.getPackageManager().getLaunchIntentForPackage(record.getPackageName())!=null);
                    items.add(record);
                }
            }
        }
    }

    /**
     * Gives the same per-package record as buildAppInfo, but over every installed package,
     * including the running-service scan for each match. This makes one getServices lookup per
     * matching package.
     */
    public void collectAppsWithServices(ArrayList<AppRecord> items, String permission,ActivityManager activityManager){
        PackageManager pm = appContext.getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        PackageInfo info =null;
        for( int i=0;i< infos.size();i++){
            info = infos.get(i);
            if(info.requestedPermissions!=null) {
                List<String> perms=Arrays.asList(info.requestedPermissions);
                if (perms.contains(permission)) {
                    AppRecord record = new AppRecord();
                    record.setName(info.applicationInfo.loadLabel(appContext.getPackageManager()).toString().trim());
                    record.setPackageName(info.packageName);
                    record.setVisible(false);
                    if((info.applicationInfo.flags &
                            ApplicationInfo.FLAG_SYSTEM) != 0)
                    {
                        record.setChanged(true);
                    }
                    if(perms.contains("android.permission.INTERNET")){
                        record.setVisible(true);
                    }
                    fillRunningServices(record,record.getPackageName(),activityManager);
                    items.add(record);
                }
            }
        }
    }

    public ArrayList<ServiceInfo> getServices(String packageName){
        PackageInfo pInfo = null;
        try {
            pInfo = this.appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
            ServiceInfo[] servicesInfo = pInfo.services;
            if(servicesInfo!=null && servicesInfo.length!=0){
                // Returns a new ArrayList that callers may change; an empty services array gives
                // null, not an empty list.
                return new ArrayList<>(Arrays.asList(servicesInfo));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
