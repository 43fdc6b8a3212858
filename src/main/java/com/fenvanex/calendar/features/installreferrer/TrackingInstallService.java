/*
 * Runs InstallData's upload on the IntentService worker thread, which the referrer receiver starts
 * after saving a Play referrer.
 */
package com.fenvanex.calendar.features.installreferrer;

import android.app.IntentService;
import android.content.Intent;

public class TrackingInstallService extends IntentService {
    public TrackingInstallService() {
        super("TrackingInstallService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstallData.getInstance().sendToServer(getBaseContext());
    }
}
