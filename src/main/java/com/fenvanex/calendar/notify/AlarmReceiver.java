/*
 * Runs when the scheduled broadcast fires: if the stored notification setting is on, it checks the
 * stored cycle dates for reminders, then always schedules the next midnight alarm.
 */
package com.fenvanex.calendar.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvanex.calendar.features.remote.HawkHelper;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HawkHelper.getInstance(context).getstatusNoti()) {
            NotifyUtils.getInstance().checkAndCreateNotify();
        }
        NotifyUtils.getInstance().restartNotify();
    }
}
