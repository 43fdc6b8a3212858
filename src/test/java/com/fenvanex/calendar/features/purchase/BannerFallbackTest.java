/*
 * Checks the banner fallback on three screens that carry ads: Main, AddNote opened with a
 * DateModel extra, and StartActivity opened through the Settings edit row. Each test relies on
 * both banners failing to load, then uses one shared helper to assert that the banner container
 * ends with a single AdMob AdView and that the surrounding ad layout is GONE.
 */
package com.fenvanex.calendar.features.purchase;

import static com.fenvanex.calendar.AppTestSupport.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvanex.calendar.AppTestSupport;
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

/**
 * Ads: on each screen with a banner, the Facebook banner fails, the AdMob banner takes its place and
 * fails too, and the ad area is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerFallbackTest {

    @Before
    public void setUp() {
        // Seeds a profile so Main and the edit screen open with data.
        AppTestSupport.storeProfile(Utils.addDate(TODAY, -3), 28);
    }

    @Test
    public void mainFallsBackToAdMobThenHidesTheAdArea() {
        assertFellBackAndHidden(AppTestSupport.startMain());
    }

    @Test
    public void addNoteFallsBackToAdMobThenHidesItsShownAdArea() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class);
        // AddNote reads the date it opens for from the "add_note" extra.
        intent.putExtra("add_note", new DateModel(TODAY, 3));
        assertFellBackAndHidden(AppTestSupport.start(AddNoteActivity.class, intent));
    }

    @Test
    public void editProfileFallsBackToAdMobThenHidesTheAdArea() {
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tap(main.findViewById(R.id.ll_edit));
        assertFellBackAndHidden(AppTestSupport.open(main, StartActivity.class));
    }

    private static void assertFellBackAndHidden(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.layoutBannerAds);
        // Exactly one child, an AdView, so the first banner is no longer in the container and only
        // its replacement remains.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // The outer ad area is hidden, not just left empty.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_ads).getVisibility());
    }
}
