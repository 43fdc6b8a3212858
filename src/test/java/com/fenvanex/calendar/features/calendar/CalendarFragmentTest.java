/*
 * Builds the profile from the first of the current month, so the checked days fall at fixed
 * offsets: start+14 for the noted ovulation day and start+19 for the plain day. The tests drive
 * the calendar view's month grid directly. They find the GridView holding the noted day, locate a
 * cell by comparing each item's date string, then click or inspect that cell. Add note launches
 * are checked through the date and style extras of the intent Main recorded.
 */
package com.fenvanex.calendar.features.calendar;

import static com.fenvanex.calendar.AppTestSupport.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Calendar tab on a 28-day profile whose period began on the first of this month: day 15 is the ovulation day
 * and carries a note, day 20 is a normal day; both show only on this month's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Dates in the Utils string format: noted carries the stored note, and plain is a day the grid
     * draws no marker for.
     */
    private String noted;
    private String plain;
    private MainActivity main;
    /**
     * Root view of the Calendar page. Every view lookup in the tests starts from it.
     */
    private View page;

    @Before
    public void setUp() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        String start = Utils.convertCalendarToString(first);
        noted = Utils.addDate(start, 14);
        plain = Utils.addDate(start, 19);
        // storeProfile runs reset, which clears the Room tables, so the note must be stored after
        // it.
        AppTestSupport.storeProfile(start, 28);
        // Style 0 is the type the editor must receive when it opens from the noted day.
        AppTestSupport.storeNote(noted, 0, "headache");
        main = AppTestSupport.startMain();
        AppTestSupport.tap(main.findViewById(R.id.layout_calendar));
        page = AppTestSupport.page(main, CalendarFragment.class).getView();
    }

    @Test
    public void tappedDayShowsItsNoteOrTheAddRowAndOpensAddNoteForIt() {
        // Before any tap, the selected date is today.
        assertEquals(TODAY, text(R.id.tv_date));
        // Before any tap, the editor opens for today with today's type.
        AppTestSupport.tap(page.findViewById(TODAY.equals(noted) ? R.id.iv_editNote : R.id.rl_add_note));
        List<com.fenvanex.calendar.database.Date> today = Utils.getCurrentDates(TODAY);
        // The first stored date type for today, or 3 when today has none. The plain day below gets
        // the same 3.
        assertAddNote(TODAY, today.isEmpty() ? 3 : today.get(0).getDateType());

        tapDay(noted);
        assertEquals(noted, text(R.id.tv_date));
        // start+14 is the predicted ovulation day, shown as a high chance.
        assertEquals("HIGH - chance of getting pregnant", text(R.id.txt_status_period));
        assertEquals("headache", text(R.id.tv_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_edit_note).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_add_note).getVisibility());
        AppTestSupport.tap(page.findViewById(R.id.iv_editNote));
        assertAddNote(noted, 0);

        tapDay(plain);
        assertEquals(plain, text(R.id.tv_date));
        assertEquals("LOW - chance of getting pregnant", text(R.id.txt_status_period));
        assertEquals(View.GONE, page.findViewById(R.id.layout_edit_note).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_add_note).getVisibility());
        AppTestSupport.tap(page.findViewById(R.id.rl_add_note));
        assertAddNote(plain, 3);
    }

    @Test
    public void monthMarksPeriodFertileAndNotedOvulationDays() {
        // This is the period start again, computed back from noted.
        String start = Utils.addDate(noted, -14);
        assertEquals(R.drawable.ic_blood_new, icon(start));
        assertEquals(R.drawable.ic_blood_new, icon(Utils.addDate(start, 4)));
        // start+4 carries the blood marker and start+5 has none, matching the five-day period
        // storeProfile records.
        assertEquals(0, icon(Utils.addDate(start, 5)));
        // start+11 carries the fertile marker.
        assertEquals(R.drawable.ic_fre_new, icon(Utils.addDate(start, 11)));
        // The noted ovulation day carries the note heart.
        assertEquals(R.drawable.ic_note_heart, icon(noted));
        assertEquals(0, icon(plain));
    }

    /** The marker drawn on the given day's cell of this month's page, or 0 for none. */
    private int icon(String date) {
        ImageView icon = cell(date).findViewById(com.applandeo.materialcalendarview.R.id.dayIcon);
        // The drawable's resource id as Robolectric recorded it at creation. A hidden icon or a
        // missing drawable counts as 0.
        return icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null
                ? Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    /** Taps the given day on this month's page. */
    private void tapDay(String date) {
        GridView grid = thisMonth();
        int position = position(grid, date);
        // Calls the grid's item click listener with the cell view, as a real tap would. Idling the
        // looper then lets the page update the day details.
        grid.performItemClick(cell(date), position, grid.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private View cell(String date) {
        GridView grid = thisMonth();
        // getChildAt indexes only the views that are laid out, so the adapter position is shifted
        // by the first visible one.
        return grid.getChildAt(position(grid, date) - grid.getFirstVisiblePosition());
    }

    /** The month grid holding day 15, which no other month's page shows. */
    private GridView thisMonth() {
        // The pager also lays out grids for other months. Day 15 of this month lies only in this
        // month's grid, so searching for it picks the right one.
        GridView grid = gridWith(page, noted);
        assertNotNull(grid);
        return grid;
    }

    private static GridView gridWith(View view, String date) {
        if (view instanceof GridView) {
            // A grid is returned only if it holds the date. Otherwise the search goes on with the
            // next sibling.
            return position((GridView) view, date) >= 0 ? (GridView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = gridWith(((ViewGroup) view).getChildAt(i), date);
                if (grid != null) return grid;
            }
        }
        return null;
    }

    private static int position(GridView grid, String date) {
        for (int position = 0; position < grid.getCount(); position++) {
            Calendar day = Calendar.getInstance();
            // Each item is a Date. Converting it to the Utils string format makes it comparable
            // with the test's dates. The method returns -1 when the grid lacks the date.
            day.setTime((Date) grid.getItemAtPosition(position));
            if (Utils.convertCalendarToString(day).equals(date)) return position;
        }
        return -1;
    }

    private void assertAddNote(String date, int style) {
        Intent intent = AppTestSupport.next(main, AddNoteActivity.class);
        // The editor gets the day in the add_note DateModel and the day's type in style. A style
        // of -1 means that extra was missing.
        assertEquals(date, ((DateModel) intent.getSerializableExtra("add_note")).getDate());
        assertEquals(style, intent.getIntExtra("style", -1));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
