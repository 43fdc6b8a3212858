// Stand-in for the SingleRowCalendar library's DateUtils (a Kotlin object, hence INSTANCE): the two
// labels the app puts in a day's cell.
package com.michalsvec.singlerowcalendar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /** "Mon", "Tue", ... */
    public String getDay3LettersName(Date date) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }

    /** The day of the month, two digits: "05". */
    public String getDayNumber(Date date) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(date);
    }
}
