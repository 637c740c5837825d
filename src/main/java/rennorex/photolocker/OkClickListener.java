package rennorex.photolocker;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog button click that applies the window security.
 */
final class OkClickListener implements DialogInterface.OnClickListener {
    final Context context;

    OkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WindowSecurityManager.applyWindowSecurity(context);
    }

}
