// Stand-in for com.google.android.gms.analytics.GoogleAnalytics: records the activity starts and stops it is told of.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    public final List<String> reports = new ArrayList<>();

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        reports.add("start " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        reports.add("stop " + activity.getClass().getName());
    }
}
