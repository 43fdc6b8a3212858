/*
 * Captures the install referrer when the Play Store referrer broadcast arrives and saves it as a
 * ReferrerData record. onReceive keeps the broadcast's own referrer string and opens an
 * InstallReferrerClient connection with itself as listener. onInstallReferrerSetupFinished then
 * picks one of two sources: the Play referrer with its timestamps, or the broadcast string with
 * zero timestamps. It saves the record through InstallReferrerHelper and closes the connection.
 * Only the OK path starts TrackingInstallService to post the record.
 */
package com.fenvanex.calendar.features.installreferrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerReceiver extends BroadcastReceiver
        implements InstallReferrerStateListener {

    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String KEY_REFERRER = "referrer";

    private ReferrerData referrerData;
    private InstallReferrerClient mReferrerClient;
    private String referrerAny, referrer, referrerGooglePlay;
    private long timeClick, timeBegin;

    private Intent trackingInstallService;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and context are kept in fields because the listener callback runs later and
        // needs both.
        trackingInstallService = new Intent(context, TrackingInstallService.class);
        this.context = context;
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!ACTION_INSTALL_REFERRER.equals(action)) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }

        mReferrerClient = InstallReferrerClient.newBuilder(context).build();
        mReferrerClient.startConnection(this);
        // Stored for inputReferrerAny, which uses it when the Play API gives no timestamps or is
        // unavailable.
        referrerAny = intent.getStringExtra(KEY_REFERRER);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {

        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    referrerGooglePlay = response.getInstallReferrer();
                    timeClick = response.getReferrerClickTimestampSeconds();
                    timeBegin = response.getInstallBeginTimestampSeconds();
                    // Fall back to the broadcast referrer when Play gives no timestamps
                    if (timeClick == 0 || timeBegin == 0) {
                        inputReferrerAny();
                    } else {
                        inputReferrerGoogle();
                    }
                    // Saved before the service starts, so InstallData finds this record when it
                    // loads from preferences. If getInstallReferrer throws, neither step runs, but
                    // the connection is still closed below.
                    InstallReferrerHelper.getInstance(context).saveReferrerData(referrerData);
                    context.startService(trackingInstallService);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mReferrerClient.endConnection();
                break;
            // When the Play referrer API is missing or unreachable, the broadcast string is saved
            // but no upload service is started. Other response codes do nothing.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                pushReferrerAny();
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                pushReferrerAny();
                break;
        }
    }

    public void inputReferrerAny() {
        referrer = referrerAny;
        // Zero timestamps mark a record taken from the broadcast. A Play result with either
        // timestamp at 0 also lands here.
        timeClick = 0;
        timeBegin = 0;
        referrerData = new ReferrerData(context.getPackageName(), referrer, timeClick, timeBegin);
    }

    public void inputReferrerGoogle() {
        referrer = referrerGooglePlay;
        referrerData = new ReferrerData(context.getPackageName(), referrer, timeClick, timeBegin);
    }

    public void pushReferrerAny() {
        inputReferrerAny();
        InstallReferrerHelper.getInstance(context).saveReferrerData(referrerData);
        mReferrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }


}
