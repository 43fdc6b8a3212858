/*
 * Callbacks the today presenter drives: one status setter per day type with a DateModel for the
 * date, progress show and hide around the status check, parsed period dates, and either a note or
 * the default view.
 */
package com.fenvanex.calendar.features.today;

import com.analytic.tracker.base.MvpView;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.model.DateModel;

import java.util.Calendar;
import java.util.List;

interface TodayMvpView extends MvpView {
    void setStatusNormalDay(DateModel dateModel);

    void setStatusFertile(DateModel dateModel);

    void setStatusOvulation(DateModel dateModel);

    void setStatusPeriod(DateModel dateModel);

    void showProgressDialog();

    void hideProgressDialog();

    void addCalendarPeriods(List<Calendar> calendarLists);

    void showDefaultView();

    void showNoteDate(Event event);
}
