/*
 * Routes a button click to DialogHandler.onDialogCancelled. The button index is ignored, so any
 * attached button takes the same path as a cancel.
 */
package com.dalralin.camblockerantispyware.settings;

import android.content.Context;
import android.content.DialogInterface;

final class DialogCloseClickListener implements DialogInterface.OnClickListener {
    final Context context;

    DialogCloseClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        DialogHandler.onDialogCancelled(context);
    }
}
