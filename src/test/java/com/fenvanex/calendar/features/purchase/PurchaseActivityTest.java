/*
 * Tests the remove-ads purchase from both entry points in Main. buyNowFrom opens the offer from
 * Today's icon or from the Settings premium row and checks the origin extra. It then starts
 * PurchaseActivity with that intent and taps Buy now. By default the billing stub answers unpaid;
 * one test installs PaidBilling instead, then checks the stored EXTRA_REMOVE_ADS flag, the
 * analytics event logged, and that a new Main shows no ad parts.
 */
package com.fenvanex.calendar.features.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import billing.BillingClientStub;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /** A store that takes the payment: only these tests may answer paid. */
    private static class PaidBilling extends BillingClientStub {
        @Override
        protected boolean isPaid() {
            return true;
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, -3), 28);
    }

    @Test
    public void buyNowFromTodayEndsUnpaidSaysSoAndAdsStay() {
        PurchaseActivity purchase = buyNowFrom(R.id.img_remove_ads, "1");

        // Unpaid: a toast reports it, the flag stays false and the offer screen stays open.
        assertEquals(purchase.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(removeAds());
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void paidPurchaseFromSettingsHidesEveryAdPartFromThenOn() {
        // Installed before buyNowFrom starts PurchaseActivity.
        BillingClientStub.setInstance(new PaidBilling());
        PurchaseActivity purchase = buyNowFrom(R.id.ll_premium, "2");

        assertTrue(removeAds());
        assertTrue(purchase.isFinishing());
        // The origin picks the purchase event: "2" is Settings', never Today's.
        List<String> events = ShadowLog.getLogsForTag("AnalyticsManager").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // Events are read from the log under the AnalyticsManager tag, one message per event.
        assertTrue(events.contains("SettingScr_iconRemoveads_purchased"));
        assertFalse(events.contains("MainScr_iconremoveads_Click_purchased"));

        // A fresh Main launched after the purchase reads the stored flag, so this checks the
        // effect persists and not just the open screens.
        MainActivity after = AppTestSupport.startMain();
        assertEquals(View.GONE, after.findViewById(R.id.img_remove_ads).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.ll_premium).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.layout_ads).getVisibility());
        // No banner was created, so no ad was requested.
        assertEquals(0, ((ViewGroup) after.findViewById(R.id.layoutBannerAds)).getChildCount());
    }

    /** Opens the offer from the given Main view (Today's icon or the Settings row), checks its origin, buys. */
    private static PurchaseActivity buyNowFrom(int viewId, String origin) {
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tap(main.findViewById(viewId));
        Intent offer = AppTestSupport.next(main, PurchaseActivity.class);
        // "1" comes from Today's icon and "2" from the Settings row, as the two tests show.
        assertEquals(origin, offer.getStringExtra("key_purcharse"));
        PurchaseActivity purchase = AppTestSupport.start(PurchaseActivity.class, offer);
        AppTestSupport.tap(purchase.findViewById(R.id.btn_purchase_buy_now));
        return purchase;
    }

    private static boolean removeAds() {
        // False when the flag was never stored.
        return AppPreference.getInstance(RuntimeEnvironment.getApplication()).getKeyRate("EXTRA_REMOVE_ADS", false);
    }
}
