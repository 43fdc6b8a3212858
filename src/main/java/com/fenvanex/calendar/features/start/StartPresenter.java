/*
 * Builds a calendar of predicted ovulation, period and fertile days from a start date and cycle
 * settings, saves each day as a Date row and reports back to the view. saveData does all database
 * work in an AsyncTask: the view's progress dialog shows first, then the three day kinds are
 * computed and saved in that order, and when done notifications are restarted and showResult is
 * called if a view is still attached. Fertile days are derived from the ovulation models built
 * earlier in the same run, so ovulation must come first. attachView has to be called before
 * saveData, because onPreExecute calls getView() without a null check.
 */
package com.fenvanex.calendar.features.start;

import android.content.Context;
import android.os.AsyncTask;

import com.analytic.tracker.base.BasePresenter;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.Date;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.notify.NotifyUtils;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StartPresenter extends BasePresenter<StartMvpView> {

    /**
     * These three lists collect the models built by saveData; each run appends to them and nothing
     * in this class clears them.
     */
    private List<DateModel> ovuDateModels = new ArrayList<>();
    private List<DateModel> fertileDateModels = new ArrayList<>();
    private List<DateModel> periodDateModels = new ArrayList<>();

    /**
     * Empty constructor marked for injection, so the container can build the presenter with no
     * arguments.
     */
    @Inject
    public StartPresenter() {
    }

    public void attachView(StartMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * ovulationTime, day and distance are day counts passed to Utils.addDate: the ovulation offset
     * within each cycle, the cycle length, and the last day offset of each period.
     */
    public void saveData(Context context, String dateStart, int ovulationTime, int day, int distance) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // There is no null check here, so the view must already be attached.
                getView().showProgressDialog();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                // With day 28 and ovulationTime 14 the loop below adds offsets 14, 42, 70 up to
                // 546, so the list ends with 20 entries, one per fertile window.
                for (int i = 0; i < 20; i++) {
                    ovuDateModels.add(new DateModel(Utils.addDate(dateStart, day * i + ovulationTime), Constants.OVU_TYPE));
                    Date date = new Date();
                    date.setBleedingStatus("");
                    date.setMoothStatus("");
                    date.setDate(Utils.addDate(dateStart, day * i + ovulationTime));
                    date.setNote("");
                    date.setWeatherStatus("");
                    date.setDateType(Constants.OVU_TYPE);
                    date.setNoted(false);
                    saveDates(date);
                }
                //period
                periodDateModels.add(new DateModel(Utils.addDate(dateStart, day), Constants.PERIOD_TYPE));
                // Period days cover cycles i = 0 to 12, at offsets day*i through day*i + distance
                // inclusive. With day 28 and distance 4 that gives 0–4, 28–32, up to 336–340, so
                // 65 rows. The model added just above is only in the list and gets no row.
                for (int i = 0; i < 13; i++) {
                    String date = Utils.addDate(dateStart, day * i);
                    for (int j = 0; j <= distance; j++) {
                        periodDateModels.add(new DateModel(Utils.addDate(date, j), Constants.PERIOD_TYPE));
                        Date dateRow = new Date();
                        dateRow.setBleedingStatus("");
                        dateRow.setMoothStatus("");
                        dateRow.setDate(Utils.addDate(date, j));
                        dateRow.setNote("");
                        dateRow.setWeatherStatus("");
                        dateRow.setDateType(Constants.PERIOD_TYPE);
                        dateRow.setNoted(false);
                        saveDates(dateRow);
                    }
                }
                //fertile
                int size = ovuDateModels.size();
                for (int i = 0; i < size; i++) {
                    // Each fertile window runs from 4 days before an ovulation day to 2 days after
                    // it, 7 days in all, so 20 ovulation entries give 140 rows.
                    String date = Utils.addDate(ovuDateModels.get(i).getDate(), -4);
                    for (int j = 0; j < 7; j++) {
                        fertileDateModels.add(new DateModel(Utils.addDate(date, j), Constants.FERTILE_TYPE));
                        Date dateRow = new Date();
                        dateRow.setBleedingStatus("");
                        dateRow.setMoothStatus("");
                        dateRow.setDate(Utils.addDate(date, j));
                        dateRow.setNote("");
                        dateRow.setWeatherStatus("");
                        dateRow.setDateType(Constants.FERTILE_TYPE);
                        dateRow.setNoted(false);
                        saveDates(dateRow);
                    }
                }
                // Existing events are restyled against the day lists from Utils only when this
                // preference is set.
                if (AppPreference.getInstance(context).getBooleanCustom("EDIT_PROFIRE", false)) {
                    List<EventRoom> events = DatabaseRoom.getInstance(context).getDao().getAllEventRoom();
                    List<Date> ovulationDates = Utils.getOvuLationDates();
                    List<Date> fertileDates = Utils.getFertileDates();
                    List<Date> periodDates = Utils.getPeriodDates();
                    // The passes run ovulation, then fertile, then period, so an event that
                    // matches several kinds keeps the last one: period beats fertile, which beats
                    // ovulation. Each pass compares every day with every event and parses both
                    // strings each time.
                    for (int i = 0; i < ovulationDates.size(); i++) {
                        for (int j = 0; j < events.size(); j++) {
                            if (compareDate(ovulationDates.get(i).getDate(), events.get(j).getDate())) {
                                events.get(j).setStyle(Constants.OVU_TYPE);
                            }
                        }
                    }
                    for (int i = 0; i < fertileDates.size(); i++) {
                        for (int j = 0; j < events.size(); j++) {
                            if (compareDate(fertileDates.get(i).getDate(), events.get(j).getDate())) {
                                events.get(j).setStyle(Constants.FERTILE_TYPE);
                            }
                        }
                    }
                    for (int i = 0; i < periodDates.size(); i++) {
                        for (int j = 0; j < events.size(); j++) {
                            if (compareDate(periodDates.get(i).getDate(), events.get(j).getDate())) {
                                events.get(j).setStyle(Constants.PERIOD_TYPE);
                            }
                        }
                    }
                    // Every event is written back, whether or not it was restyled.
                    for (EventRoom event : events) {
                        DatabaseRoom.getInstance(context).getDao().insertEvent(event);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after all rows are written.
                NotifyUtils.getInstance().restartNotify();
                // The view may have been detached while the background work ran.
                if (getView() != null) {
                    getView().showResult();
                }
            }
        }.execute();

    }

    /**
     * Parses both strings as dd/MM/yyyy and is true only for the same day. A string that fails to
     * parse is no match.
     */
    private boolean compareDate(String lastDate, String nextDate) {
        // parse reads from the start of the string and may stop before its end, so trailing text
        // such as a time after the date does not prevent a match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date lastDay = simpleDateFormat.parse(lastDate);
            java.util.Date nextDay = simpleDateFormat.parse(nextDate);
            return nextDay.compareTo(lastDay) == 0;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Every caller is in doInBackground, so each write runs off the main thread.
     */
    private void saveDates(Date date) {
        DataManager.query().getDateDao().save(date);
    }
}
