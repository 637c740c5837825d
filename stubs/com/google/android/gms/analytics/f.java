// Stand-in for the Google Analytics instance: records the activity starts and stops it is told of.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class f {
    private static f instance;
    public final List<String> reports = new ArrayList<>();

    public static f a(Context context) {
        if (instance == null) instance = new f();
        return instance;
    }

    public void a(Activity activity) {
        reports.add("start " + activity.getClass().getName());
    }

    public void c(Activity activity) {
        reports.add("stop " + activity.getClass().getName());
    }
}
