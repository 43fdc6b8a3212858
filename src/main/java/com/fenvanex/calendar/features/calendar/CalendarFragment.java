/*
 * Shows a month calendar with ovulation, fertile, period and note markers, plus a panel for the
 * selected day's note and its pregnancy-chance label. onCreateView binds the views and then runs
 * initData, which asks the injected presenter for every marker, selects today and installs the
 * day-tap listener. The presenter answers through the CalendarMvpView callbacks: the marker
 * callbacks append to eventDays and redraw it, and the panel callbacks switch the add-note row and
 * the note panel. Each selection updates selectedDateModel and styleEvent, which editDate later
 * sends to AddNoteActivity.
 */
package com.fenvanex.calendar.features.calendar;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Date;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.base.BaseFragment;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CalendarFragment extends BaseFragment implements CalendarMvpView {

    /**
     * Note data read by position in showDateInformation, so any index passed there must be below
     * this list's size.
     */
    List<DateModel> eventDates = new ArrayList<>();
    /**
     * Every marker accumulates here. Each add passes the whole list to setEvents, so earlier
     * markers stay drawn. setEventDays empties it before the markers are requested again.
     */
    List<EventDay> eventDays = new ArrayList<>();
    /**
     * Set in onCreateView before the tap listener is installed, so every click handler below can
     * report through it.
     */
    AnalyticsManager analyticsManager;
    /**
     * initData calls this presenter from onCreateView, so it must be injected before the view is
     * created or the first call throws a NullPointerException.
     */
    @Inject
    CalendarPresenter calendarPresenter;
    @BindView(R.id.rl_add_note)
    LinearLayout rlAddNote;
    @BindView(R.id.layout_edit_note)
    RelativeLayout layoutEditNote;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_note)
    ImageView ivNote;
    @BindView(R.id.iv_bleedStatus)
    ImageView ivBleedStatus;
    @BindView(R.id.iv_weatherStatus)
    ImageView ivWeatherStatus;
    @BindView(R.id.iv_moothStatus)
    ImageView ivMoothStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_editNote)
    ImageView ivEditNote;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.layoutBannerAds)
    RelativeLayout layoutBannerAds;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    AdView adViewBannerFb;
    @BindView(R.id.txt_status_period)
    TextView txtStatusPeriod;
    @BindView(R.id.img_status_period)
    ImageView imgStatusPeriod;
    private View view;
    /**
     * Date string and date type of the current selection. editDate shows a toast instead of
     * opening the editor while it is null.
     */
    private DateModel selectedDateModel;
    Unbinder unbinder;
    /**
     * Date type of the selected day (today until a day is tapped), sent to AddNoteActivity as
     * "style". It is 3 when that day has no stored Date.
     */
    private int styleEvent;
    /**
     * Loaded in onActivityCreated and played only when the edit-note icon is tapped.
     */
    private Animation animation;
    private boolean checkLoadAdsNative;
    private Event clickEvent;
    private boolean checkCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_calendar, container, false);
        analyticsManager = AnalyticsManager.getInstance();
        // Binding must come before initData, because initData writes to calendarView, tvDate and
        // the status views that this call fills in.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Lets tvStatus scroll its own text when a note runs past its visible lines.
        tvStatus.setMovementMethod(new ScrollingMovementMethod());
        checkCreated = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_click);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Markers are requested first, then today is selected, and the tap listener is attached last.
     */
    private void initData() {
        calendarView.setForwardButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_previous));
        calendarView.setPreviousButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_next));
        setEventDays();
        setTodayClick();
        setupEventClick();
    }

    /**
     * Selects today on start. It shows the date and its pregnancy-chance label, asks the presenter
     * for today's note, and seeds selectedDateModel and styleEvent so the edit buttons work before
     * any tap.
     */
    private void setTodayClick() {
        // The same date string is the key for the presenter lookup, for Utils.getCurrentDates and
        // for the label, so all three describe one day.
        String select = Utils.convertCalendarToString(DateUtils.getCalendar());
        this.tvDate.setText(select);
        showStatusPeriod(select);
        this.tvDate.setPaintFlags(this.tvDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        calendarPresenter.searchDateForEvent(select, getContext());
        List<Date> dates = Utils.getCurrentDates(select);
        // A null or empty result counts as a normal day. When several stored Dates match, only the
        // first one's type is used.
        if (dates != null && dates.size() > 0) {
            Date date = dates.get(0);
            selectedDateModel = new DateModel(select, date.getDateType());
            styleEvent = date.getDateType();
        } else {
            selectedDateModel = new DateModel(select, Constants.NORMAL_DAY);
            styleEvent = Constants.NORMAL_DAY;
        }
    }

    private void setupEventClick() {
        // Repeats the today-selection steps for the tapped day, recording the day's type in
        // styleEvent for the editor.
        calendarView.setOnDayClickListener(eventDay -> {
            analyticsManager.trackEvent(ManagerEvent.calendarDayClick());
            Calendar clickedDayCalendar = eventDay.getCalendar();
            String select = Utils.convertCalendarToString(clickedDayCalendar);
            this.tvDate.setText(select);
            this.tvDate.setPaintFlags(this.tvDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            calendarPresenter.searchDateForEvent(select, getContext());
            List<Date> dates = Utils.getCurrentDates(select);
            if (dates != null && dates.size() > 0) {
                Date date = dates.get(0);
                selectedDateModel = new DateModel(select, date.getDateType());
                styleEvent = date.getDateType();
            } else {
                selectedDateModel = new DateModel(select, Constants.NORMAL_DAY);
                styleEvent = Constants.NORMAL_DAY;
            }
            showStatusPeriod(select);
        });
    }

    /**
     * Maps the presenter's type for a date to a label and a background: OVU_TYPE gives HIGH,
     * FERTILE_TYPE gives MEDIUM and NORMAL_DAY gives LOW. The branches are checked in that order,
     * and any other value hides both views.
     */
    private void showStatusPeriod(String date) {
        int type = calendarPresenter.checkStyleAll(date);
        if (type == Constants.OVU_TYPE) {
            txtStatusPeriod.setVisibility(View.VISIBLE);
            imgStatusPeriod.setVisibility(View.VISIBLE);
            txtStatusPeriod.setText(Html.fromHtml("HIGH - chance of getting pregnant"));
            imgStatusPeriod.setBackgroundResource(R.drawable.bg_edit_note_hight);
        } else if (type == Constants.FERTILE_TYPE) {
            txtStatusPeriod.setVisibility(View.VISIBLE);
            imgStatusPeriod.setVisibility(View.VISIBLE);
            txtStatusPeriod.setText(Html.fromHtml("MEDIUM - chance of getting pregnant"));
            imgStatusPeriod.setBackgroundResource(R.drawable.bg_edit_note_medium);
        } else if (type == Constants.NORMAL_DAY) {
            txtStatusPeriod.setVisibility(View.VISIBLE);
            imgStatusPeriod.setVisibility(View.VISIBLE);
            txtStatusPeriod.setText(Html.fromHtml("LOW - chance of getting pregnant"));
            imgStatusPeriod.setBackgroundResource(R.drawable.bg_edit_note_low);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // between days.
            txtStatusPeriod.setVisibility(View.INVISIBLE);
            imgStatusPeriod.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clearing first matters because the fragment, and this list, can outlive its view: a second
     * onCreateView would otherwise add every marker twice. Each of the seven requests reports its
     * days through the callbacks below, so their order fixes the order of entries in eventDays.
     */
    private void setEventDays() {
        eventDays.clear();
        calendarPresenter.setEventForOvulationDay(getContext());
        calendarPresenter.setEventForPeriodDay(getContext());
        calendarPresenter.setEvetntForFertileDay(getContext());
        calendarPresenter.setOvuEvent(getContext());
        calendarPresenter.setPeriodEvents(getContext());
        calendarPresenter.setFertileEvents(getContext());
        calendarPresenter.setEventDays(getContext());
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
        calendarPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        calendarPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_calendar;
    }

    /**
     * Both targets open the same editor for the selected day. They differ only in the analytics
     * event they send, and the edit icon also plays the click animation.
     */
    @OnClick({R.id.iv_editNote, R.id.rl_add_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_note:
                analyticsManager.trackEvent(ManagerEvent.calendarAddNote());
                editDate();
                break;
            case R.id.iv_editNote:
                analyticsManager.trackEvent(ManagerEvent.calendarEditNoteClick());
                ivEditNote.startAnimation(animation);
                editDate();
                break;
        }
    }

    /**
     * The editor gets the selected DateModel under "add_note", the flag "note" set to true, and
     * the day's type under "style".
     */
    private void editDate() {
        if (selectedDateModel == null) {
            Toast.makeText(getContext(), getString(R.string.add_note), Toast.LENGTH_SHORT).show();
        } else {
            Intent editDate = new Intent(getContext(), AddNoteActivity.class);
            editDate.putExtra("add_note", selectedDateModel);
            editDate.putExtra("note", true);
            editDate.putExtra("style", styleEvent);
            startActivity(editDate);
        }
    }

    /**
     * Appends one marker and hands the whole list back to the calendar. For example, an ovulation
     * day followed by a fertile day leaves two entries, and the second setEvents call draws both
     * of them.
     */
    @Override
    public void setOvuDays(Calendar calendar) {
        eventDays.add(new EventDay(calendar, R.drawable.ic_heart_y));
        calendarView.setEvents(eventDays);
    }

    /**
     * Same append-and-redraw step as setOvuDays, using the fertile icon.
     */
    @Override
    public void setFertileDays(Calendar calendar) {
        eventDays.add(new EventDay(calendar, R.drawable.ic_fre_new));
        calendarView.setEvents(eventDays);
    }

    /**
     * Same append-and-redraw step, using the period icon.
     */
    @Override
    public void addPeriodDays(Calendar calendar) {
        eventDays.add(new EventDay(calendar, R.drawable.ic_blood_new));
        calendarView.setEvents(eventDays);
    }

    /**
     * Same append-and-redraw step, using the plain note icon.
     */
    @Override
    public void addEventDate(Calendar calendar) {
        eventDays.add(new EventDay(calendar, R.drawable.ic_note_date));
        calendarView.setEvents(eventDays);
    }

    /**
     * Shows the note panel and the edit icon, and hides the add-note row. Then it loads the three
     * status images and the note text for the event.
     */
    @Override
    public void showNoteDate(Event event) {
        ivEditNote.setVisibility(View.VISIBLE);
        rlAddNote.setVisibility(View.GONE);
        layoutEditNote.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.VISIBLE);
        try {
            String imgMooth = "file:///android_asset/" + event.getMoothStatus();
            String imgBlead = "file:///android_asset/" + event.getBleedingStatus();
            String imgWeather = "file:///android_asset/" + event.getWeatherStatus();
            Glide.with(getContext()).load(Uri.parse(imgMooth)).into(ivMoothStatus);
            Glide.with(getContext()).load(Uri.parse(imgBlead)).into(ivBleedStatus);
            Glide.with(getContext()).load(Uri.parse(imgWeather)).into(ivWeatherStatus);
            String note = event.getNote();
            // Temp.event holds the event whose note is on screen, and showDefaultView resets it to
            // null.
            Temp.event = event;
            tvStatus.setText(note);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike showAddNote, this also hides the note panel and clears Temp.event, so nothing from
     * the previous day stays shown.
     */
    @Override
    public void showDefaultView() {
        rlAddNote.setVisibility(View.VISIBLE);
        layoutEditNote.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        Temp.event = null;
    }


    /**
     * A day with a note and an ovulation type gets the heart note icon. When isNormalDay is true
     * it gets the plain note icon instead. The period and fertile variants below follow the same
     * rule with their own icons.
     */
    @Override
    public void addEventOvuDate(Calendar calendar, boolean isNormalDay) {
        if (isNormalDay) {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_date));
            calendarView.setEvents(eventDays);
        } else {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_heart));
            calendarView.setEvents(eventDays);
        }
    }

    @Override
    public void addEventPeriodDate(Calendar calendar, boolean isNormalDay) {
        if (isNormalDay) {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_date));
            calendarView.setEvents(eventDays);
        } else {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_drop));
            calendarView.setEvents(eventDays);
        }
    }

    @Override
    public void addEventFertileDate(Calendar calendar, boolean isNormalDay) {
        if (isNormalDay) {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_date));
            calendarView.setEvents(eventDays);
        } else {
            eventDays.add(new EventDay(calendar, R.drawable.ic_note_blue));
            calendarView.setEvents(eventDays);
        }
    }

    /**
     * Fills the status images and the note text from the eventDates entry at index, using the same
     * asset prefix as showNoteDate.
     */
    @Override
    public void showDateInformation(int index) {
        String moothStatus = "file:///android_asset/" + eventDates.get(index).getMoothStatus();
        String bleedStatus = "file:///android_asset/" + eventDates.get(index).getBleedingStatus();
        String weatherStatus = "file:///android_asset/" + eventDates.get(index).getWeatherStatus();
        tvStatus.setText(eventDates.get(index).getNote());
        Glide.with(getContext()).load(Uri.parse(moothStatus)).into(ivMoothStatus);
        Glide.with(getContext()).load(Uri.parse(bleedStatus)).into(ivBleedStatus);
        Glide.with(getContext()).load(Uri.parse(weatherStatus)).into(ivWeatherStatus);
    }

    /**
     * Leaves layoutEditNote and Temp.event as they are; only the add-note row and the status row
     * are switched.
     */
    @Override
    public void showAddNote() {
        rlAddNote.setVisibility(View.VISIBLE);
        llStatus.setVisibility(View.GONE);
    }

    /**
     * The reverse of showAddNote, and it likewise leaves layoutEditNote as it is.
     */
    @Override
    public void showStatusDate() {
        rlAddNote.setVisibility(View.GONE);
        llStatus.setVisibility(View.VISIBLE);
    }
}
