package com.fenvanex.calendar.features.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * Ads: the Facebook banner fails, the AdMob banner takes its place and fails too, and the ad area is
 * hidden; with no interstitial loaded, Edit profile's Done goes straight to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerFallbackTest {

    @Before
    public void setUp() {
        AppScreens.freshAppWithProfile();
    }

    @Test
    public void mainFallsBackToAdMobThenHidesTheAdArea() {
        assertFellBackAndHidden(AppScreens.startMain());
    }

    @Test
    public void addNoteFallsBackToAdMobThenHidesItsShownAdArea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class);
        intent.putExtra("add_note", new DateModel(Utils.convertCalendarToString(Calendar.getInstance()), 3));
        assertFellBackAndHidden(AppScreens.start(AddNoteActivity.class, intent));
    }

    @Test
    public void editProfileFallsBackAndDoneGoesToMainWithoutAnInterstitial() {
        MainActivity main = AppScreens.startMain();
        main.findViewById(R.id.ll_edit).performClick();
        StartActivity edit = AppScreens.start(StartActivity.class, shadowOf(main).getNextStartedActivity());
        assertFellBackAndHidden(edit);

        edit.findViewById(R.id.txt_done).performClick();
        AppScreens.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("edit", false));
        assertTrue(edit.isFinishing());
    }

    private static void assertFellBackAndHidden(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.layoutBannerAds);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_ads).getVisibility());
    }
}
