/*
 * Keeps the rating prompt's counters in the rate_prefs SharedPreferences and mirrors them in
 * static fields. onStart has to run before showRateDialogIfNeeded: it counts the start, stamps the
 * first-start time once, and loads installDate, launchTimes and optOut into memory for the check
 * to read. init swaps the thresholds; until then the RatePromptConfig defaults apply. The rate-now
 * and never buttons both set the lasting opt-out; later and cancel go to their own listeners.
 */
package rennorex.photolocker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import vault.videolocker.R;

/**
 * Counts the viewer's starts and the days since the first one, and asks for a rating once either
 * reaches its limit in the config (installDays days, launchTimes starts) unless the user opted out.
 */
public class RatePrompt {
    static final String PREFS = "rate_prefs";
    static final String KEY_INSTALL_DATE = "install_date";
    static final String KEY_LAUNCH_TIMES = "launch_times";
    static final String KEY_OPT_OUT = "opt_out";

    /**
     * Shared by every call and replaced as a whole by init.
     */
    private static RatePromptConfig config = new RatePromptConfig();
    private static long installDate;
    private static int launchTimes;
    private static boolean optOut;

    public static void init(RatePromptConfig promptConfig) {
        config = promptConfig;
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A stored 0 means no date yet, so only the first start writes it and later starts leave
        // it unchanged.
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // Reads the old count before the commit, so the stored value becomes the previous count
        // plus one.
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.commit();
        // Read back after the commit, so the statics hold the values just written.
        installDate = prefs.getLong(KEY_INSTALL_DATE, 0);
        launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        optOut = prefs.getBoolean(KEY_OPT_OUT, false);
    }

    /** Shows the rate dialog when it is due; returns whether it did. */
    public static boolean showRateDialogIfNeeded(final Context context) {
        // Whole days, truncated: 6.9 days counts as 6. If onStart has not run, installDate is 0
        // and days is very large, so the day limit counts as reached.
        long days = (System.currentTimeMillis() - installDate) / DateUtils.DAY_IN_MILLIS;
        // Due when not opted out and either limit is reached: with the defaults 7 and 15, launch
        // 15 on day 2 shows it, and so does launch 3 on day 7.
        if (optOut || (launchTimes < config.launchTimes && days < config.installDays)) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A zero id means the config set no text, so the built-in title is used; the message below
        // works the same way.
        builder.setTitle(config.titleId != 0 ? config.titleId : R.string.rate_title);
        builder.setMessage(config.messageId != 0 ? config.messageId : R.string.rate_message);
        builder.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.Rate_this_App_menu_url)));
                // NEW_TASK lets startActivity work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setOptOut(context);
            }
        });
        builder.setNeutralButton(R.string.rate_later, new RateLaterListener(context));
        builder.setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setOptOut(context);
            }
        });
        builder.setOnCancelListener(new RateCancelListener(context));
        builder.show();
        return true;
    }

    /** Starts the counting over, so the dialog comes back after another full range. */
    static void resetCounts(Context context) {
        // The opt-out flag is kept, and the statics stay as they are until the next onStart
        // reloads them.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).commit();
    }

    /**
     * Sets both the stored flag and the static, so prompting stops in this process without waiting
     * for onStart.
     */
    private static void setOptOut(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_OPT_OUT, true).commit();
        optOut = true;
    }
}
