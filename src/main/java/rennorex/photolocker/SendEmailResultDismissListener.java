/*
 * Button handler for the email-sent dialog that does no work of its own; the dialog closes by
 * itself when the button is pressed.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class SendEmailResultDismissListener implements android.content.DialogInterface.OnClickListener {

    final SendPasswordEmailTask task;

    SendEmailResultDismissListener(SendPasswordEmailTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
