/*
 * Forwards a dialog cancel event to DialogHandler.onDialogCancelled, using the context captured
 * when the listener was built.
 */
package com.dalralin.camblockerantispyware.settings;

import android.content.Context;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final Context context;

    DialogCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogHandler.onDialogCancelled(context);
    }
}
