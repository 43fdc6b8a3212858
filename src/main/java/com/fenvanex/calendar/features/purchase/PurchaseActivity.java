/*
 * Shows the offer screen, logs that it was shown, and wires two buttons. Back just closes the
 * screen, while buy hands the product id to the billing client and routes the result into
 * onPurchaseResult. That method either keeps the screen open with a short notice, or saves the
 * flag, logs the purchase and the screen it came from, and closes.
 */
package com.fenvanex.calendar.features.purchase;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;

import billing.BillingClientStub;

/**
 * Remove-ads offer for the product Constants.KEY_PRODUCE_ID. Started with the extra
 * Constants.KEY_PURCHARSE: Constants.FROMMAIN ("1") from Today, Constants.FROMSETTING ("2") from
 * Settings. A completed purchase stores EXTRA_REMOVE_ADS = true, which every screen reads to hide
 * its ads.
 */
public class PurchaseActivity extends AppCompatActivity {

    private AnalyticsManager analyticsManager;
    /**
     * Read once in onCreate; it is null when the intent carries no such extra.
     */
    private String origin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        analyticsManager = AnalyticsManager.getInstance();
        origin = getIntent().getStringExtra(Constants.KEY_PURCHARSE);
        analyticsManager.trackEvent(ManagerEvent.iapShow());

        findViewById(R.id.iv_purchase_back).setOnClickListener(view -> {
            analyticsManager.trackEvent(ManagerEvent.iapIconBackClick());
            finish();
        });
        findViewById(R.id.btn_purchase_buy_now).setOnClickListener(view -> {
            analyticsManager.trackEvent(ManagerEvent.iapIconBuynowClick());
            // The callback ignores the returned product id and passes on only the purchased flag.
            BillingClientStub.getInstance().launchPurchase(this, Constants.KEY_PRODUCE_ID,
                    (productId, purchased) -> onPurchaseResult(purchased));
        });
    }

    private void onPurchaseResult(boolean purchased) {
        if (!purchased) {
            Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
            return;
        }
        AppPreference.getInstance(this).setKeyRate(Constants.EXTRA_REMOVE_ADS, true);
        analyticsManager.trackEvent(ManagerEvent.iapBuyPurchased());
        // With an origin other than "1" or "2", or with no origin, no origin-specific event is
        // logged, only the generic purchase event above.
        if (Constants.FROMMAIN.equals(origin)) {
            analyticsManager.trackEvent(ManagerEvent.purchasedRemoveAdsMain());
        } else if (Constants.FROMSETTING.equals(origin)) {
            analyticsManager.trackEvent(ManagerEvent.purchasedRemoveAdsSettings());
        }
        finish();
    }
}
