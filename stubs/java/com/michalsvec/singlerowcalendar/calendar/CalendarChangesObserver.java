// Stand-in for the SingleRowCalendar library's CalendarChangesObserver: the five callbacks the app
// overrides. The stand-in calendar calls whenWeekMonthYearChanged, whenSelectionChanged and
// whenCalendarScrolled; it has no restore or refresh, so the other two are never called.
package com.michalsvec.singlerowcalendar.calendar;

import java.util.Date;

public interface CalendarChangesObserver {

    /**
     * The first visible day moved into another week: its week of year, month number (1-12), month
     * name and year, as text, and the day itself.
     */
    void whenWeekMonthYearChanged(String weekNumber, String monthNumber, String monthName, String year, Date date);

    void whenSelectionChanged(boolean isSelected, int position, Date date);

    void whenSelectionRestored();

    void whenSelectionRefreshed();

    void whenCalendarScrolled(int dx, int dy);
}
