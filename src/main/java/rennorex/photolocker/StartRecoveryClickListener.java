/*
 * Dialog button that builds a new RecoverFilesTask for the settings screen, keeps it in
 * recoverFilesTask, and runs it. An AsyncTask can execute only once, so each click creates a fresh
 * one.
 */
package rennorex.photolocker;

import android.content.DialogInterface;

class StartRecoveryClickListener implements DialogInterface.OnClickListener {
    final SettingPreferences activity;
    StartRecoveryClickListener(SettingPreferences activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.recoverFilesTask = new RecoverFilesTask(activity);
        activity.recoverFilesTask.execute();

    }
}
