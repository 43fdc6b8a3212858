/*
 * Drives the first-run flow under Robolectric from a reset state. The splash opens the intro, and
 * Finish saves the profile and the predicted rows and opens Main; a later splash then goes
 * straight to Main. Ui helpers pick dates and cycle lengths in the shown pickers and read the
 * saved rows by date string or by type code. Other tests cover the "don't remember" paths that
 * fill in values, the validation dialogs, the back icon, and the disposal of the cycle page's
 * ticker when the intro is destroyed. HawkHelper is read afterwards for what was stored.
 */
package com.fenvanex.calendar.features.start;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.splash.SplashActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import static com.fenvanex.calendar.AppTestSupport.next;
import static com.fenvanex.calendar.AppTestSupport.tap;
import static com.fenvanex.calendar.features.start.Ui.assertShowing;
import static com.fenvanex.calendar.features.start.Ui.dates;
import static com.fenvanex.calendar.features.start.Ui.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher, the three-page intro, StartPresenter.saveData's rows, and the next launch. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void setUp() {
        // Clears stored state so the splash treats the launch as the first.
        AppTestSupport.reset();
    }

    @Test
    public void firstRunPredictsFromPickedDatesAndNextLaunchOpensMain() {
        IntroActivity intro = launchIntro();
        tap(view(intro, 0, R.id.tv_calendar_start));
        // Picks 1 March 2026 in the dialog the tap opened; the arguments are day, month, year.
        Ui.pickDate(1, 3, 2026);
        tap(view(intro, 0, R.id.btn_next));
        // Next moves from page 0 to page 1 once a start is set.
        assertEquals(1, intro.viewPager.getCurrentItem());
        tap(view(intro, 1, R.id.tv_calendar_end));
        Ui.pickDate(5, 3, 2026);
        tap(view(intro, 1, R.id.btn_next));
        tap(view(intro, 2, R.id.tv_cycle));
        // A 28-day cycle; with a start on the 1st, the rows below put ovulation 14 days later on
        // the 15th and the fertile window from the 11th to the 17th.
        Ui.pickCycle(28);
        tap(view(intro, 2, R.id.btn_finish));

        Intent main = next(intro, MainActivity.class);
        // Rows by type: period 01-05/03, ovulation 15/03, fertile 11-17/03.
        for (int day = 1; day <= 5; day++) {
            // Period dates are checked zero-padded (01/03/2026), while the fertile check below
            // builds unpadded strings. For days 11 to 17 the two forms are the same.
            assertTrue(dates(Utils.getPeriodDates()).contains(String.format("%02d/03/2026", day)));
        }
        // The day after the picked end has no period row.
        assertFalse(dates(Utils.getPeriodDates()).contains("06/03/2026"));
        assertTrue(dates(Utils.getOvuLationDates()).contains("15/03/2026"));
        for (int day = 11; day <= 17; day++) {
            assertTrue(dates(Utils.getFertileDates()).contains(day + "/03/2026"));
        }
        assertFalse(dates(Utils.getFertileDates()).contains("18/03/2026"));
        // The same rows by date.
        assertTrue(types(Utils.getCurrentDates("05/03/2026")).contains(1));
        assertTrue(types(Utils.getCurrentDates("15/03/2026")).contains(0));
        assertTrue(types(Utils.getCurrentDates("11/03/2026")).contains(2));
        // The 10th falls between the period and the fertile window, so it has no row at all.
        assertTrue(Utils.getCurrentDates("10/03/2026").isEmpty());

        // The intent from the intro opens Main on page 0, Today.
        MainActivity opened = AppTestSupport.start(MainActivity.class, main);
        assertEquals(0, ((ViewPager) opened.findViewById(R.id.view_pager)).getCurrentItem());
        // A second splash now leads to Main instead of the intro.
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    /** "Don't remember" takes today, skips the end page with end = start + 7, and prefills 28 days. */
    @Test
    public void dontRememberSkipsEndPageAndFinishSavesPickedCycle() {
        IntroActivity intro = launchIntro();
        // Ticking "don't remember" opens a confirmation dialog, and Yes accepts it.
        tap(view(intro, 0, R.id.cb_remember));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // Next from page 0 then jumps straight to page 2.
        tap(view(intro, 0, R.id.btn_next));

        Calendar today = Calendar.getInstance();
        // The expected start is unpadded: for 5 March 2026 it is "5/3/2026". The end is compared
        // with Utils' own conversion of that day plus 7, which is 12 March.
        String start = today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/"
                + today.get(Calendar.YEAR);
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(start, intro.dateStart);
        today.add(Calendar.DATE, 7);
        assertEquals(Utils.convertCalendarToString(today), intro.dateEnd);
        TextView cycle = (TextView) view(intro, 2, R.id.tv_cycle);
        // The cycle page shows 28 before any pick.
        assertEquals("28 days", cycle.getText().toString());

        tap(cycle);
        Ui.pickCycle(30);
        assertEquals("30 days", cycle.getText().toString());
        tap(view(intro, 2, R.id.btn_finish));
        next(intro, MainActivity.class);
        // The day length is stored as a string, and the end stored is the computed one.
        assertEquals("30", HawkHelper.getInstance(intro).getDayLength());
        assertEquals(intro.dateEnd, HawkHelper.getInstance(intro).getDateEnd());
    }

    /** Next with no start shows the empty-field dialog; an end not after the start shows its own dialog. */
    @Test
    public void introRefusesMissingStartAndEndNotAfterStart() {
        IntroActivity intro = launchIntro();
        // With no start, Next shows the dialog and stays on page 0, where the back icon is hidden.
        tap(view(intro, 0, R.id.btn_next));
        assertShowing("Please fill in all the information.");
        assertEquals(0, intro.viewPager.getCurrentItem());
        assertEquals(View.GONE, intro.icBack.getVisibility());

        tap(view(intro, 0, R.id.tv_calendar_start));
        Ui.pickDate(5, 3, 2026);
        tap(view(intro, 0, R.id.btn_next));
        tap(view(intro, 1, R.id.tv_calendar_end));
        // An end on the same day as the start is refused, and the dialog appears right at the
        // pick.
        Ui.pickDate(5, 3, 2026);
        assertShowing(intro.getString(R.string.end_date_after_start_date));
        // Next on page 1 stays put because no valid end was taken.
        tap(view(intro, 1, R.id.btn_next));
        assertEquals(1, intro.viewPager.getCurrentItem());

        // Back from page 1 returns to page 0 and hides the icon again.
        tap(intro.icBack);
        assertEquals(0, intro.viewPager.getCurrentItem());
        assertEquals(View.GONE, intro.icBack.getVisibility());
    }

    /**
     * After a picked 30, the cycle page's "don't remember" saves the 28 it shows, and the closed
     * intro stops the cycle page's progress ticker.
     */
    @Test
    public void cycleDontRememberSavesShown28AndClosedIntroStopsTicker() {
        // Built through its own controller instead of launchIntro, so the test can later pause,
        // stop and destroy the intro.
        Intent start = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), IntroActivity.class);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, start).setup().visible();
        // Runs the tasks posted during setup before the pages are used.
        ShadowLooper.idleMainLooper();
        IntroActivity intro = controller.get();
        toCyclePageWith30(intro);
        // The cycle page's own "don't remember", once confirmed, replaces the picked 30 with 28.
        tap(view(intro, 2, R.id.cb_remember));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertEquals("28 days", ((TextView) view(intro, 2, R.id.tv_cycle)).getText().toString());
        tap(view(intro, 2, R.id.btn_finish));
        next(intro, MainActivity.class);
        assertEquals("28", HawkHelper.getInstance(intro).getDayLength());

        Fragment cyclePage = ((IntroAdapter) intro.viewPager.getAdapter()).getItem(2);
        // Taken while the intro is alive, so the assertion checks the same Disposable the page
        // held while shown.
        Disposable ticker = ReflectionHelpers.getField(cyclePage, "disposableCountTime");
        // Runs the rest of the lifecycle; destroying the activity must dispose the ticker.
        controller.pause().stop().destroy();
        assertTrue("ticker still runs", ticker.isDisposed());
    }

    /** "Don't remember" on the start page after a picked 30 also saves the 28 the cycle page shows. */
    @Test
    public void startDontRememberAfterPickedCycleSavesShown28() {
        IntroActivity intro = launchIntro();
        toCyclePageWith30(intro);
        // Two back taps return from page 2 to page 0.
        tap(intro.icBack);
        tap(intro.icBack);
        tap(view(intro, 0, R.id.cb_remember));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // Next from page 0 skips to page 2 again, now showing 28 in place of the earlier 30.
        tap(view(intro, 0, R.id.btn_next));
        assertEquals("28 days", ((TextView) view(intro, 2, R.id.tv_cycle)).getText().toString());
        tap(view(intro, 2, R.id.btn_finish));
        next(intro, MainActivity.class);
        assertEquals("28", HawkHelper.getInstance(intro).getDayLength());
    }

    /** Start 01/03/2026, end 05/03/2026, then 30 on the cycle page's picker. */
    private static void toCyclePageWith30(IntroActivity intro) {
        tap(view(intro, 0, R.id.tv_calendar_start));
        Ui.pickDate(1, 3, 2026);
        tap(view(intro, 0, R.id.btn_next));
        tap(view(intro, 1, R.id.tv_calendar_end));
        Ui.pickDate(5, 3, 2026);
        tap(view(intro, 1, R.id.btn_next));
        tap(view(intro, 2, R.id.tv_cycle));
        Ui.pickCycle(30);
    }

    private static IntroActivity launchIntro() {
        // The splash is built after setUp's reset, so it opens the intro rather than Main.
        return AppTestSupport.open(Robolectric.buildActivity(SplashActivity.class).setup().get(), IntroActivity.class);
    }

    private static View view(IntroActivity intro, int page, int id) {
        // Reaches a view inside the fragment at the given pager position through the adapter; that
        // fragment's view must already exist.
        return ((IntroAdapter) intro.viewPager.getAdapter()).getItem(page).getView().findViewById(id);
    }
}
