package com.fenvanex.calendar.features.start;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenvanex.calendar.features.start.Ui.click;
import static com.fenvanex.calendar.features.start.Ui.dates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 7's profile form (StartActivity): its refusals, and Edit profile's Done. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormTest {

    /**
     * Edit mode hands "EDIT_PROFIRE" from one AppPreference singleton to the other; each test has a new
     * Application, so singletons left from an earlier test would read another test's preferences.
     */
    @Before
    public void newPreferences() {
        com.fenvanex.calendar.util.AppPreference.sInstance = null;
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.sInstance = null;
    }

    @Test
    public void doneRefusesEmptyFieldAndCycleOver40() {
        StartActivity form = open(false);
        click(form.btnDone);
        assertShowing("Please fill in all the information.");

        fill(form, 1, 5, 45);
        click(form.btnDone);
        assertShowing(form.getString(R.string.error_length_cycle));
        assertTrue(Utils.getPeriodDates().isEmpty());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void endMoreThan30DaysAfterStartIsRefused() {
        StartActivity form = open(false);
        click(form.tvCalendarStart);
        Ui.pickDate(1, 3, 2026);
        click(form.tvCalendarEnd);
        Ui.pickDate(5, 4, 2026);
        assertEquals(form.getString(R.string.error_select), ShadowToast.getTextOfLatestToast());
        assertEquals("", form.tvCalendarEnd.getText().toString());
    }

    /**
     * Issue 4: Edit profile's Done wipes the old rows before the new prediction, and returns to Main on
     * Settings. The wipe also empties greenDAO's notes; Main's Calendar copies the Room notes back by the
     * type saveData restyled them to, so a note made on a plain day that is now a period day must be
     * back there, where Add note looks for it to update or delete it.
     */
    @Test
    public void validEditWipesOldRowsRepredictsAndOpensSettings() throws Exception {
        StartActivity first = open(false);
        fill(first, 1, 5, 28);
        click(first.btnDone);
        Ui.awaitStarted(first);
        addNote("08/03/2026", 3);

        StartActivity edit = open(true);
        assertEquals("01/03/2026", edit.tvCalendarStart.getText().toString());
        assertEquals("05/03/2026", edit.tvCalendarEnd.getText().toString());
        assertEquals("28", edit.etPeriod.getText().toString());
        assertEquals(View.VISIBLE, edit.layoutHead.getVisibility());
        fill(edit, 8, 12, 28);
        click(edit.btnDone);
        Intent main = Ui.awaitStarted(edit);

        assertTrue(main.getBooleanExtra("edit", false));
        assertEquals(13 * 5, Utils.getPeriodDates().size());
        assertFalse(dates(Utils.getPeriodDates()).contains("01/03/2026"));
        assertTrue(dates(Utils.getPeriodDates()).contains("08/03/2026"));
        assertTrue(dates(Utils.getOvuLationDates()).contains("22/03/2026"));
        assertFalse(dates(Utils.getOvuLationDates()).contains("15/03/2026"));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(3, ((ViewPager) opened.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull("restyled note not restored", Utils.getEventDate("08/03/2026"));
    }

    private static StartActivity open(boolean edit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        if (edit) {
            intent.putExtra("edit", true);
        }
        return Robolectric.buildActivity(StartActivity.class, intent).setup().visible().get();
    }

    /** Picks a March 2026 start and end and a cycle length as a user does. */
    private static void fill(StartActivity form, int startDay, int endDay, int cycle) {
        click(form.tvCalendarStart);
        Ui.pickDate(startDay, 3, 2026);
        click(form.tvCalendarEnd);
        Ui.pickDate(endDay, 3, 2026);
        click(form.etPeriod);
        Ui.pickCycle(cycle);
    }

    /** A note in both stores as Add note writes it (Room copy keeps the greenDAO id). */
    private static void addNote(String date, int style) {
        Event event = new Event();
        event.setDate(date);
        event.setStyle(style);
        event.setDateStyle(style);
        event.setNote("note");
        event.setBleedingStatus("");
        event.setMoothStatus("");
        event.setWeatherStatus("");
        DataManager.query().getEventDao().save(event);
        EventRoom room = new EventRoom(event.getId(), date, style, "", "", "", "note", style, true);
        DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().insertEvent(room);
    }

    private static void assertShowing(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.txtInfo)).getText().toString());
    }
}
