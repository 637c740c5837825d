/*
 * Long-press handler for the FAQ page that returns true, which consumes the long press so no other
 * long-click handling follows.
 */
package rennorex.photolocker;

import android.view.View;

class FaqLongClickListener implements View.OnLongClickListener {
    final activity_faq_page activity;
    FaqLongClickListener(activity_faq_page activity) { this.activity = activity; }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
