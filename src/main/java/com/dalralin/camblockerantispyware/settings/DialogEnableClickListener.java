package com.dalralin.camblockerantispyware.settings;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Fires for whichever button it is attached to; the button index is ignored.
 */
final class DialogEnableClickListener implements DialogInterface.OnClickListener {
    final Context context;

    DialogEnableClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // true is fixed, so this listener always reports the enable choice.
        DialogHandler.onDialogConfirmed(context, true);
    }
}
