/*
 * OK button of the insufficient-space warning: it shows a "No files unlocked" toast and sends the
 * export screen home, reaching the activity through ExportConfirmListener's exportActivity field.
 */
package rennorex.photolocker;

import android.content.DialogInterface;
import android.widget.Toast;

class NoFilesListener implements DialogInterface.OnClickListener {
    private final ExportConfirmListener confirmListener;

    NoFilesListener(ExportConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(confirmListener.exportActivity.getApplicationContext(), "No files unlocked", Toast.LENGTH_SHORT).show();
        confirmListener.exportActivity.goHome();
    }
}
