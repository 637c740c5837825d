package rennorex.photolocker;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The rate prompt's "later" button: starts the counting over.
 */
final class RateLaterListener implements DialogInterface.OnClickListener {
    final Context context;

    RateLaterListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the rate and never buttons, this leaves opt_out unset.
        RatePrompt.resetCounts(context);
    }

}
