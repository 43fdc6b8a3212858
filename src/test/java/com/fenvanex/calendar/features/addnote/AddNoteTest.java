package com.fenvanex.calendar.features.addnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.features.start.StartMvpView;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Add note as the user reaches it: from Today's add and edit buttons and from the Calendar's add button, through
 * the sticker rows and the note field, to OK (both stores, back to Main) or Back (nothing saved).
 */
@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {

    private final String today = Utils.convertCalendarToString(Calendar.getInstance());

    @Before
    public void setUp() {
        // AsyncTasks (the profile's prediction, the sticker lists) run in place; their results wait on the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The Room instance is process-wide and outlives each test's Application.
        DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        saveProfile(Utils.addDate(today, -2));
    }

    @Test
    public void newNoteWithStickerAndTextShowsOnToday() {
        Activity addNote = openFromToday(R.id.img_add_note);
        RecyclerView bleeding = addNote.findViewById(R.id.rv_bleed);
        assertEquals(4, bleeding.getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) addNote.findViewById(R.id.rv_mood)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) addNote.findViewById(R.id.rv_weather)).getAdapter().getItemCount());

        tapSticker(bleeding, 1);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("cramps");
        Intent main = clickOk(addNote);

        assertFalse(main.getBooleanExtra("add_note", false));
        Event event = Utils.getEventDate(today);
        assertEquals("bleeding/2_light.png", event.getBleedingStatus());
        assertEquals("", event.getMoothStatus());
        assertEquals("cramps", event.getNote());
        // Today is the third day of the profile's period: the day's type travels in the "add_note" DateModel.
        assertEquals(1, event.getDateStyle());
        EventRoom room = roomNote();
        assertEquals(event.getId(), room.getId());
        assertEquals("bleeding/2_light.png", room.getBleedingStatus());
        assertEquals("cramps", room.getNote());

        View todayView = todayFragment(startMain(main)).getView();
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.layout_note).getVisibility());
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.layout_status).getVisibility());
        assertEquals("cramps", ((TextView) todayView.findViewById(R.id.txt_note)).getText().toString());
    }

    @Test
    public void editingNoteFromTodayChangesItInBothStores() {
        saveNoteFromToday(1, "cramps");

        Activity addNote = openFromToday(R.id.tv_edit);
        EditText text = addNote.findViewById(R.id.et_note);
        assertEquals("cramps", text.getText().toString());
        RecyclerView bleeding = addNote.findViewById(R.id.rv_bleed);
        assertTrue(isSelected(bleeding, 1));
        assertFalse(isSelected(bleeding, 0));

        tapSticker(addNote.findViewById(R.id.rv_mood), 2);
        text.setText("better");
        clickOk(addNote);

        assertEquals(1, Utils.getEventDates().size());
        Event event = Utils.getEventDate(today);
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
        saveNoteFromToday(-1, "pills");

        Activity addNote = openFromToday(R.id.tv_edit);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("");
        Intent main = clickOk(addNote);

        assertNull(Utils.getEventDate(today));
        assertNull(roomNote());
        View todayView = todayFragment(startMain(main)).getView();
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.img_add_note).getVisibility());
        assertEquals(View.GONE, todayView.findViewById(R.id.layout_note).getVisibility());
    }

    @Test
    public void noteFromCalendarReturnsToCalendarTab() {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        calendarFragment(main).getView().findViewById(R.id.rl_add_note).performClick();
        Activity addNote = startAddNote(Shadows.shadowOf(main).getNextStartedActivity());
        ((EditText) addNote.findViewById(R.id.et_note)).setText("headache");
        Intent back = clickOk(addNote);

        assertTrue(back.getBooleanExtra("add_note", false));
        assertEquals("headache", Utils.getEventDate(today).getNote());
        assertEquals("headache", roomNote().getNote());
        MainActivity again = startMain(back);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("headache", ((TextView) calendarFragment(again).getView().findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void backLeavesWithoutSaving() {
        Activity addNote = openFromToday(R.id.img_add_note);
        tapSticker(addNote.findViewById(R.id.rv_weather), 0);
        ((EditText) addNote.findViewById(R.id.et_note)).setText("unsaved");
        addNote.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(addNote.isFinishing());
        assertNull(Shadows.shadowOf(addNote).getNextStartedActivity());
        assertNull(Utils.getEventDate(today));
        assertNull(roomNote());
    }

    @Test
    public void okWithNothingEnteredCreatesNoNote() {
        clickOk(openFromToday(R.id.img_add_note));

        assertTrue(Utils.getEventDates().isEmpty());
        assertTrue(DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getAllEventRoom().isEmpty());
    }

    @Test
    public void anotherTapInARowReplacesTheSticker() {
        Activity addNote = openFromToday(R.id.img_add_note);
        RecyclerView weather = addNote.findViewById(R.id.rv_weather);
        tapSticker(weather, 0);
        tapSticker(weather, 3);

        assertFalse(isSelected(weather, 0));
        assertTrue(isSelected(weather, 3));
        clickOk(addNote);
        assertEquals("weather/4_stormy.png", Utils.getEventDate(today).getWeatherStatus());
        assertEquals("weather/4_stormy.png", roomNote().getWeatherStatus());
    }

    /** Adds today's note from Today's add button: the bleeding sticker at bleedingPosition (none if negative). */
    private static void saveNoteFromToday(int bleedingPosition, String note) {
        Activity addNote = openFromToday(R.id.img_add_note);
        if (bleedingPosition >= 0) tapSticker(addNote.findViewById(R.id.rv_bleed), bleedingPosition);
        ((EditText) addNote.findViewById(R.id.et_note)).setText(note);
        clickOk(addNote);
    }

    /** The profile as the intro saves it (HawkHelper fields, then StartPresenter.saveData): a 5-day period from start. */
    private void saveProfile(String start) {
        Application app = RuntimeEnvironment.getApplication();
        HawkHelper hawk = HawkHelper.getInstance(app);
        hawk.saveUserName("Anna");
        hawk.saveDateStart(start);
        hawk.saveDateEnd(Utils.addDate(start, 4));
        hawk.saveDayLength("28");
        hawk.saveFirstTime(false);
        StartPresenter presenter = new StartPresenter();
        presenter.attachView(new StartMvpView() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void showResult() {
            }
        });
        presenter.saveData(app, start, 14, 28, 4);
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static Fragment todayFragment(MainActivity main) {
        return fragment(main, TodayFragment.class);
    }

    private static Fragment calendarFragment(MainActivity main) {
        return fragment(main, CalendarFragment.class);
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts Main, clicks the given Today button and starts the screen it opens, with its sticker rows loaded. */
    private static Activity openFromToday(int buttonId) {
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        todayFragment(main).getView().findViewById(buttonId).performClick();
        return startAddNote(Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static Activity startAddNote(Intent intent) {
        assertEquals(AddNoteActivity.class.getName(), intent.getComponent().getClassName());
        Activity addNote = Robolectric.buildActivity(AddNoteActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return addNote;
    }

    private static void tapSticker(RecyclerView row, int position) {
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The adapter draws the selected sticker opaque and the others faded. */
    private static boolean isSelected(RecyclerView row, int position) {
        return row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_sticker).getAlpha() == 1f;
    }

    /** Clicks OK and returns the Main intent the screen started on its way out. */
    private static Intent clickOk(Activity addNote) {
        addNote.findViewById(R.id.bt_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(addNote.isFinishing());
        Intent main = Shadows.shadowOf(addNote).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    private EventRoom roomNote() {
        return DatabaseRoom.getInstance(RuntimeEnvironment.getApplication()).getDao().getEventRoomByDate(today);
    }
}
