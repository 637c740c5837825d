package rennorex.photolocker;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Cancelling the rate prompt starts the counting over, as "later" does.
 */
final class RateCancelListener implements DialogInterface.OnCancelListener {
    final Context context;

    RateCancelListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing with back or a touch outside therefore never sets opt_out. The prompt comes
        // back after another full range.
        RatePrompt.resetCounts(context);
    }
}
