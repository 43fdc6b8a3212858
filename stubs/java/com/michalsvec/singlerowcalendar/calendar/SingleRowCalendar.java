// Stand-in for the SingleRowCalendar library's view (com.michalsvec.singlerowcalendar): one
// horizontal row of days, the past days, today when included, then the future days, each cell from
// the CalendarViewManager. Reports selection changes and scrolling to the CalendarChangesObserver.
package com.michalsvec.singlerowcalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleRowCalendar extends RecyclerView {

    private CalendarViewManager calendarViewManager;
    private CalendarChangesObserver calendarChangesObserver;
    private CalendarSelectionManager calendarSelectionManager;
    private int futureDaysCount;
    private int pastDaysCount;
    private int initialPositionIndex;
    private boolean includeCurrentDate;
    private String lastWeekKey;

    public SingleRowCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarViewManager(CalendarViewManager calendarViewManager) {
        this.calendarViewManager = calendarViewManager;
    }

    public void setCalendarChangesObserver(CalendarChangesObserver calendarChangesObserver) {
        this.calendarChangesObserver = calendarChangesObserver;
    }

    public void setCalendarSelectionManager(CalendarSelectionManager calendarSelectionManager) {
        this.calendarSelectionManager = calendarSelectionManager;
    }

    public void setFutureDaysCount(int futureDaysCount) {
        this.futureDaysCount = futureDaysCount;
    }

    public void setPastDaysCount(int pastDaysCount) {
        this.pastDaysCount = pastDaysCount;
    }

    public void setInitialPositionIndex(int initialPositionIndex) {
        this.initialPositionIndex = initialPositionIndex;
    }

    public void setIncludeCurrentDate(boolean includeCurrentDate) {
        this.includeCurrentDate = includeCurrentDate;
    }

    /**
     * Builds the row from the settings above. Calling it again rebuilds the row.
     */
    public void init() {
        List<Date> dates = new ArrayList<>();
        for (int offset = -pastDaysCount; offset <= futureDaysCount; offset++) {
            if (offset == 0 && !includeCurrentDate) {
                continue;
            }
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_YEAR, offset);
            dates.add(day.getTime());
        }
        lastWeekKey = null;
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        setAdapter(new SingleRowCalendarAdapter(dates, calendarViewManager, calendarSelectionManager,
                calendarChangesObserver));
        scrollToPosition(initialPositionIndex);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (calendarChangesObserver == null || !(getAdapter() instanceof SingleRowCalendarAdapter)) {
            return;
        }
        calendarChangesObserver.whenCalendarScrolled(dx, dy);
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (first == NO_POSITION) {
            return;
        }
        Date date = ((SingleRowCalendarAdapter) getAdapter()).getDate(first);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String week = String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String weekKey = week + "/" + year;
        if (!weekKey.equals(lastWeekKey)) {
            lastWeekKey = weekKey;
            calendarChangesObserver.whenWeekMonthYearChanged(week,
                    String.valueOf(calendar.get(Calendar.MONTH) + 1),
                    new SimpleDateFormat("MMMM", Locale.getDefault()).format(date), year, date);
        }
    }
}
