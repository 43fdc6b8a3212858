package com.fenvanex.calendar.features.purchase;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.StartMvpView;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/**
 * Shared set-up for the ads, remove-ads and other-apps tests: a profile saved the way the app saves
 * it, and the app's screens started as their callers start them.
 */
public final class AppScreens {

    private AppScreens() {
    }

    /**
     * Each test has a fresh Application; the app's preference singletons still hold the previous
     * one's store. Then saves a profile (period from three days ago to tomorrow, 28-day cycle) as
     * StartActivity does, and waits for the predictions to be written.
     */
    public static void freshAppWithProfile() {
        AppPreference.sInstance = null;
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.sInstance = null;
        HawkHelper.sInstance = null;
        Application app = RuntimeEnvironment.getApplication();
        String start = Utils.addDate(Utils.convertCalendarToString(Calendar.getInstance()), -3);
        String end = Utils.addDate(start, 4);
        HawkHelper hawk = HawkHelper.getInstance(app);
        hawk.saveUserName("Anna");
        hawk.saveDateStart(start);
        hawk.saveDateEnd(end);
        hawk.saveDayLength("28");
        hawk.saveFirstTime(false);
        com.fenvanex.calendar.util.rx.scheduler.AppPreference pre =
                com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(app);
        pre.setStringCustom("PRE_DAY_PERIOD_NEAREST", start);
        pre.setStringCustom("PRE_DAY_OVULATION_NEAREST", start);
        pre.setStringCustom("PRE_NEXT_CYCLE", start);
        boolean[] saved = new boolean[1];
        StartPresenter presenter = new StartPresenter();
        presenter.attachView(new StartMvpView() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void showResult() {
                saved[0] = true;
            }
        });
        presenter.saveData(app, start, 14, 28, Utils.calculateDistance(start, end));
        idleUntil(() -> saved[0]);
    }

    /**
     * Runs the main looper until the condition holds, for work that finishes on a background thread.
     */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
