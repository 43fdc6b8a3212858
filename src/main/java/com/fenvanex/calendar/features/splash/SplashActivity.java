package com.fenvanex.calendar.features.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.IntroActivity;
import com.fenvanex.calendar.util.ManagerEvent;

/**
 * Launcher with no layout: opens the intro until the first-run profile is saved, Main after.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.appStartUp());
        analyticsManager.trackEvent(ManagerEvent.splashShow());
        analyticsManager.trackEvent(ManagerEvent.clickStartSplash());
        // getFirstTime stays true until the intro or StartActivity saves the profile.
        if (HawkHelper.getInstance(this).getFirstTime()) {
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
