/*
 * Stand-in for the app store's billing service, which is not served here. It sells nothing:
 * every purchase is answered as unpaid. Only a test can change that, by installing a subclass
 * whose isPaid() returns true through setInstance.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BillingClientStub {

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean purchased);
    }

    private static BillingClientStub sInstance;

    protected BillingClientStub() {
    }

    public static BillingClientStub getInstance() {
        if (sInstance == null) {
            sInstance = new BillingClientStub();
        }
        return sInstance;
    }

    /**
     * For tests only: replaces the shared instance (null restores the unpaid one).
     */
    public static void setInstance(BillingClientStub instance) {
        sInstance = instance;
    }

    /**
     * Whether a purchase goes through. The stand-in never takes payment.
     */
    protected boolean isPaid() {
        return false;
    }

    /**
     * Answers later on the main thread, as a store's purchase flow would.
     */
    public void launchPurchase(Activity activity, String productId, PurchaseListener listener) {
        final boolean purchased = isPaid();
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(productId, purchased));
    }
}
