/*
 * Runs the launcher through Robolectric's full lifecycle and reads the one intent it started from
 * its shadow. It then rebuilds that target with the same intent, so the second screen gets the
 * extras the launcher put on it. A recursive walk over the window's views writes out the texts on
 * screen.
 */
package com.fenvanex.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvanex.calendar.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric, its host here: builds the launcher activity, follows the screen it opens and
 * prints the texts that screen shows. Not part of the plain test run (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Null when the launcher started nothing while it was being set up.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        System.out.println("Launcher " + launcher.getClass().getSimpleName() + " opened "
                + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next == null) {
            return;
        }
        // visible() attaches the window, so the decor view holds the screen's laid-out children
        // when they are printed.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().visible().get();
        // Runs work the screen posted to the main looper during set-up, so texts filled in by that
        // work are printed too.
        ShadowLooper.idleMainLooper();
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is known only at run time, from the intent's component name. A missing
            // class surfaces as an IllegalStateException that fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so no text inside
        // it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts print. Empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
