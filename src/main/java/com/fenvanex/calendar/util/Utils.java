/*
 * Shared helpers of two kinds: conversions and arithmetic on day strings in dd/MM/yyyy form, and
 * queries through DataManager on the date table and the event table, filtered by the ovulation,
 * period and fertile type constants. The notification code builds keys with the string helpers
 * that must equal the stored date strings, so every helper prints the zero-padded dd/MM/yyyy
 * pattern. Each helper that parses prints and absorbs ParseException rather than throwing it.
 */
package com.fenvanex.calendar.util;

import android.content.Context;

import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.DateDao;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.database.EventDao;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    /**
     * Parses with Locale.US, moves by addDay days and reprints zero-padded; for example,
     * "31/01/..." plus 1 gives "01/02/...". If parsing fails, cal keeps the current time, so the
     * result counts from today.
     */
    public static String addDate(String date, int addDay) {
        SimpleDateFormat simple = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simple.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.DATE, addDay);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(cal.getTime());
    }

    /**
     * Same steps as addDate with the count negated, so minusDate(d, n) gives the same string as
     * addDate(d, -n).
     */
    public static String minusDate(String date, int minusDay) {
        SimpleDateFormat simple = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(simple.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.add(Calendar.DATE, -minusDay);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(cal.getTime());
    }

    /**
     * Reparses with simple and prints zero-padded dd/MM/yyyy, e.g. "5/3/..." comes back as
     * "05/03/...". A string that simple cannot parse comes back unchanged.
     */
    public static String convertDate(SimpleDateFormat simple, String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date outputDate = null;
        try {
            outputDate = simple.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatter.format(outputDate);
    }

    /**
     * On success, calendar is set to the parsed day's midnight in the default time zone. On a
     * parse failure it is left unchanged.
     */
    public static void convertStringToCalendar(Calendar calendar, String time) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            calendar.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null in gives null out. Otherwise it prints the zero-padded day, month and year in the
     * default time zone.
     */
    public static String convertCalendarToString(Calendar calendar) {
        String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        if (calendar != null) {
            return sdf.format(calendar.getTime());
        } else {
            return null;
        }
    }

    /**
     * Counts whole days from startDay to endDay, truncated toward zero, e.g. "01/03/..." to
     * "05/03/..." gives 4. The result is negative when endDay is earlier. Unparseable input
     * returns 0, the same as two equal dates. Both dates are read in UTC, so a clock change
     * between them costs no hour.
     */
    public static int calculateDistance(String startDay, String endDay) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long difference;
        try {
            Date d1 = format.parse(startDay);
            Date d2 = format.parse(endDay);
            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // Seconds, minutes and hours are computed only for the printed line. Both dates are
            // midnight UTC, so they come out zero.
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // Integer division truncates, so only whole days are counted.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            difference = diffDays;
            System.out.print(diffDays + " days, ");
            System.out.print(diffHours + " hours, ");
            System.out.print(diffMinutes + " minutes, ");
            System.out.print(diffSeconds + " seconds.");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) difference;
    }

    /**
     * Collects "folder/name" asset paths. Each name is inserted at index j, so a later folder's
     * entries go in front of earlier ones: folders A with [a1, a2] and B with [b1] give [B/b1,
     * A/a1, A/a2]. An IOException stops the loop and returns what was collected so far.
     */
    public static ArrayList<String> getListImage(Context context, String... nameFolder) {
        ArrayList<String> listImage = new ArrayList<>();
        try {
            for (String s : nameFolder) {
                String[] list = context.getAssets().list(s);
                for (int j = 0; j < list.length; j++) {
                    listImage.add(j, s + "/" + list[j]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listImage;
    }

    /**
     * First date row whose date string equals the argument, or null when none matches.
     */
    public static com.fenvanex.calendar.database.Date checkType(String date) {
        List<com.fenvanex.calendar.database.Date> dates = DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.Date.eq(date)).list();
        if (dates != null && dates.size() > 0) {
            return dates.get(0);
        }
        return null;
    }

    /**
     * These three type queries feed checkAndCreateNotify; each returns every row of one type.
     */
    public static List<com.fenvanex.calendar.database.Date> getOvuLationDates() {
        return DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.DateType.eq(Constants.OVU_TYPE)).list();
    }

    public static List<com.fenvanex.calendar.database.Date> getFertileDates() {
        return DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.DateType.eq(Constants.FERTILE_TYPE)).list();
    }

    public static List<com.fenvanex.calendar.database.Date> getPeriodDates() {
        return DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.DateType.eq(Constants.PERIOD_TYPE)).list();
    }

    public static com.fenvanex.calendar.database.Date getCurrentDate(String date) {
        // Same lookup as checkType, but limit(1) lets at most one row reach unique().
        return DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.Date.eq(date)).limit(1).unique();
    }

    public static List<Event> getEventDates() {
        return DataManager.query().getEventDao().queryBuilder().list();
    }

    public static Event getEventDate(String date) {
        return DataManager.query().getEventDao().queryBuilder().where(EventDao.Properties.Date.eq(date)).unique();
    }

    /**
     * Event rows are filtered on DateStyle using the same type constants as the date table's
     * DateType.
     */
    public static List<Event> getEventPeriodDates() {
        return DataManager.query().getEventDao().queryBuilder().where(EventDao.Properties.DateStyle.eq(Constants.PERIOD_TYPE)).list();
    }

    public static List<Event> getEventOvuDates() {
        return DataManager.query().getEventDao().queryBuilder().where(EventDao.Properties.DateStyle.eq(Constants.OVU_TYPE)).list();
    }

    public static List<Event> getEventFertileDates() {
        return DataManager.query().getEventDao().queryBuilder().where(EventDao.Properties.DateStyle.eq(Constants.FERTILE_TYPE)).list();
    }

    public static List<com.fenvanex.calendar.database.Date> getCurrentDates(String date) {
        return DataManager.query().getDateDao().queryBuilder().where(DateDao.Properties.Date.eq(date)).list();
    }

    /**
     * Deletes the given event row through the event DAO.
     */
    public static void deleteDate(Event date) {
        DataManager.query().getEventDao().delete(date);
    }


    /**
     * Both dates are read in the default time zone before comparing, and a null argument throws
     * IllegalArgumentException.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Era, year and day of year only, so the time of day is ignored and each calendar is read
        // in its own time zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));

    }
}
