package com.fenvanex.calendar.features.today;

import android.content.Context;
import android.os.AsyncTask;

import com.analytic.tracker.base.BasePresenter;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.database.Date;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class TodayPresenter extends BasePresenter<TodayMvpView> {

    /**
     * Holds the Calendar of the last date parsed in setPeriodEvent; each loop pass replaces it.
     */
    private Calendar calendarPeriod;
    /**
     * Carries the result from doInBackground to onPostExecute: reset to true before each check and
     * cleared when the date has a special type. It is shared by every check run on this presenter.
     */
    private boolean isNormalDays = true;
    List<Date> periodDates = new ArrayList<>();
    /**
     * Only setPeriodEvent fills this list, emptying it first.
     */
    private List<Calendar> periodCalendarList = new ArrayList<>();

    @Inject
    public TodayPresenter() {
    }

    @Override
    public void attachView(TodayMvpView view) {
        super.attachView(view);
    }


    /**
     * Example: if Utils.checkType returns a Date of PERIOD_TYPE, the background step calls
     * setStatusPeriod and clears isNormalDays, so onPostExecute skips the normal-day call and only
     * hides progress. A null Date or an unknown type leaves isNormalDays true, and a normal day is
     * shown.
     */
    public void checkDateStatus(final Context context, final String output) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                // Reset on the main thread before the background step runs, so a previous check's
                // result does not carry into this one.
                isNormalDays = true;
                getView().showProgressDialog();
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The lookup runs off the main thread; null means the date has no stored type.
                Date date = Utils.checkType(output);
                if (date != null) {
                    // 0 = ovulation, 1 = period, 2 = fertile
                    switch (date.getDateType()) {
                        case Constants.OVU_TYPE:
                            isNormalDays = false;
                            DateModel dateOvulationModel = new DateModel(output, Constants.OVU_TYPE);

                            // The view may have detached while the task ran; its setters post
                            // their changes to the main thread.
                            if (getView() != null)
                                getView().setStatusOvulation(dateOvulationModel);

                            break;

                        case Constants.PERIOD_TYPE:
                            isNormalDays = false;
                            DateModel datePeriodModel = new DateModel(output, Constants.PERIOD_TYPE);
                            if (getView() != null)
                                getView().setStatusPeriod(datePeriodModel);
                            break;

                        case Constants.FERTILE_TYPE:
                            isNormalDays = false;

                            DateModel dateFertileModel = new DateModel(output, Constants.FERTILE_TYPE);

                            if (getView() != null)
                                getView().setStatusFertile(dateFertileModel);
                            break;

                        // Any other type is treated like no type, and the day ends up shown as
                        // normal.
                        default:
                            break;
                    }
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // onPostExecute runs on the main thread after doInBackground, so the flag read
                // here reflects this task's background step.
                if (isNormalDays) {
                    DateModel dateModel = new DateModel(output, Constants.NORMAL_DAY);
                    if (getView() != null)
                        getView().setStatusNormalDay(dateModel);
                }
                // Progress is hidden on every path, special day or not, as long as the view is
                // still attached.
                if (getView() != null)
                    getView().hideProgressDialog();
                super.onPostExecute(result);
            }


        }.execute();


    }

    /**
     * Example: two stored strings in dd/MM/yyyy form become two Calendars in list order; a string
     * that does not parse throws ParseException and is skipped without notice.
     */
    public void setPeriodEvent(Context context) {
        periodDates = Utils.getPeriodDates();
        // Cleared first, so repeated calls hand the view only the current period dates instead of
        // accumulating them.
        periodCalendarList.clear();

        for (Date periodDate : periodDates) {
            try {
                // A new formatter per date matters: getCalendar returns the formatter's own
                // Calendar, which parse sets to the parsed date. One shared formatter would add
                // the same object repeatedly, all holding the last date.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                sdf.parse(periodDate.getDate());

                calendarPeriod = sdf.getCalendar();
                periodCalendarList.add(calendarPeriod);
            } catch (ParseException e1) {
            }
        }

        // The view receives this presenter's own list object, which the next call clears and
        // refills.
        getView().addCalendarPeriods(periodCalendarList);
    }


    /**
     * The Room entry wins: a match is copied into an Event, and only when Room has none does
     * Utils.getEventDate supply one. When both miss, the default view is shown. The database query
     * runs on the calling thread.
     */
    public void searchDateForEvent(String strDate, Context contex) {
        EventRoom eventRoom = DatabaseRoom.getInstance(contex)
                .getDao().getEventRoomByDate(strDate);
        Event event;
        if (eventRoom != null) {
            event = copyEventRoom(eventRoom);
        } else event = null;
        if (event == null) event = Utils.getEventDate(strDate);
        if (event != null) {
            getView().showNoteDate(event);
        } else getView().showDefaultView();
    }

    /**
     * Copies seven fields one by one into a new Event; a field added to EventRoom is not carried
     * over unless it is set here.
     */
    private Event copyEventRoom(EventRoom eventRoom) {
        Event event = new Event();
        event.setBleedingStatus(eventRoom.getBleedingStatus());
        event.setDate(eventRoom.getDate());
        event.setDateStyle(eventRoom.getDateStyle());
        event.setMoothStatus(eventRoom.getMoothStatus());
        event.setWeatherStatus(eventRoom.getWeatherStatus());
        event.setNote(eventRoom.getNote());
        event.setStyle(eventRoom.getStyle());
        return event;
    }

    // 0 = ovulation, 1 = period, 2 = fertile, 3 = normal
    public int checkStyleAll(String strDate) {
        // Precedence follows the loop order of ovulation, then period, then fertile, so a string
        // found in both the period and fertile lists returns PERIOD_TYPE. Matching is exact string
        // equality, so the argument must use the stored dates' format.
        List<Date> ovulationDates = Utils.getOvuLationDates();
        List<Date> periodDates = Utils.getPeriodDates();
        List<Date> fertileDates = Utils.getFertileDates();
        for (Date date : ovulationDates){
            if (date.getDate().equals(strDate)) return Constants.OVU_TYPE;
        }
        for (Date date : periodDates){
            if (date.getDate().equals(strDate)) return Constants.PERIOD_TYPE;
        }
        for (Date date : fertileDates){
            if (date.getDate().equals(strDate)) return Constants.FERTILE_TYPE;
        }
        // Reached only when no list contains the string, including when all three lists are empty.
        return Constants.NORMAL_DAY;

    }
}
