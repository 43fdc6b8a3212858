package com.fenvanex.calendar.features.mainn;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.StartMvpView;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up of the page tests: a profile stored as the intro's last step stores it, and Main started on it.
 */
public final class MainScreen {

    public static final String TODAY = Utils.convertCalendarToString(Calendar.getInstance());

    private MainScreen() {
    }

    /**
     * Stores the profile as IntroCycleFragment.saveData does (Hawk fields, the three nearest-date keys, then
     * StartPresenter.saveData's predictions), for a period of five days and the given cycle length.
     */
    public static void storeProfile(String start, int cycle) {
        // AsyncTasks run in place; their results wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The preference singletons and the Room instance are process-wide and outlive each test's Application.
        AppPreference.sInstance = null;
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.sInstance = null;
        // So is Butter Knife's click debounce: a click whose re-enable never ran (an earlier test ended before the
        // looper idled) would swallow every Butter Knife click of this test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application app = RuntimeEnvironment.getApplication();
        DatabaseRoom.getInstance(app).clearAllTables();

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

    public static MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The page Main's pager shows, which must be of the given type. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Fragment shown = ((ViewpagerAdapter) main.viewPager.getAdapter()).getItem(main.viewPager.getCurrentItem());
        if (!type.isInstance(shown)) throw new AssertionError("Main shows " + shown + ", not a " + type.getSimpleName());
        return type.cast(shown);
    }

    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
