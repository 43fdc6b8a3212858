/*
 * Exercises Main's Settings tab. The switch test starts a new Main for each check, so the state it
 * reads must come from storage rather than a surviving view: on by default, off after one tap, on
 * after another. The rows test taps each row on one page and reads the intent each row starts.
 * These are edit profile with the edit flag, other apps, purchase with origin "2", a share text, a
 * store link and a policy link.
 */
package com.fenvanex.calendar.features.setting;

import static com.fenvanex.calendar.AppTestSupport.next;
import static com.fenvanex.calendar.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.cross.CrossActivity;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.purchase.PurchaseActivity;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The Settings tab: the notification switch kept across launches, and the screens and intents its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * The store link that both the share text and the rate intent carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.fenvanex.calendar";

    @Before
    public void setUp() {
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, -3), 28);
    }

    @Test
    public void notificationSwitchIsStoredAndShownOnTheNextLaunch() {
        SwitchCompat notify = notifySwitch(settings(AppTestSupport.startMain()));
        // On by default for a freshly stored profile.
        assertTrue(notify.isChecked());
        tap(notify);
        // Read from a new Main, not the tapped view, so this checks the saved value.
        assertFalse(notifySwitch(settings(AppTestSupport.startMain())).isChecked());

        notify = notifySwitch(settings(AppTestSupport.startMain()));
        tap(notify);
        assertTrue(notifySwitch(settings(AppTestSupport.startMain())).isChecked());
    }

    @Test
    public void rowsOpenEditProfileOtherAppsRemoveAdsShareRateAndPolicy() {
        MainActivity main = AppTestSupport.startMain();
        View page = settings(main);

        tap(page.findViewById(R.id.ll_edit));
        // next returns the intent Main started for StartActivity; it must carry edit=true.
        Intent edit = next(main, StartActivity.class);
        assertTrue(edit.getBooleanExtra("edit", false));
        tap(page.findViewById(R.id.ll_our_app));
        next(main, CrossActivity.class);
        tap(page.findViewById(R.id.ll_premium));
        assertEquals("2", next(main, PurchaseActivity.class).getStringExtra("key_purcharse"));

        tap(page.findViewById(R.id.ll_share));
        // Started intents are taken in order, so each one is read right after its own tap.
        Intent share = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        tap(page.findViewById(R.id.ll_rate));
        Intent rate = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        tap(page.findViewById(R.id.ll_policy));
        Intent policy = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy/period-and-ovulation", policy.getDataString());
    }

    /** Opens the Settings tab and returns its page. */
    private static View settings(MainActivity main) {
        // The tab is tapped before the page is looked up, so the page can be selected and created.
        tap(main.findViewById(R.id.layout_setting));
        return AppTestSupport.page(main, SettingFragment.class).getView();
    }

    private static SwitchCompat notifySwitch(View page) {
        return page.findViewById(R.id.swNotify);
    }
}
