/*
 * Schedules a wake-up alarm for the next local midnight and, when it fires, compares yesterday,
 * today and tomorrow against the stored ovulation, period and fertile dates to post reminder
 * notifications. One lazily created singleton holds the context, the alarm manager, the last
 * pending broadcast and a rotating request code. init must supply a context before any scheduling
 * or posting. The receivers call checkAndCreateNotify and then restartNotify, which cancels the
 * previous alarm before setting the next one.
 */
package com.fenvanex.calendar.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Date;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NotifyUtils {
    /**
     * Static and assigned only inside createNotification, so clearNotify does nothing until a
     * notification has been posted in this process.
     */
    private static NotificationManager manager;
    private static NotifyUtils notifyInstance;
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;
    /**
     * Request code for the alarm broadcast. startAlarm cycles it through the eleven values 0 to
     * 10, and it starts at 0 in each new process.
     */
    private static int requestCode;
    private Context context;

    public static NotifyUtils getInstance() {
        if (notifyInstance == null) {
            notifyInstance = new NotifyUtils();
        }
        return notifyInstance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context;
    }

    private void startAlarm(Calendar startTime) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Before KitKat, set() fires at the given time. From KitKat on, set() may be deferred, so
        // setExact is used to hit midnight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime.getTimeInMillis(), pendingIntent);
        }
        // Example: after code 9 is used the counter becomes 10, and after 10 is used it resets to
        // 0.
        if (requestCode < 10) {
            requestCode++;
        } else {
            requestCode = 0;
        }
    }

    /**
     * Cancels only the PendingIntent this instance created last. After a process restart both
     * fields are null and nothing is cancelled.
     */
    private void cancelAlarm() {
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Fills layout_noti with the message and launcher icon and posts it under notifyId. A tap
     * opens MainActivity with notify_id in the extras, and posting again with the same id replaces
     * the earlier notification.
     */
    void createNotification(int notifyId, String message) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.layout_noti);
        expandedView.setTextViewText(R.id.tv_content_noti, message);
        expandedView.setImageViewBitmap(R.id.img_icon, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notify_id", notifyId);
        // Every notification uses request code 1 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent whose notify_id extra is the one from the latest call.
        expandedView.setOnClickPendingIntent(R.id.layout_noti, PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        String NOTIFICATION_CHANNEL_ID = "Chanel Id";

        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // add a second one, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Chanel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            // Configure the notification channel.
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setSound(uri)
                    .setContent(expandedView)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .build();
            manager.notify(notifyId, notification);
        } else {
            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher).setContent(expandedView)
                    .setAutoCancel(true)
                    .setSound(uri);
            manager.notify(notifyId, notificationCompat.build());
        }
    }

    /**
     * clear notify
     */
    public void clearNotify(int notifyId) {
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }

    /**
     * Cancel comes first so repeated calls replace this instance's alarm instead of adding
     * another.
     */
    public void restartNotify() {
        cancelAlarm();
        startAlarm(getStartNextDay());
    }

    /**
     * Midnight at the start of the next local day; for example, a call at 15:20 gives 00:00 of the
     * following day. add carries across month and year ends.
     */
    private Calendar getStartNextDay() {
        Calendar startMorning = Calendar.getInstance();
        startMorning.set(Calendar.HOUR_OF_DAY, 0);
        // set at the start of the day
        startMorning.set(Calendar.MINUTE, 0);
        startMorning.set(Calendar.SECOND, 0);
        startMorning.add(Calendar.DAY_OF_YEAR, 1);
        return startMorning;
    }

    /**
     * Posts up to three notifications, each under its own id from Constants.notifyIds. With no
     * ovulation date stored it returns before every check, the period and fertile ones included.
     */
    public void checkAndCreateNotify() {
        List<Date> ovuLationDates = Utils.getOvuLationDates();
        List<Date> periodDates = Utils.getPeriodDates();
        List<Date> fertileDates = Utils.getFertileDates();
        if (ovuLationDates == null || ovuLationDates.size() == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, hence the +1. The unpadded "5/3/..." form goes through convertDate
        // to become "05/03/..." so it matches the stored strings.
        String currentDate = day + "/" + (month + 1) + "/" + year;
        String dateString = Utils.convertDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US), currentDate);
        String addDay = Utils.addDate(dateString, 1);
        for (Date date : ovuLationDates) {
            if (date.getDate().equals(addDay)) {
                String message = context.getString(R.string.ovu_noti_content);
                createNotification(Constants.notifyIds[0], message);
                break;
            }
        }
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        int nextMonth = calendar.get(Calendar.MONTH);
        int nextYear = calendar.get(Calendar.YEAR);
        String nextDate = nextDay + "/" + (nextMonth + 1) + "/" + nextYear;
        String nextFormatDate = Utils.convertDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US), nextDate);
        calendar.add(Calendar.DAY_OF_YEAR, -2);
        int last2Day = calendar.get(Calendar.DAY_OF_MONTH);
        int last2Month = calendar.get(Calendar.MONTH);
        int last2Year = calendar.get(Calendar.YEAR);
        String last2Date = last2Day + "/" + (last2Month + 1) + "/" + last2Year;
        String lastFormatDate = Utils.convertDate(new SimpleDateFormat("dd/MM/yyyy", Locale.US), last2Date);
        // Starts at 2, loses one for each match on today or yesterday and gains one for each match
        // on tomorrow. With each date stored once, 3 means tomorrow is a period date and neither
        // today nor yesterday is; if today also matches, the count is 2 and nothing is posted.
        int countPeriod = 2;
        for (Date date : periodDates) {
            if (date.getDate().equals(dateString)) {
                countPeriod--;
            }
            if (date.getDate().equals(lastFormatDate)) {
                countPeriod--;
            }
            if (date.getDate().equals(nextFormatDate)) {
                countPeriod++;
            }
        }
        if (countPeriod == 3) {
            String message = context.getString(R.string.period_noti_content);
            createNotification(Constants.notifyIds[1], message);
        }

        // Starts at 1 and gains one for each match on yesterday, today or tomorrow. With each date
        // stored once it equals 3 when exactly two of the three days are fertile, for example
        // today and tomorrow; all three give 4 and post nothing.
        int countFertil = 1;
        for (Date date : fertileDates) {
            if (date.getDate().equals(lastFormatDate)) {
                countFertil++;
            }
            if (date.getDate().equals(dateString)) {
                countFertil++;
            }
            if (date.getDate().equals(nextFormatDate)) {
                countFertil++;
            }
        }
        if (countFertil == 3) {
            String message = context.getString(R.string.fertil_noti_content);
            createNotification(Constants.notifyIds[2], message);
        }
    }
}
