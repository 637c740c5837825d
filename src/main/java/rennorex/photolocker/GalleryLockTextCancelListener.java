package rennorex.photolocker;

import android.content.DialogInterface;

/**
 * Cancel handler for the lock label's dialog; it closes without doing anything.
 */
class GalleryLockTextCancelListener implements DialogInterface.OnClickListener {
    private final GalleryLockTextListener clickListener;

    GalleryLockTextCancelListener(GalleryLockTextListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
