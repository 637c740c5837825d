package rennorex.photolocker;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog cancellation that applies the window security.
 */
final class CancelClickListener implements DialogInterface.OnCancelListener {
    final Context context;

    CancelClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        WindowSecurityManager.applyWindowSecurity(context);
    }
}
