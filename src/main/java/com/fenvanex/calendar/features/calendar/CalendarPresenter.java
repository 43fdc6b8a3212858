package com.fenvanex.calendar.features.calendar;

import android.content.Context;

import com.analytic.tracker.base.BasePresenter;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CalendarPresenter extends BasePresenter<CalendarMvpView> {
    private static final String TAG = "CalendarPresenter";

    /**
     * Parsed ovulation days. setOvuEvent appends to this list on each call and nothing in this
     * class clears it, so repeated calls add duplicate entries; the fertile, period and event
     * lists below behave the same way.
     */
    private List<Calendar> ovuCalendarsList = new ArrayList<>();
    private List<com.fenvanex.calendar.database.Date> ovuLationDates = new ArrayList<>();
    /**
     * Holds only the most recently parsed ovulation Calendar; each loop iteration overwrites it,
     * as with the other single Calendar fields.
     */
    private Calendar calendarOvu;
    private List<Calendar> fertileCalendarList = new ArrayList<>();
    private Calendar calendarFertile;
    private List<Calendar> periodCalendarList = new ArrayList<>();
    private Calendar calendarPeriod;
    private List<Calendar> eventDatesList = new ArrayList<>();
    private Calendar calendarEvent;
    private Calendar calendarEventOvu;
    private Calendar calendarEventFertile;
    private Calendar calendarEventPeriod;

    /**
     * Unlike the private fields above, these lists are package-private. Each loader replaces the
     * list object with the one it builds or fetches rather than filling the existing one.
     */
    List<com.fenvanex.calendar.database.Date> periodDates = new ArrayList<>();
    List<com.fenvanex.calendar.database.Date> fertileDates = new ArrayList<>();

    List<Event> eventDates = new ArrayList<>();
    List<Event> eventOvuDates = new ArrayList<>();
    List<Event> eventFertileDates = new ArrayList<>();
    List<Event> eventPeriodDates = new ArrayList<>();

    /**
     * Empty constructor marked for injection; CalendarPresenter_Factory builds instances through
     * it.
     */
    @Inject
    public CalendarPresenter() {
    }

    @Override
    public void attachView(CalendarMvpView view) {
        super.attachView(view);
    }

    /**
     * Fetches the ovulation dates from Utils and sends each parsed day to the view through
     * setOvuDays. A date string that fails to parse is logged and skipped, and the loop moves on
     * to the next one.
     */
    public void setOvuEvent(Context context){
        ovuLationDates = Utils.getOvuLationDates();
        for(com.fenvanex.calendar.database.Date date : ovuLationDates){
            try {
                // A new formatter is needed for each date because getCalendar() returns the
                // formatter's own internal Calendar. Reusing one formatter would put the same
                // mutating Calendar object into the list for every date.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.parse(date.getDate());
                calendarOvu = formatter.getCalendar();
                ovuCalendarsList.add(calendarOvu);
                getView().setOvuDays(calendarOvu);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as setOvuEvent for the fertile dates, delivered through setFertileDays.
     */
    public void setFertileEvents(Context context){
        fertileDates = Utils.getFertileDates();
        for(com.fenvanex.calendar.database.Date date : fertileDates){
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.parse(date.getDate());
                calendarFertile = formatter.getCalendar();
                fertileCalendarList.add(calendarFertile);
                getView().setFertileDays(calendarFertile);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Same flow for the period dates, delivered through addPeriodDays.
     */
    public void setPeriodEvents(Context context){
        periodDates = Utils.getPeriodDates();
        for(com.fenvanex.calendar.database.Date date : periodDates){
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                formatter.parse(date.getDate());
                calendarPeriod = formatter.getCalendar();
                periodCalendarList.add(calendarPeriod);
                getView().addPeriodDays(calendarPeriod);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the three loaders above, this copies each parsed Date into a fresh
     * Calendar.getInstance(), so the stored Calendar does not depend on the formatter. A null or
     * empty list from Utils marks nothing.
     */
    public void setEventDays(Context context){
        eventDates = Utils.getEventDates();
        if(eventDates != null && eventDates.size() > 0){
            for(Event event : eventDates){
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    java.util.Date date = formatter.parse(event.getDate());
                    calendarEvent = Calendar.getInstance();
                    calendarEvent.setTime(date);
                    eventDatesList.add(calendarEvent);
                    getView().addEventDate(calendarEvent);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Looks up the note for one dd/MM/yyyy date. A Room row takes precedence and is converted by
     * copyEventRoom; Utils.getEventDate is consulted only when Room has no row. The view shows the
     * note if either source has one, otherwise it shows its default view.
     */
    public void searchDateForEvent(String date, Context context) {
        Event event = null;
        EventRoom eventRoom = DatabaseRoom.getInstance(context).getDao().getEventRoomByDate(date);
        if (eventRoom != null) {
            event = copyEventRoom(eventRoom);
        }

        if (event == null) {
            event = Utils.getEventDate(date);
        }
        if (event != null) {
            getView().showNoteDate(event);
        } else {
            getView().showDefaultView();
        }

    }

    /**
     * Marks ovulation events. It first lets setNoteNormalDay mark every Room note. It then loads
     * the ovulation events: from Room notes whose style is OVU_TYPE when "EDIT_PROFIRE" is set,
     * also writing them through DataManager, and otherwise from the list kept by Utils.
     */
    public void setEventForOvulationDay(Context context) {
        List<EventRoom> listEventRoom = DatabaseRoom.getInstance(context).getDao().getAllEventRoom();
        setNoteNormalDay(listEventRoom);
        // set ovulation
        if (AppPreference.getInstance(context).getBooleanCustom("EDIT_PROFIRE", false)) {
            if (listEventRoom != null) {
                // Lay event va luu vao Event
                eventOvuDates.clear();
                // Converts every Room note to an Event and keeps those whose style field equals
                // OVU_TYPE. The result is a new list that replaces the field, so the clear above
                // only empties the previous list object.
                eventOvuDates = getLisstEventByType(getListEvent(listEventRoom), Constants.OVU_TYPE);
                // luu vao database event
                saveEvents(eventOvuDates);
            }
        } else {
            eventOvuDates = Utils.getEventOvuDates();
        }
        if (eventOvuDates != null && eventOvuDates.size() > 0) {
            for (int i = 0; i < eventOvuDates.size(); i++) {
                Event event = eventOvuDates.get(i);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    java.util.Date date = formatter.parse(event.getDate());
                    // A fresh Calendar is created for each event, so every view call receives its
                    // own object.
                    calendarEventOvu = Calendar.getInstance();
                    calendarEventOvu.setTime(date);
                    // The edit flag is read from the Room note stored for this event's date.
                    EventRoom eventRoom = DatabaseRoom.getInstance(context).getDao().getEventRoomByDate(event.getDate());
                    if (eventRoom != null && eventRoom.isCheckEditNote() && !checkStyleOvuLation(event.getDate())) {
                        addEventOvuLationCheck(event);
                        addEventPeriodCheck(event);
                        addEventPertileCheck(event);
                    } else {
                        getView().addEventOvuDate(calendarEventOvu, false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setNoteNormalDay(List<EventRoom> listEventRoom) {

        for (EventRoom eventRoom : listEventRoom) {
            addEventOvuLationCheck(copyEventRoom(eventRoom));
            addEventPeriodCheck(copyEventRoom(eventRoom));
            addEventPertileCheck(copyEventRoom(eventRoom));
            if (checkStyleAll(eventRoom.getDate()) == Constants.NORMAL_DAY) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    java.util.Date date = formatter.parse(eventRoom.getDate());
                    Calendar calendarNote = Calendar.getInstance();
                    calendarNote.setTime(date);
                    getView().addEventDate(calendarNote);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as the ovulation loader, for PERIOD_TYPE events and without the setNoteNormalDay
     * pass. An edited note is redrawn only when its date is no longer in the period list.
     */
    public void setEventForPeriodDay(Context context) {
        List<EventRoom> listEventRoom = DatabaseRoom.getInstance(context).getDao().getAllEventRoom();
        if (AppPreference.getInstance(context).getBooleanCustom("EDIT_PROFIRE", false)) {
            if (listEventRoom != null) {
                eventPeriodDates.clear();
                eventPeriodDates = getLisstEventByType(getListEvent(listEventRoom), Constants.PERIOD_TYPE);
                saveEvents(eventPeriodDates);

            }
        } else {
            eventPeriodDates = Utils.getEventPeriodDates();
        }
        if (eventPeriodDates != null && eventPeriodDates.size() > 0) {
            for (int i = 0; i < eventPeriodDates.size(); i++) {
                Event event = eventPeriodDates.get(i);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    java.util.Date date = formatter.parse(event.getDate());
                    calendarEventPeriod = Calendar.getInstance();
                    calendarEventPeriod.setTime(date);
                    EventRoom eventRoom = DatabaseRoom.getInstance(context).getDao().getEventRoomByDate(event.getDate());
                    if (eventRoom != null && eventRoom.isCheckEditNote() && !checkStylePeriod(event.getDate())) {
                        addEventOvuLationCheck(event);
                        addEventPeriodCheck(event);
                        addEventPertileCheck(event);
                    } else {
                        getView().addEventPeriodDate(calendarEventPeriod, false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow for style 2. On the Room branch this method also saves the style 3 notes (days in
     * no list) through DataManager, and clears "EDIT_PROFIRE". It must therefore run after the
     * ovulation and period loaders, or those would take the Utils branch.
     */
    public void setEvetntForFertileDay(Context context) {
        List<EventRoom> listEventRoom = DatabaseRoom.getInstance(context).getDao().getAllEventRoom();
        if (AppPreference.getInstance(context).getBooleanCustom("EDIT_PROFIRE", false)) {
            if (listEventRoom != null) {
                eventFertileDates.clear();
                eventFertileDates = getLisstEventByType(getListEvent(listEventRoom), Constants.FERTILE_TYPE);
                saveEvents(eventFertileDates);
                saveEvents(getLisstEventByType(getListEvent(listEventRoom), Constants.NORMAL_DAY));
                AppPreference.getInstance(context).setBooleanCustom("EDIT_PROFIRE", false);
            }
        } else {
            eventFertileDates = Utils.getEventFertileDates();
        }
        // The flag has already been cleared above on the Room branch, so the next run of the three
        // loaders reads from Utils until the flag is set again.
        if (eventFertileDates != null && eventFertileDates.size() > 0) {
            for (int i = 0; i < eventFertileDates.size(); i++) {
                Event event = eventFertileDates.get(i);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    java.util.Date date = formatter.parse(event.getDate());
                    calendarEventFertile = Calendar.getInstance();
                    calendarEventFertile.setTime(date);
                    EventRoom eventRoom = DatabaseRoom.getInstance(context).getDao().getEventRoomByDate(event.getDate());
                    if (eventRoom != null && eventRoom.isCheckEditNote() && !checkStylePertile(event.getDate())) {
                        addEventOvuLationCheck(event);
                        addEventPeriodCheck(event);
                        addEventPertileCheck(event);
                    } else {
                        getView().addEventFertileDate(calendarEventFertile, false);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void addEventOvuLationCheck(Event event) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date date = formatter.parse(event.getDate());
            Calendar calendarEventOvu = Calendar.getInstance();
            calendarEventOvu.setTime(date);
            if (checkStyleAll(event.getDate()) == Constants.OVU_TYPE) {
                getView().addEventOvuDate(calendarEventOvu, false);
            } else if (checkStyleAll(event.getDate()) == Constants.NORMAL_DAY) {
                getView().addEventOvuDate(calendarEventOvu, true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Period counterpart of the ovulation check: it draws only PERIOD_TYPE days (false) and normal
     * days (true).
     */
    private void addEventPeriodCheck(Event event) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date date = formatter.parse(event.getDate());
            Calendar calendarEventPeriod = Calendar.getInstance();
            calendarEventPeriod.setTime(date);
            if (checkStyleAll(event.getDate()) == Constants.PERIOD_TYPE) {
                getView().addEventPeriodDate(calendarEventPeriod, false);
            } else if (checkStyleAll(event.getDate()) == Constants.NORMAL_DAY) {
                getView().addEventPeriodDate(calendarEventPeriod, true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fertile counterpart: it draws only FERTILE_TYPE days (false) and normal days (true).
     */
    private void addEventPertileCheck(Event event) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date date = formatter.parse(event.getDate());
            Calendar calendarEventFertile = Calendar.getInstance();
            calendarEventFertile.setTime(date);

            if (checkStyleAll(event.getDate()) == Constants.FERTILE_TYPE) {
                getView().addEventFertileDate(calendarEventFertile, false);
            } else if (checkStyleAll(event.getDate()) == Constants.NORMAL_DAY) {
                getView().addEventFertileDate(calendarEventFertile, true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Matching is by exact string equality on dd/MM/yyyy text, so a day written without leading
     * zeros does not match its zero-padded form. The list is fetched from Utils on every call.
     */
    private boolean checkStylePertile(String date) {
        List<com.fenvanex.calendar.database.Date> listPertile = Utils.getFertileDates();
        for (com.fenvanex.calendar.database.Date dateFertile : listPertile) {
            if (dateFertile.getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkStylePeriod(String date) {
        List<com.fenvanex.calendar.database.Date> listPeriod = Utils.getPeriodDates();
        for (com.fenvanex.calendar.database.Date datePeriod : listPeriod) {
            if (datePeriod.getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkStyleOvuLation(String date) {

        List<com.fenvanex.calendar.database.Date> listOvuLation = Utils.getOvuLationDates();
        for (com.fenvanex.calendar.database.Date dateOvu : listOvuLation) {
            if (dateOvu.getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Classifies a dd/MM/yyyy string by the first match in a fixed order: ovulation, then period,
     * then fertile, else NORMAL_DAY. A day present in both the period and fertile lists therefore
     * reports PERIOD_TYPE. Each call fetches all three lists from Utils anew.
     */
    public int checkStyleAll(String date) {
        List<com.fenvanex.calendar.database.Date> listOvuLation = Utils.getOvuLationDates();
        List<com.fenvanex.calendar.database.Date> listPeriod = Utils.getPeriodDates();
        List<com.fenvanex.calendar.database.Date> listPertile = Utils.getFertileDates();
        for (com.fenvanex.calendar.database.Date dateOvu : listOvuLation) {
            if (dateOvu.getDate().equals(date)) {
                return Constants.OVU_TYPE;
            }
        }
        for (com.fenvanex.calendar.database.Date datePeriod : listPeriod) {
            if (datePeriod.getDate().equals(date)) {
                return Constants.PERIOD_TYPE;
            }
        }
        for (com.fenvanex.calendar.database.Date dateFertile : listPertile) {
            if (dateFertile.getDate().equals(date)) {
                return Constants.FERTILE_TYPE;
            }
        }
        // Normal day
        return Constants.NORMAL_DAY;
    }


    /**
     * Filters by Event.getStyle(), the style saved with the note, not by where the date currently
     * falls. The input order is kept, and an empty input yields an empty list.
     */
    private List<Event> getLisstEventByType(List<Event> events, int type) {
        List<Event> list = new ArrayList<>();
        for (Event event : events) {
            if (event.getStyle() == type) {
                list.add(event);
            }
        }
        return list;
    }

    /**
     * Returns true when dateCurrent is earlier than the start date from HawkHelper, and also when
     * either string fails to parse. Equal dates give false.
     */
    private boolean checkEditNote(Context context, String dateCurrent) {
        String dateStart = HawkHelper.getInstance(context).getDateStart();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            java.util.Date dateFirst = formatter.parse(dateStart);
            java.util.Date dateCurr = formatter.parse(dateCurrent);

            return dateCurr.compareTo(dateFirst) < 0;
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Saves each event in list order through DataManager's event DAO; an empty list writes
     * nothing.
     */
    private void saveEvents(List<Event> events) {
        for (Event event : events) {
            DataManager.query().getEventDao().save(event);
        }

    }

    /**
     * Converts each Room note into a new Event, preserving order; an empty input gives an empty
     * list.
     */
    private List<Event> getListEvent(List<EventRoom> eventRoomList) {
        List<Event> listEvent = new ArrayList<>();
        for (EventRoom eventRoom : eventRoomList) {
            listEvent.add(copyEventRoom(eventRoom));
        }
        return listEvent;
    }

    /**
     * Copies the seven shown fields from the Room entity into a new Event, carrying over both
     * getDateStyle and getStyle.
     */
    private Event copyEventRoom(EventRoom eventRoom) {
        Event eventCopy = new Event();
        eventCopy.setBleedingStatus(eventRoom.getBleedingStatus());
        eventCopy.setDate(eventRoom.getDate());
        eventCopy.setDateStyle(eventRoom.getDateStyle());
        eventCopy.setMoothStatus(eventRoom.getMoothStatus());
        eventCopy.setWeatherStatus(eventRoom.getWeatherStatus());
        eventCopy.setNote(eventRoom.getNote());
        eventCopy.setStyle(eventRoom.getStyle());
        return eventCopy;
    }

}
