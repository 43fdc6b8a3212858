package com.fenvanex.calendar.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.List;

/**
 * Job 11: a prediction arms the midnight alarm; when the system fires it, AlarmReceiver posts the day's
 * notices while notifications are on, and always arms the next one. Also the period and fertile rules.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
    }

    @Test
    public void ovulationTomorrowIsNotifiedAndTappingOpensMainWhichClearsIt() {
        predict(-13); // a 28-day cycle that started 13 days ago ovulates on day 14: tomorrow

        fireAlarm();

        FrameLayout notice = assertOnlyNotice(R.string.ovu_noti_content);

        notice.findViewById(R.id.layout_noti).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("notify_id", -1));
        AppTestSupport.start(MainActivity.class, opened);
        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void notificationsOffPostNothingButTheAlarmIsSetAgain() {
        predict(-13);
        HawkHelper.getInstance(app).saveStatusNoti(false);

        fireAlarm();

        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void periodStartingTomorrowIsNotified() {
        predict(-27); // the next cycle starts on day 28: tomorrow

        fireAlarm();

        assertOnlyNotice(R.string.period_noti_content);
    }

    @Test
    public void firstFertileDayIsNotified() {
        // The first ovulation, on day 14, is in four days, so its fertile window opens today.
        predict(-10);

        fireAlarm();

        assertOnlyNotice(R.string.fertil_noti_content);
    }

    /**
     * Stores a 28-day profile (period of five days) starting startOffset days from today, as the
     * intro does, and checks that its prediction armed the alarm.
     */
    private void predict(int startOffset) {
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, startOffset), 28);
        assertMidnightAlarm();
    }

    /**
     * Fires the scheduled alarm as the system does (it leaves the schedule), and checks that the
     * receiver set the next one.
     */
    private void fireAlarm() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertMidnightAlarm();
    }

    private void assertMidnightAlarm() {
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm scheduled", alarm);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long late = alarm.getTriggerAtMs() - midnight.getTimeInMillis();
        assertTrue("alarm at " + alarm.getTriggerAtMs() + ", midnight " + midnight.getTimeInMillis(),
                late >= 0 && late < 1000);
    }

    /**
     * Checks that one notification is posted with the given text, and returns its view as shown.
     */
    private FrameLayout assertOnlyNotice(int text) {
        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        FrameLayout shown = new FrameLayout(app);
        shown.addView(posted.get(0).contentView.apply(app, shown));
        assertEquals(app.getString(text),
                ((TextView) shown.findViewById(R.id.tv_content_noti)).getText().toString());
        return shown;
    }
}
