/*
 * Callbacks the calendar presenter uses to drive the fragment: some add one marker for a Calendar
 * day, and the others switch the note panel between the add-note row and the saved note's details.
 */
package com.fenvanex.calendar.features.calendar;

import com.analytic.tracker.base.MvpView;
import com.fenvanex.calendar.database.Event;

import java.util.Calendar;

interface CalendarMvpView extends MvpView {

    void setOvuDays(Calendar calendar);

    void setFertileDays(Calendar calendar);

    void addPeriodDays(Calendar calendar);

    void addEventDate(Calendar calendar);

    void showNoteDate(Event event);

    void showDefaultView();

    /**
     * isNormalDay picks the fragment's plain note icon over the note icon for the day's type.
     */
    void addEventOvuDate(Calendar calendar, boolean isNormalDay);

    void addEventPeriodDate(Calendar calendar, boolean isNormalDay);

    void addEventFertileDate(Calendar calendar, boolean isNormalDay);

    void showDateInformation(int index);

    void showAddNote();

    void showStatusDate();
}
