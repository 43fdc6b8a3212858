// Stand-in for the maker's analytics library (com.analytic.tracker): sends nothing anywhere, only
// logs each tracked event's name.
package com.analytic.tracker.analystic;

import android.util.Log;

public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void trackEvent(Event event) {
        Log.i(TAG, event.getName());
    }
}
