/*
 * Each test starts from a stored profile whose period began two days before today and drives the
 * app screen by screen. It opens Main, taps a Today or Calendar button, opens Add note from the
 * recorded intent, fills the form and taps OK or Back. Results are checked in the greenDAO store
 * through Utils, in the Room store through its DAO, and in a Main rebuilt from the intent Add note
 * started. The private helpers at the bottom keep this order: open, fill, clickOk, then inspect.
 */
package com.fenvanex.calendar.features.addnote;

import static com.fenvanex.calendar.AppTestSupport.TODAY;
import static com.fenvanex.calendar.AppTestSupport.next;
import static com.fenvanex.calendar.AppTestSupport.open;
import static com.fenvanex.calendar.AppTestSupport.page;
import static com.fenvanex.calendar.AppTestSupport.start;
import static com.fenvanex.calendar.AppTestSupport.startMain;
import static com.fenvanex.calendar.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.setting.SettingFragment;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.features.start.Ui;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Add note as the user reaches it: from Today's add and edit buttons and from the Calendar's add button, through
 * the sticker rows and the note field, to OK (both stores, back to Main) or Back (nothing saved).
 */
@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {

    @Before
    public void setUp() {
        // storeProfile sets the end to start+4, so today, at start+2, lies inside the period. It
        // also runs reset, so every test begins with empty stores.
        AppTestSupport.storeProfile(Utils.addDate(TODAY, -2), 28);
    }

    @Test
    public void newNoteWithStickerAndTextShowsOnToday() {
        Activity addNote = openFromToday(R.id.img_add_note);
        RecyclerView bleeding = addNote.findViewById(R.id.rv_bleed);
        // Four bleeding stickers and seven each for mood and weather. The sticker positions tapped
        // below must stay under these counts.
        assertEquals(4, bleeding.getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) addNote.findViewById(R.id.rv_mood)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) addNote.findViewById(R.id.rv_weather)).getAdapter().getItemCount());

        tapSticker(bleeding, 1);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("cramps");
        Intent main = clickOk(addNote);

        // Add note opened from Today leaves the add_note flag off for Main. The Calendar path sets
        // it to true.
        assertFalse(main.getBooleanExtra("add_note", false));
        Event event = Utils.getEventDate(TODAY);
        assertEquals("bleeding/2_light.png", event.getBleedingStatus());
        assertEquals("", event.getMoothStatus());
        assertEquals("cramps", event.getNote());
        // Today is the third day of the profile's period: the day's type travels in the "add_note" DateModel.
        assertEquals(1, event.getDateStyle());
        EventRoom room = roomNote();
        // The Room copy carries the greenDAO event's id, so the two rows stay paired.
        assertEquals(event.getId(), room.getId());
        assertEquals("bleeding/2_light.png", room.getBleedingStatus());
        assertEquals("cramps", room.getNote());

        // Main is rebuilt from the intent Add note started, where the user would land. Today must
        // now show the note and status rows.
        View todayView = page(start(MainActivity.class, main), TodayFragment.class).getView();
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.layout_note).getVisibility());
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.layout_status).getVisibility());
        assertEquals("cramps", ((TextView) todayView.findViewById(R.id.txt_note)).getText().toString());
    }

    @Test
    public void editingNoteFromTodayChangesItInBothStores() {
        saveNoteFromToday(1, "cramps");

        // The edit button opens the same editor, loaded with the stored note's text and selected
        // sticker.
        Activity addNote = openFromToday(R.id.tv_edit);
        EditText text = addNote.findViewById(R.id.et_note);
        assertEquals("cramps", text.getText().toString());
        RecyclerView bleeding = addNote.findViewById(R.id.rv_bleed);
        // Position 1 opaque and position 0 faded shows that the earlier bleeding pick was
        // restored.
        assertTrue(isSelected(bleeding, 1));
        assertFalse(isSelected(bleeding, 0));

        tapSticker(addNote.findViewById(R.id.rv_mood), 2);
        text.setText("better");
        clickOk(addNote);

        // Still one event: the edit replaces today's note instead of adding one. The untouched
        // bleeding sticker keeps its value, and the mood sticker at position 2 is added.
        assertEquals(1, Utils.getEventDates().size());
        Event event = Utils.getEventDate(TODAY);
        assertEquals("bleeding/2_light.png", event.getBleedingStatus());
        assertEquals("mood/3_sad.png", event.getMoothStatus());
        assertEquals("better", event.getNote());
        List<EventRoom> rooms = DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllEventRoom();
        assertEquals(1, rooms.size());
        assertEquals("mood/3_sad.png", rooms.get(0).getMoothStatus());
        assertEquals("better", rooms.get(0).getNote());
    }

    @Test
    public void emptyingNoteRemovesItFromBothStoresAndToday() {
        // -1 skips the bleeding sticker, so the note is text only, and emptying that text leaves
        // nothing to keep.
        saveNoteFromToday(-1, "pills");

        Activity addNote = openFromToday(R.id.tv_edit);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("");
        Intent main = clickOk(addNote);

        // A note with empty text and no sticker is removed from both stores, not saved blank.
        assertNull(Utils.getEventDate(TODAY));
        assertNull(roomNote());
        View todayView = page(start(MainActivity.class, main), TodayFragment.class).getView();
        // With no note, Today shows its add button again and hides the note row.
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.img_add_note).getVisibility());
        assertEquals(View.GONE, todayView.findViewById(R.id.layout_note).getVisibility());
    }

    @Test
    public void noteFromCalendarReturnsToCalendarTab() {
        MainActivity main = startMain();
        // Main's bottom item switches to the Calendar tab. Before any day tap, its add row opens
        // the editor for today.
        tap(main.findViewById(R.id.layout_calendar));
        tap(page(main, CalendarFragment.class).getView().findViewById(R.id.rl_add_note));
        Activity addNote = open(main, AddNoteActivity.class);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("headache");
        Intent back = clickOk(addNote);

        // From the Calendar, OK sets add_note to true, so the rebuilt Main opens on pager index 1,
        // the Calendar. That page's status then shows the new note.
        assertTrue(back.getBooleanExtra("add_note", false));
        assertEquals("headache", Utils.getEventDate(TODAY).getNote());
        assertEquals("headache", roomNote().getNote());
        MainActivity again = start(MainActivity.class, back);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("headache", ((TextView) page(again, CalendarFragment.class).getView().findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void backLeavesWithoutSaving() {
        Activity addNote = openFromToday(R.id.img_add_note);
        tapSticker(addNote.findViewById(R.id.rv_weather), 0);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("unsaved");
        // Back finishes the screen without starting Main. Neither store gets a row, despite the
        // sticker and the text entered.
        tap(addNote.findViewById(R.id.iv_back));

        assertTrue(addNote.isFinishing());
        assertNull(Shadows.shadowOf(addNote).getNextStartedActivity());
        assertNull(Utils.getEventDate(TODAY));
        assertNull(roomNote());
    }

    @Test
    public void okWithNothingEnteredCreatesNoNote() {
        // OK with no sticker and empty text stores nothing in either store.
        clickOk(openFromToday(R.id.img_add_note));

        assertTrue(Utils.getEventDates().isEmpty());
        assertTrue(DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllEventRoom().isEmpty());
    }

    @Test
    public void anotherTapInARowReplacesTheSticker() {
        Activity addNote = openFromToday(R.id.img_add_note);
        RecyclerView weather = addNote.findViewById(R.id.rv_weather);
        // A row holds at most one selection. The second tap moves it from position 0 to position
        // 3, and only the latter's file name is saved.
        tapSticker(weather, 0);
        tapSticker(weather, 3);

        assertFalse(isSelected(weather, 0));
        assertTrue(isSelected(weather, 3));
        clickOk(addNote);
        assertEquals("weather/4_stormy.png", Utils.getEventDate(TODAY).getWeatherStatus());
        assertEquals("weather/4_stormy.png", roomNote().getWeatherStatus());
    }

    /**
     * After a profile edit the Calendar restores each Room note under a new greenDAO id. An edit of
     * that note must replace the day's Room row, not add a second one that the next restore turns into a second
     * greenDAO event (Utils.getEventDate then throws on OK).
     */
    @Test
    public void noteEditedBetweenTwoProfileEditsStaysOneNotePerDay() {
        saveNoteFromToday(-1, "first");
        // Start three days ago, end tomorrow, cycle 28. editProfile ends on the Calendar tab,
        // where the restore described above happens.
        editProfile(-3, 1, 28);
        editNoteFromToday("second");
        // After the first restore and edit, Room must still hold exactly one row for today.
        assertEquals(1, DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllEventRoom().size());
        // Different start, end and cycle from the first edit, so the profile changes a second time
        // before the last edit.
        editProfile(-5, -1, 30);
        editNoteFromToday("third");

        assertEquals("third", Utils.getEventDate(TODAY).getNote());
        List<EventRoom> rooms = DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllEventRoom();
        assertEquals(1, rooms.size());
        assertEquals("third", rooms.get(0).getNote());
    }

    /** A note on a day in no predicted list can still be emptied away after a profile edit. */
    @Test
    public void normalDayNoteCanBeDeletedAfterAProfileEdit() {
        // Today is day 21 of a 28-day cycle whose period ended 16 days ago. The second edit shifts
        // the period by one day, so a restore runs on a changed profile.
        editProfile(-20, -16, 28);
        saveNoteFromToday(-1, "tired");
        editProfile(-21, -17, 28);
        // Empty text with no sticker must still delete the note after the restore has given it a
        // new greenDAO id.
        editNoteFromToday("");
        assertNull(Utils.getEventDate(TODAY));
        assertNull(roomNote());
    }

    /** Settings, Edit profile: start and end days from today and the cycle, Done, then Main's Calendar tab. */
    private static void editProfile(int startOffset, int endOffset, int cycle) {
        // Starts a fresh Main each time. The Settings tab's edit row opens StartActivity, whose
        // pickers are answered through Ui.
        MainActivity main = startMain();
        tap(main.findViewById(R.id.layout_setting));
        tap(page(main, SettingFragment.class).getView().findViewById(R.id.ll_edit));
        StartActivity form = open(main, StartActivity.class);
        tap(form.findViewById(R.id.tv_calendar_start));
        pickDate(startOffset);
        tap(form.findViewById(R.id.tv_calendar_end));
        pickDate(endOffset);
        tap(form.findViewById(R.id.et_period_length));
        // Each Ui pick answers the picker the tap just before it opened, so each pick must follow
        // its tap.
        Ui.pickCycle(cycle);
        tap(form.findViewById(R.id.btn_done));
        // Done starts Main. Switching it to the Calendar tab is the step that restores the notes.
        tap(open(form, MainActivity.class).findViewById(R.id.layout_calendar));
    }

    private static void pickDate(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Calendar months count from 0, so one is added to the month. The day and year are passed
        // as read.
        Ui.pickDate(day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
    }

    private static void editNoteFromToday(String note) {
        Activity addNote = openFromToday(R.id.tv_edit);
        ((EditText) addNote.findViewById(R.id.et_note)).setText(note);
        clickOk(addNote);
    }

    /** Adds today's note from Today's add button: the bleeding sticker at bleedingPosition (none if negative). */
    private static void saveNoteFromToday(int bleedingPosition, String note) {
        Activity addNote = openFromToday(R.id.img_add_note);
        if (bleedingPosition >= 0) tapSticker(addNote.findViewById(R.id.rv_bleed), bleedingPosition);
        ((EditText) addNote.findViewById(R.id.et_note)).setText(note);
        clickOk(addNote);
    }

    /** Starts Main, clicks the given Today button and starts the screen it opens, with its sticker rows loaded. */
    private static Activity openFromToday(int buttonId) {
        MainActivity main = startMain();
        // page() fails unless Main is showing Today, its first page, after start.
        tap(page(main, TodayFragment.class).getView().findViewById(buttonId));
        return open(main, AddNoteActivity.class);
    }

    private static void tapSticker(RecyclerView row, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // such a position fails here with a NullPointerException.
        tap(row.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The adapter draws the selected sticker opaque and the others faded. */
    private static boolean isSelected(RecyclerView row, int position) {
        // Compared exactly with 1f, so any fade below full opacity reads as not selected.
        return row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_sticker).getAlpha() == 1f;
    }

    /** Clicks OK and returns the Main intent the screen started on its way out. */
    private static Intent clickOk(Activity addNote) {
        tap(addNote.findViewById(R.id.bt_ok));
        // OK must finish the screen. next() then checks that the intent it started targets
        // MainActivity.
        assertTrue(addNote.isFinishing());
        return next(addNote, MainActivity.class);
    }

    private static EventRoom roomNote() {
        // Today's Room row, looked up by date, or null when none is stored.
        return DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getEventRoomByDate(TODAY);
    }
}
