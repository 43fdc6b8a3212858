package com.fenvanex.calendar.features.today;

import static com.fenvanex.calendar.AppTestSupport.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.Utils;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Today's page on a stored 28-day profile with a five-day period, for start dates relative to today: the texts,
 * the week strip, and the status and countdown rules at the edges of the cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayFragmentTest {

    @Test
    public void secondPeriodDayShowsCountdownsAndWeekStripThatOpensCalendar() {
        AppTestSupport.storeProfile(Utils.addDate(TODAY, -1), 28);
        MainActivity main = AppTestSupport.startMain();
        View page = AppTestSupport.page(main, TodayFragment.class).getView();

        assertEquals(TODAY, text(page, R.id.tv_date));
        assertEquals("Period | hidden | 27 days until next Period | 13 days until Ovulation Day | DAY 02", texts(page));
        assertEquals(28 - 13, ((ProgressBar) page.findViewById(R.id.progress_next_ovu)).getProgress());

        // Monday to Sunday; today is selected, the other days of the period (yesterday to today + 3) highlighted.
        RecyclerView strip = page.findViewById(R.id.calendar_view);
        int todayIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(7, strip.getAdapter().getItemCount());
        for (int position = 0; position < 7; position++) {
            int offset = position - todayIndex;
            int expected = offset == 0 ? R.layout.item_calendar_selected
                    : offset >= -1 && offset <= 3 ? R.layout.item_calendar_highlight : R.layout.item_calendar;
            assertEquals("day " + offset, expected, strip.getAdapter().getItemViewType(position));
        }

        AppTestSupport.tap(strip.findViewHolderForAdapterPosition(todayIndex).itemView);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_calendar).getVisibility());
    }

    @Test
    public void fertileDayCountsDownToTheFirstOvulation() {
        assertEquals("Fertile window | Medium chance of Getting pregnant | 16 days until next Period"
                + " | 2 days until Ovulation Day | DAY 13", todayPage(12));
    }

    @Test
    public void ovulationDayCountsDownToTheNextCycleOvulation() {
        assertEquals("Ovulation day | High chance of Getting pregnant | 14 days until next Period"
                + " | 28 days until Ovulation Day | DAY 15", todayPage(14));
    }

    @Test
    public void lastDayOfCycleIsANormalDayOneDayBeforeThePeriod() {
        assertEquals("Normal day | Low chance of Getting pregnant | 1 days until next Period"
                + " | 15 days until Ovulation Day | DAY 28", todayPage(27));
    }

    @Test
    public void firstDayOfNextCycleStartsTheCountsAgain() {
        assertEquals("Period | hidden | 28 days until next Period | 14 days until Ovulation Day | DAY 01",
                todayPage(28));
    }

    /** The fertile day's page when the clocks went forward five days ago, after the period began. */
    @Test
    public void springClockChangeSinceThePeriodBeganCostsNoDay() {
        TimeZone zone = TimeZone.getDefault();
        Calendar change = Calendar.getInstance();
        change.add(Calendar.DAY_OF_MONTH, -5);
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DAY_OF_MONTH, 60);
        // Summer time from five days ago until two months ahead, at this machine's offset now, so today stays today.
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) - 3600000, "Spring",
                change.get(Calendar.MONTH), change.get(Calendar.DAY_OF_MONTH), 0, 7200000,
                back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH), 0, 7200000));
        try {
            fertileDayCountsDownToTheFirstOvulation();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Opened first on day 5 of the third cycle, then again: every count runs from that cycle's own start. */
    @Test
    public void laterCycleCountsFromItsOwnStart() {
        String third = "Period | hidden | 24 days until next Period | 10 days until Ovulation Day | DAY 05";
        assertEquals(third, todayPage(60));
        assertEquals(third, texts(AppTestSupport.page(AppTestSupport.startMain(), TodayFragment.class).getView()));
    }

    /** The last stored ovulation day, in the 20th cycle, still opens the page. */
    @Test
    public void lastStoredOvulationDayOpensThePage() {
        assertTrue(todayPage(19 * 28 + 14).endsWith("| DAY 15"));
    }

    /** The page leaves the event bus with its view, so a closed Main leaves none behind. */
    @Test
    public void closedMainLeavesNoTodayPageOnTheEventBus() {
        AppTestSupport.storeProfile(TODAY, 28);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TodayFragment today = AppTestSupport.page(main.get(), TodayFragment.class);
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(today));
    }

    /** Today's status, pregnancy chance, both countdowns and cycle day, for a period that began days ago. */
    private static String todayPage(int daysSinceStart) {
        AppTestSupport.storeProfile(Utils.addDate(TODAY, -daysSinceStart), 28);
        return texts(AppTestSupport.page(AppTestSupport.startMain(), TodayFragment.class).getView());
    }

    private static String texts(View page) {
        String chance = page.findViewById(R.id.layout_pregnant_status).getVisibility() == View.VISIBLE
                ? text(page, R.id.txt_next_baby) : "hidden";
        return String.join(" | ", text(page, R.id.txt_status_period), chance, text(page, R.id.txt_next_cirlce),
                text(page, R.id.txt_next_ovu), text(page, R.id.txt_number_period));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
