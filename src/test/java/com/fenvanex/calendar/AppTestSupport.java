package com.fenvanex.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import billing.BillingClientStub;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.installreferrer.InstallReferrerHelper;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.mainn.ViewpagerAdapter;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.StartMvpView;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up of the tests: one reset of what outlives each test's Application, a profile and notes stored as
 * the app stores them, and screens started as their callers start them.
 */
public final class AppTestSupport {

    public static final String TODAY = Utils.convertCalendarToString(Calendar.getInstance());

    private AppTestSupport() {
    }

    /**
     * Every test starts here (or through storeProfile). Each test has a fresh Application, but these are
     * process-wide and still hold an earlier test's: the preference, Hawk and referrer singletons, the Room
     * instance, a billing stand-in a test made paid, and Butter Knife's click debounce (a click whose re-enable
     * never ran would swallow every Butter Knife click). AsyncTasks then run in place; their results wait on the
     * main looper.
     */
    public static void reset() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppPreference.sInstance = null;
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.sInstance = null;
        HawkHelper.sInstance = null;
        InstallReferrerHelper.sInstance = null;
        BillingClientStub.setInstance(null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * reset(), then stores the profile as the intro's last step does (Hawk fields, the three nearest-date keys,
     * then StartPresenter.saveData's predictions, which also arm the midnight alarm), for a period of five days
     * and the given cycle length.
     */
    public static void storeProfile(String start, int cycle) {
        reset();
        Application app = RuntimeEnvironment.getApplication();
        String end = Utils.addDate(start, 4);
        HawkHelper hawk = HawkHelper.getInstance(app);
        hawk.saveUserName("");
        hawk.saveDateStart(start);
        hawk.saveDateEnd(end);
        hawk.saveDayLength(Integer.toString(cycle));
        hawk.saveFirstTime(false);
        com.fenvanex.calendar.util.rx.scheduler.AppPreference preference =
                com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(app);
        preference.setStringCustom("PRE_DAY_PERIOD_NEAREST", start);
        preference.setStringCustom("PRE_DAY_OVULATION_NEAREST", start);
        preference.setStringCustom("PRE_NEXT_CYCLE", start);
        StartPresenter presenter = new StartPresenter();
        presenter.attachView(new StartMvpView() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void showResult() {
            }
        });
        presenter.saveData(app, start, cycle - 14, cycle, Utils.calculateDistance(start, end));
        ShadowLooper.idleMainLooper();
    }

    /** A note in both stores as Add note's OK writes it (the Room copy keeps the greenDAO id). */
    public static void storeNote(String date, int style, String text) {
        Event event = new Event();
        event.setDate(date);
        event.setStyle(style);
        event.setDateStyle(style);
        event.setNote(text);
        event.setBleedingStatus("");
        event.setMoothStatus("");
        event.setWeatherStatus("");
        DataManager.query().getEventDao().save(event);
        EventRoom room = new EventRoom(event.getId(), date, style, "", "", "", text, style, true);
        DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().insertEvent(room);
    }

    public static MainActivity startMain() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The intent of the screen the activity opened last, which must be the given one. */
    public static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the activity opened last, which must be the given one. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        return start(type, next(from, type));
    }

    /** The page Main's pager shows, which must be of the given type. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment shown = ((ViewpagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        if (!type.isInstance(shown)) throw new AssertionError("Main shows " + shown + ", not a " + type.getSimpleName());
        return type.cast(shown);
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
