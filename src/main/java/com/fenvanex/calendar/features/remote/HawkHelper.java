/*
 * Wraps Hawk key-value storage for the app's saved settings and calendar data: first-launch and
 * notification flags, user name, start and end dates, day length, and lists of DateModel for
 * ovulation, period, fertile and event days. Each save puts one value under a fixed key, and the
 * matching getter reads it back with a default. Hawk must already be built before these calls, as
 * SettingFragment does before reading. One instance is shared through getInstance.
 */
package com.fenvanex.calendar.features.remote;

import android.content.Context;

import com.fenvanex.calendar.features.model.DateModel;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class HawkHelper {
    public static HawkHelper sInstance;
    public Context mContext;

    public HawkHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the application context rather than the caller's, so the shared instance does not hold
     * on to an activity; later calls ignore their context argument.
     */
    public static HawkHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HawkHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private static final String KEY_DATE_START = "key_date_start";
    private static final String KEY_DATE_END = "key_date_end";
    private static final String KEY_OVULATION = "key_ovulation";
    private static final String KEY_PERIOD = "key_period";
    private static final String KEY_FERTILE = "key_fertile";
    private static final String KEY_EVENT = "key_event";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_DAY_LENGTH = "key_day_length";

    public void saveFirstTime(boolean isFirst) {
        Hawk.put("first_time", isFirst);
    }

    public Boolean getFirstTime() {
        // Returns true until saveFirstTime has stored a value.
        return Hawk.get("first_time", true);
    }

    public void saveUserName(String name) {
        Hawk.put(KEY_USER_NAME, name);
    }

    public String getUserName() {
        return Hawk.get(KEY_USER_NAME, "");
    }

    public void saveDateStart(String date) {
        Hawk.put(KEY_DATE_START, date);
    }

    public String getDateStart() {
        return Hawk.get(KEY_DATE_START, "");
    }

    public String getDateEnd() {
        return Hawk.get(KEY_DATE_END, "");
    }

    public void saveDateEnd(String date) {
        Hawk.put(KEY_DATE_END, date);
    }

    public void saveOvulationDate(List<DateModel> listDate) {
        Hawk.put(KEY_OVULATION, listDate);
    }

    public List<DateModel> getListOvuLationDate() {
        // The list getters here return null, not an empty list, when nothing was saved under the
        // key.
        return Hawk.get(KEY_OVULATION, null);
    }

    public void saveStatusNoti(boolean status) {
        Hawk.put("key_noti", status);
    }

    public Boolean getstatusNoti() {
        // Notifications count as on until saveStatusNoti(false) is called.
        return Hawk.get("key_noti", true);
    }

    public void savePeriodDay(List<DateModel> listDate) {
        Hawk.put(KEY_PERIOD, listDate);
    }

    public List<DateModel> getListPeriodDate() {
        return Hawk.get(KEY_PERIOD, null);
    }

    public void saveFertileDays(List<DateModel> listDateFertile) {
        Hawk.put(KEY_FERTILE, listDateFertile);
    }

    public List<DateModel> getListFertilDate() {
        return Hawk.get(KEY_FERTILE, null);
    }

    public List<DateModel> getEventDates() {
        return Hawk.get(KEY_EVENT, null);
    }

    public void saveEventDates(List<DateModel> events) {
        Hawk.put(KEY_EVENT, events);
    }

    public void saveDayLength(String daylength) {
        Hawk.put(KEY_DAY_LENGTH, daylength);
    }

    public String getDayLength() {
        return Hawk.get(KEY_DAY_LENGTH, "");
    }

}
