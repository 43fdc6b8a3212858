// Stand-in for the SingleRowCalendar library's CalendarViewManager: the app picks each day's cell
// layout and fills it.
package com.michalsvec.singlerowcalendar.calendar;

import java.util.Date;

public interface CalendarViewManager {

    /** The layout resource the day's cell is inflated from. */
    int setCalendarViewResourceId(int position, Date date, boolean isSelected);

    void bindDataToCalendarView(SingleRowCalendarAdapter.CalendarViewHolder holder, Date date, int position,
                                boolean isSelected);
}
