/*
 * Tests Main's four-tab navigation and the exit-rating flow. Each exit attempt is a freshly
 * launched Main that receives a back press on Today. The rate counter in AppPreference persists
 * across launches, so the first two attempts finish the activity and the third keeps it open with
 * the rating dialog. Tests either count real exits or preset the counter to 2 through atThirdExit,
 * then tap the dialog's rating and feedback views and read the started intent. ShadowDialog's
 * latest-dialog handle shows whether a new dialog was created.
 */
package com.fenvanex.calendar.features.mainn;

import static com.fenvanex.calendar.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.question.QuestionFragment;
import com.fenvanex.calendar.features.setting.SettingFragment;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Main's tab bar and back rules, and the rating dialog that every third exit attempt from Today shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Seeds a profile three days into a 28-day cycle so Main has data to show.
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, -3), 28);
    }

    @Test
    public void eachTabOpensAndHighlightsItsPageAndBackReturnsToToday() {
        MainActivity main = AppTestSupport.startMain();
        // The four arrays share one index order: 0 Today, 1 Calendar, 2 Question, 3 Setting. This
        // matches the ViewPager positions asserted below.
        View[] tabs = {main.layoutToday, main.layoutCalendar, main.layoutQuestion, main.layoutSetting};
        View[] lines = {main.lineToday, main.lineCalendar, main.lineQuestion, main.lineSetting};
        TextView[] labels = {main.tvToday, main.tvCalendar, main.tvQuestion, main.tvSetting};
        List<Class<? extends Fragment>> pages =
                Arrays.asList(TodayFragment.class, CalendarFragment.class, QuestionFragment.class, SettingFragment.class);
        int active = main.getResources().getColor(R.color.light_blue);
        int inactive = main.getResources().getColor(R.color.colorgray);

        // Visits 1, 2, 3 and then 0, so the Today tab is also checked after it has been left, not
        // only in its initial state.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tap(tabs[tab]);
            assertEquals(tab, main.viewPager.getCurrentItem());
            AppTestSupport.page(main, pages.get(tab));
            // Only the tapped tab has a visible underline and a light-blue label. Every other
            // tab's line is INVISIBLE rather than GONE, and its label is gray.
            for (int other = 0; other < 4; other++) {
                assertEquals(other == tab ? View.VISIBLE : View.INVISIBLE, lines[other].getVisibility());
                assertEquals(other == tab ? active : inactive, labels[other].getCurrentTextColor());
            }
        }

        tap(main.layoutSetting);
        // Back from a tab other than Today returns to Today instead of finishing.
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.lineToday.getVisibility());
        assertEquals(View.INVISIBLE, main.lineSetting.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void everyThirdExitShowsRatingDialogAndExcellentOpensStoreOnce() {
        // The first two attempts finish Main; the third stays open for the dialog.
        assertTrue(exitAttempt().isFinishing());
        assertTrue(exitAttempt().isFinishing());
        MainActivity third = exitAttempt();
        assertFalse(third.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Excellent followed by the feedback button opens the app's store page, closes the dialog,
        // and stops the prompt from then on.
        tap(dialog.findViewById(R.id.layout_excellent));
        tap(dialog.findViewById(R.id.layout_feedback));
        Intent store = Shadows.shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvanex.calendar", store.getDataString());
        assertFalse(dialog.isShowing());

        // Never asked again: the next third attempt exits without a dialog.
        exitAttempt();
        exitAttempt();
        assertTrue(exitAttempt().isFinishing());
        // The same dialog object as before means none of the later attempts created a new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingDialogCloseStaysLaterExitsBadAsksForHelpAgainGoodNeverAgain() {
        MainActivity main = atThirdExit();
        // Close dismisses the dialog and keeps Main open.
        tap(ratingDialog().findViewById(R.id.img_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());

        main = atThirdExit();
        // Later dismisses the dialog and lets Main exit.
        tap(ratingDialog().findViewById(R.id.layout_later));
        assertTrue(main.isFinishing());

        main = atThirdExit();
        Dialog bad = ratingDialog();
        tap(bad.findViewById(R.id.layout_bad));
        tap(bad.findViewById(R.id.layout_feedback));
        // A bad rating sends a chooser for a help email and does not stop the prompt.
        assertEquals("Ask for help", mailSubject(main));

        main = atThirdExit();
        Dialog good = ratingDialog();
        // A different dialog object shows that the bad rating left the prompt active.
        assertNotSame(bad, good);
        tap(good.findViewById(R.id.layout_good));
        tap(good.findViewById(R.id.layout_feedback));
        assertEquals("Give suggestion", mailSubject(main));

        // After a good rating, even a preset third exit finishes Main without a new dialog.
        assertTrue(atThirdExit().isFinishing());
        assertSame(good, ShadowDialog.getLatestDialog());
    }

    /** A launch of Main and a back press on Today. */
    private static MainActivity exitAttempt() {
        MainActivity main = AppTestSupport.startMain();
        main.onBackPressed();
        return main;
    }

    /** An exit attempt after two that left the app. */
    private static MainActivity atThirdExit() {
        // Stores 2 under the count key, so the next back press counts as the third attempt.
        AppPreference.getInstance(RuntimeEnvironment.getApplication()).setKeyShowRate("KEY_MAX_COUNT_RATE", 2);
        return exitAttempt();
    }

    private static Dialog ratingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Feedback goes out as a chooser wrapping an ACTION_SEND mail intent. This unwraps the chooser
     * and returns the mail's subject.
     */
    private static String mailSubject(MainActivity main) {
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        return mail.getStringExtra(Intent.EXTRA_SUBJECT);
    }
}
