/*
 * Shows a short toast warning that storage space ran low. UnlockTask posts it with runOnUiThread
 * from its background work, because a toast has to be shown from the UI thread.
 */
package rennorex.photolocker;

import android.widget.Toast;

class MemoryErrorToast implements Runnable {
    final UnlockTask task;

    MemoryErrorToast(UnlockTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast toast = Toast
                .makeText(
                        this.task.activity.getApplicationContext(),
                        "Memory not enough : look storage space",
                        Toast.LENGTH_SHORT);
        toast.show();
    }
}
