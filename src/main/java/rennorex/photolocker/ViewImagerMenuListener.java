/*
 * Image viewer menu handler that toggles the lock state before refreshing the menu title, so the
 * title shows the new state, and reports the click handled.
 */
package rennorex.photolocker;

import android.view.MenuItem;

class ViewImagerMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImager imager;

    ViewImagerMenuListener(ViewImager imager) { this.imager = imager; }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        imager.toggleLock();
        imager.updateLockMenuTitle();
        return true;

    }
}
