package com.fenvanex.calendar.features.start;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.disposables.Disposable;

import static com.fenvanex.calendar.AppTestSupport.next;
import static com.fenvanex.calendar.AppTestSupport.tap;
import static com.fenvanex.calendar.features.start.Ui.assertShowing;
import static com.fenvanex.calendar.features.start.Ui.dates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 7's profile form (StartActivity): its refusals, and Edit profile's Done. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    /** Each refused Done also stops the progress ticker the Done before it started. */
    @Test
    public void doneRefusesEmptyFieldAndCycleOver40() {
        StartActivity form = open(false);
        tap(form.btnDone);
        assertShowing("Please fill in all the information.");
        Disposable firstTicker = ReflectionHelpers.getField(form, "disposableCountTime");

        fill(form, 1, 5, 45);
        tap(form.btnDone);
        assertShowing(form.getString(R.string.error_length_cycle));
        assertTrue("first ticker still runs", firstTicker.isDisposed());
        assertTrue(Utils.getPeriodDates().isEmpty());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void endMoreThan30DaysAfterStartIsRefused() {
        StartActivity form = open(false);
        tap(form.tvCalendarStart);
        Ui.pickDate(1, 3, 2026);
        tap(form.tvCalendarEnd);
        Ui.pickDate(5, 4, 2026);
        assertEquals(form.getString(R.string.error_select), ShadowToast.getTextOfLatestToast());
        assertEquals("", form.tvCalendarEnd.getText().toString());
    }

    /**
     * Edit profile's Done wipes the old rows before the new prediction, and with no interstitial
     * loaded goes straight to Main on Settings. The wipe also empties greenDAO's notes; Main's Calendar
     * copies the Room notes back by the type saveData restyled them to, so a note made on a plain day that
     * is now a period day must be back there, where Add note looks for it to update or delete it.
     */
    @Test
    public void validEditWipesOldRowsRepredictsAndOpensSettings() {
        StartActivity first = open(false);
        fill(first, 1, 5, 28);
        tap(first.btnDone);
        next(first, MainActivity.class);
        AppTestSupport.storeNote("08/03/2026", 3, "note");

        StartActivity edit = open(true);
        assertEquals("01/03/2026", edit.tvCalendarStart.getText().toString());
        assertEquals("05/03/2026", edit.tvCalendarEnd.getText().toString());
        assertEquals("28", edit.etPeriod.getText().toString());
        assertEquals(View.VISIBLE, edit.layoutHead.getVisibility());
        fill(edit, 8, 12, 28);
        tap(edit.btnDone);
        Intent main = next(edit, MainActivity.class);

        assertTrue(edit.isFinishing());
        assertTrue(main.getBooleanExtra("edit", false));
        assertEquals(13 * 5, Utils.getPeriodDates().size());
        assertFalse(dates(Utils.getPeriodDates()).contains("01/03/2026"));
        assertTrue(dates(Utils.getPeriodDates()).contains("08/03/2026"));
        assertTrue(dates(Utils.getOvuLationDates()).contains("22/03/2026"));
        assertFalse(dates(Utils.getOvuLationDates()).contains("15/03/2026"));
        MainActivity opened = AppTestSupport.start(MainActivity.class, main);
        assertEquals(3, ((ViewPager) opened.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull("restyled note not restored", Utils.getEventDate("08/03/2026"));
    }

    private static StartActivity open(boolean edit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (edit) {
            intent.putExtra("edit", true);
        }
        return AppTestSupport.start(StartActivity.class, intent);
    }

    /** Picks a March 2026 start and end and a cycle length as a user does. */
    private static void fill(StartActivity form, int startDay, int endDay, int cycle) {
        tap(form.tvCalendarStart);
        Ui.pickDate(startDay, 3, 2026);
        tap(form.tvCalendarEnd);
        Ui.pickDate(endDay, 3, 2026);
        tap(form.etPeriod);
        Ui.pickCycle(cycle);
    }
}
