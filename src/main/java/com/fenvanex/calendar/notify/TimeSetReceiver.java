/*
 * Runs the same sequence as the alarm receiver: the reminder check only when the stored
 * notification setting is on, then a reschedule of the next midnight alarm in every case.
 */
package com.fenvanex.calendar.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvanex.calendar.features.remote.HawkHelper;

/**
 * re-checks notifications and reschedules the daily alarm
 */
public class TimeSetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (HawkHelper.getInstance(context).getstatusNoti()) {
            NotifyUtils.getInstance().checkAndCreateNotify();
        }
        NotifyUtils.getInstance().restartNotify();
    }
}
