/*
 * Forwards each package broadcast it gets to InstallNewAppNotificationService, passing the package
 * name and the broadcast action as extras.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.services.InstallNewAppNotificationService;

public class AppAddRemovedReceiver extends BroadcastReceiver {

    public void onReceive(Context intentcontext, Intent receivedintent){
        // For a data URI such as package:com.example.app, the scheme-specific part is
        // com.example.app.
        String packagename = receivedintent.getData().getSchemeSpecificPart();
        Intent intent = new Intent(intentcontext, InstallNewAppNotificationService.class);
        intent.putExtra("package_name", packagename);
        intent.putExtra("intent_action", receivedintent.getAction());
        intentcontext.startService(intent);

    }


}
