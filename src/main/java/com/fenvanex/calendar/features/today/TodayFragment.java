/*
 * Builds the today screen of a period and ovulation tracker from stored settings and presenter
 * callbacks. onCreateView binds the views and registers for EventBus. initData then reads the
 * cycle length, start date and user name, computes the day of the cycle and the countdowns to the
 * next period and ovulation, and writes moved anchor dates back to the preference stores as cycles
 * pass. Only after that do checkStatus and setProgressBar use the computed fields. onViewCreated
 * asks the presenter about today's note and reads today's chance status, while the overridden
 * TodayMvpView methods set status text, the note card and a one-week strip calendar. Calendar taps
 * go out through an OnTodayCalendarClicked listener, and note and purchase taps start other
 * activities.
 */
package com.fenvanex.calendar.features.today;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.base.BaseFragment;
import com.fenvanex.calendar.features.calendar.Temp;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.purchase.PurchaseActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.injection.component.FragmentComponent;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;
import com.michalsvec.singlerowcalendar.calendar.CalendarChangesObserver;
import com.michalsvec.singlerowcalendar.calendar.CalendarViewManager;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendarAdapter;
import com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager;
import com.michalsvec.singlerowcalendar.utils.DateUtils;
import com.orhanobut.hawk.Hawk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class TodayFragment extends BaseFragment implements TodayMvpView {

    private static final String ID_NATIVE_GOOGLE = "";
    private static final String ID_NATIVE_FACEBOOK = "YOUR_FACEBOOK_NATIVE_AD_ID";
    private static final String TAG = "TodayFragment";

    /**
     * Filled through inject and used from onCreateView onward, since initData already calls
     * setPeriodEvent on it.
     */
    @Inject
    TodayPresenter todayPresenter;


    @BindView(R.id.im_next_circle)
    ImageView imNextCircle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; bound view fields are
     * only usable between the two.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.layout_note)
    RelativeLayout layoutNote;
    @BindView(R.id.txt_note)
    TextView tvNote;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.txt_next_ovu)
    TextView txtNextOvu;
    @BindView(R.id.txt_next_cirlce)
    TextView txtNextCirlce;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_number_period)
    TextView txtNumberPeriod;
    @BindView(R.id.txt_status_period)
    TextView txtStatusPeriod;
    @BindView(R.id.iv_bleedStatus)
    ImageView ivBleedStatus;
    @BindView(R.id.iv_moothStatus)
    ImageView ivMoothStatus;
    @BindView(R.id.iv_weatherStatus)
    ImageView ivWeatherStatus;
    @BindView(R.id.iv_addNote)
    ImageView ivAddNote;

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.img_add_note)
    ImageView imgAddNote;
    @BindView(R.id.layout_pregnant_status)
    RelativeLayout layoutPregnantStatus;

    @BindView(R.id.txt_next_baby)
    TextView tvPregnantStatus;

    @BindView(R.id.progress_next_circle)
    ProgressBar progressNextCircle;
    @BindView(R.id.progress_next_ovu)
    ProgressBar progressNextOvu;

    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.pg_loading)
    ProgressBar pbLoad;
    @BindView(R.id.img_remove_ads)
    ImageView imRemoveAds;

    @BindView(R.id.layout_calendar)
    ConstraintLayout layoutCalendar;

    @BindView(R.id.calendar_view)
    SingleRowCalendar singleRowCalendar;
    @BindView(R.id.tvMonthYear)
    TextView tvMonthYear;


    /**
     * Start date from HawkHelper; used as the fallback for every stored anchor date and as the
     * base of the first ovulation day.
     */
    String dateStart;

    private Calendar mCalendar;
    private int mCurrentMonth;
    private String myFormat;
    private SimpleDateFormat sdf;


    private Date mDate;
    private String dateToday;
    private String currentDay;
    /**
     * Cycle length in days, or 28 when the stored day length is not an integer; it must stay
     * positive, because the wrap branches take % and / by it.
     */
    private int cycleLeng;
    private boolean isNormalDays = true;
    /**
     * Days left until the next period, set by calculateNextCycle and read later by setProgressBar.
     */
    private int countNextCycle;
    private boolean firstTime = true;

    /**
     * Today in zero-padded dd/MM/yyyy form, set in initData; checkStatus hands it to the
     * presenter, so initData must run first.
     */
    private String output;
    private String ovulationDay;
    /**
     * Days from today to the ovulation day chosen in calculateNextOvuDay.
     */
    private int distanOvuDay;
    /**
     * Holds the model passed to the most recent setStatus callback.
     */
    private DateModel todayDateModel;
    /**
     * Set in onViewCreated from today's stored date type and sent, with styleEvent, as extras by
     * onAddNotesClicked.
     */
    private DateModel selectedDateModel;
    private int progressStatus = 0;
    private int styleEvent;
    private boolean checkCreated;

    /**
     * May be null; every call site checks it before forwarding a tap.
     */
    private OnTodayCalendarClicked mOnTodayCalendarClicked;

    /**
     * Replaces any earlier listener; passing null stops all forwarding of calendar taps.
     */
    public void setOnTodayCalendarClicked(OnTodayCalendarClicked onTodayCalendarClicked) {
        mOnTodayCalendarClicked = onTodayCalendarClicked;
    }

    /**
     * Returns its argument unchanged when a stored period date equals it, otherwise the literal
     * "not found"; it reloads periodDates from Utils on every call.
     */
    public String searchPeriodNextCycle(String date) {
        periodDates = Utils.getPeriodDates();
        for (int i = 0; i < periodDates.size(); i++) {
            if (periodDates.get(i).getDate().equals(date)) {
                return periodDates.get(i).getDate();
            }
        }
        return "not found";
    }

    /**
     * Caches of the lists last loaded by the two search helpers; each call overwrites them.
     */
    List<com.fenvanex.calendar.database.Date> periodDates = new ArrayList<>();
    List<com.fenvanex.calendar.database.Date> ovuDates = new ArrayList<>();

    /**
     * Same rule as searchPeriodNextCycle, applied to the ovulation list: the argument back on a
     * match, "not found" otherwise.
     */
    public String searchOvuNextCycle(String date) {
        ovuDates = Utils.getOvuLationDates();
        for (int i = 0; i < ovuDates.size(); i++) {
            if (ovuDates.get(i).getDate().equals(date)) {
                return ovuDates.get(i).getDate();
            }
        }
        return "not found";
    }

    /**
     * Set in onCreateView; the click handlers use it to send tracking events.
     */
    AnalyticsManager analyticsManager;

    /**
     * Current gift stage, advanced by receiveData.
     */
    private String giftType;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        // Binding must come before initData, which writes to the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        analyticsManager = AnalyticsManager.getInstance();
        // Hawk is initialised on each view creation, before initData reads settings through
        // HawkHelper.
        Hawk.init(getActivity()).build();

        // The check keeps a recreated view from registering a second time, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (firstTime) giftType = "blood";

        // The gift icon starts hidden on every view creation.
        ivGift.setVisibility(View.GONE);
        initData();
        checkCreated = true;
        // Order matters: checkStatus needs output from initData, and setProgressBar needs
        // cycleLeng and countNextCycle from it.
        checkStatus();
        setProgressBar();
        // The remove-ads icon is hidden once the EXTRA_REMOVE_ADS flag reads true.
        if (AppPreference.getInstance(getActivity()).getKeyRate("EXTRA_REMOVE_ADS", false)) {
            imRemoveAds.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so imRemoveAds is already bound.
        setAnimationIAP();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String today = Utils.convertCalendarToString(Calendar.getInstance());
        showStatusPeriod(today);
        // Today's string goes both to the local chance lookup and to the presenter's note search
        // for that date.
        todayPresenter.searchDateForEvent(today, getContext());

        List<com.fenvanex.calendar.database.Date> dates = Utils.getCurrentDates(today);
        // The first stored entry for today decides the date type; with no entries the day counts
        // as NORMAL_DAY.
        if (dates != null && dates.size() > 0) {
            com.fenvanex.calendar.database.Date date = dates.get(0);
            selectedDateModel = new DateModel(today, date.getDateType());
            styleEvent = date.getDateType();
        } else {
            selectedDateModel = new DateModel(today, Constants.NORMAL_DAY);
            styleEvent = Constants.NORMAL_DAY;
        }
    }

    private void setAnimationIAP() {
        // Spins the icon about its vertical axis; a repeat count of 3 plays the 2500 ms turn four
        // times, about 10 seconds in all.
        ObjectAnimator animation = ObjectAnimator.ofFloat(imRemoveAds, "rotationY", 0.0f, 360f);
        animation.setDuration(2500);
        animation.setRepeatCount(3);
        animation.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void checkStatus() {
        todayPresenter.checkDateStatus(getContext(), output);
    }


    private void initData() {

        // Tints the two countdown bars, red for the period and yellow for ovulation.
        progressNextCircle.getProgressDrawable().setColorFilter(getResources().getColor(R.color.light_red), android.graphics.PorterDuff.Mode.SRC_IN);
        progressNextOvu.getProgressDrawable().setColorFilter(getResources().getColor(R.color.light_yellow), android.graphics.PorterDuff.Mode.SRC_IN);

        this.myFormat = "dd/MM/yyyy";
        this.sdf = new SimpleDateFormat(this.myFormat, Locale.US);

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        // Built without zero padding; the dd/MM/yyyy parse accepts one-digit fields, and the
        // format call below turns the result back into the padded form.
        dateToday = day + "/" + month + "/" + year;

        try {
            this.mDate = this.sdf.parse(dateToday);
        } catch (ParseException pa) {
            pa.printStackTrace();
        }
        // Built with dashes and run through Utils.addDate with a zero offset; the result is the
        // today string that every distance calculation compares against.
        currentDay = Utils.addDate(day + "-" + month + "-" + year, 0);
        try {
            // Any non-numeric stored length lands in the catch and falls back to 28.
            cycleLeng = Integer.parseInt(HawkHelper.getInstance(getActivity()).getDayLength());
        } catch (NumberFormatException e) {
            cycleLeng = 28;
        }
        dateStart = HawkHelper.getInstance(getActivity()).getDateStart();
        // mDate is local midnight of today, since the parsed string carries no time;
        // setupSingleRowCalendar compares cells against it.
        String dateString = new SimpleDateFormat("dd/MM/yyyy").format(mDate.getTime()).trim();
        output = dateString;
        tvDate.setText(dateString);

        String userName = HawkHelper.getInstance(getActivity()).getUserName();
        txtName.setText(userName);

        // Each step below reads cycleLeng, dateStart and currentDay, so all three must be set
        // first.
        setPeriodEvent();
        calculateNextCycle();
        calculateNextOvuDay();
        calculateDayOfCycle();
    }

    private void setPeriodEvent() {
        todayPresenter.setPeriodEvent(getContext());
    }

    /**
     * Day-of-cycle label. With cycleLeng 28, a distance of 3 from the stored cycle start shows
     * "DAY 04". A distance of 30 wraps to 30 % 28 + 1 = 3, shows "DAY 03", and stores the first day
     * of that cycle as the new cycle start.
     */
    private void calculateDayOfCycle() {
        // Reads the stored cycle start PRE_NEXT_CYCLE through the AppPreference in
        // util.rx.scheduler, not the imported one, with dateStart as the fallback.
        int daysSinceCycleStart = Utils.calculateDistance(com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(getActivity()).getStringCustom("PRE_NEXT_CYCLE", dateStart), currentDay);
        if (daysSinceCycleStart < cycleLeng) {
            int dayOfCycle = daysSinceCycleStart + 1;
            if (dayOfCycle < 10) {
                // A distance of -1 gives dayOfCycle 0 and shows "DAY 00"; anything lower shows
                // "DAY 0".
                if (dayOfCycle < 0) {
                    txtNumberPeriod.setText("DAY 0");
                } else {
                    txtNumberPeriod.setText("DAY 0" + String.valueOf(dayOfCycle));
                }
            } else {
                txtNumberPeriod.setText("DAY " + String.valueOf(dayOfCycle));
            }
        } else {
            int dayOfCycle = daysSinceCycleStart % cycleLeng + 1;
            if (dayOfCycle < 10) {
                txtNumberPeriod.setText("DAY 0" + String.valueOf(dayOfCycle));
            } else {
                txtNumberPeriod.setText("DAY " + String.valueOf(dayOfCycle));
            }
            // Moves the stored start back by dayOfCycle - 1 days: for day 3 that is today minus 2,
            // so the next call measures 2 and takes the first branch, again showing "DAY 03".
            com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(getActivity()).setStringCustom("PRE_NEXT_CYCLE", Utils.addDate(currentDay, 1 - dayOfCycle));

        }
    }

    private void calculateNextCycle() {
        // Distance from PRE_DAY_PERIOD_NEAREST in the imported AppPreference, falling back to
        // dateStart, up to today.
        int daysSincePeriod = Utils.calculateDistance(AppPreference.getInstance(getActivity()).getStringCustom("PRE_DAY_PERIOD_NEAREST", dateStart), currentDay);
        // A distance of cycleLeng or more means the stored period is a full cycle old. The first
        // day of the current cycle is then saved as the new nearest period and read back before
        // the lookup.
        if (daysSincePeriod <= cycleLeng - 1) {
            // With a length of 28 and 3 days since the period, 25 days remain; on the period day
            // itself the count is 28.
            countNextCycle = (cycleLeng - daysSincePeriod);
        } else {
            // A distance of 30 with a length of 28 stores today minus 2 days, the first day of the
            // current cycle.
            AppPreference.getInstance(getActivity()).setStringCustom("PRE_DAY_PERIOD_NEAREST", Utils.addDate(currentDay, -(daysSincePeriod % cycleLeng)));
            String nearestPeriodDay = AppPreference.getInstance(getActivity()).getStringCustom("PRE_DAY_PERIOD_NEAREST", dateStart);
            String periodDay = searchPeriodNextCycle(nearestPeriodDay);
            // The lookup returns the saved date when it is a stored period day, so a distance of 2
            // gives 28 - 2 = 26.
            countNextCycle = (cycleLeng - Utils.calculateDistance(periodDay, currentDay));
        }
        // Html.fromHtml turns the b tags into bold spans around the number and the word Period.
        String nextPeriodText = "<b>" + String.valueOf(countNextCycle) + "</b> days until next <b>Period</b>";
        txtNextCirlce.setText(Html.fromHtml(nextPeriodText));
    }

    private void calculateNextOvuDay() {
        // Ovulation is placed 14 days before the end of the first cycle: dateStart + 14 for a
        // length of 28, or dateStart + 16 for 30.
        String firstOvuDay = Utils.addDate(dateStart, cycleLeng - 14);
        int daysToFirstOvu = Utils.calculateDistance(currentDay, firstOvuDay);
        // Written on every call: the distance to the first ovulation and a reset check flag.
        AppPreference.getInstance(getActivity()).setIntCustom("PRE_MAX_FIRST_OVU", daysToFirstOvu);
        AppPreference.getInstance(getActivity()).setBooleanCustom("PRE_CHECK_FIRST_OVU", false);
        // A positive distance means the first ovulation after dateStart is still used. Otherwise
        // the countdown moves to the stored ovulation entry that follows the last one up to today.
        if (daysToFirstOvu > 0) {
            distanOvuDay = Utils.calculateDistance(currentDay, firstOvuDay);
            // For example, a length of 28 with 10 days to go gives progress 18.
            progressNextOvu.setProgress(cycleLeng - daysToFirstOvu);
            String days = distanOvuDay + "</b>" + " days" + " until " + "<b>" + "Ovulation" + " Day" + "</b>";
            txtNextOvu.setText(Html.fromHtml("<b>" + days));
        } else {
            // Passes the last ovulation day up to today (firstOvuDay plus whole cycles) to
            // searchOvuNextDay, which looks it up in the ovulation list and returns the entry
            // after it.
            String nextOvulationDay = searchOvuNextDay(Utils.addDate(firstOvuDay, -daysToFirstOvu / cycleLeng * cycleLeng));
            // Falls back to the next ovulation day when no nearest one is stored.
            String nearestOvulationDay = AppPreference.getInstance(getActivity()).getStringCustom("PRE_DAY_OVULATION_NEAREST", nextOvulationDay);

            distanOvuDay = Utils.calculateDistance(currentDay, nextOvulationDay);
            // calculateBetweenDate returns minus the day count to nextOvulationDay, so the product
            // gives, for example, 12 for a day 12 days ahead. The days from the looked-up nearest
            // ovulation to today are then subtracted from it.
            int dayUntilOvu = (int) (calculateBetweenDate(currentDay, nextOvulationDay) * -1
                    - Utils.calculateDistance(searchOvuNextCycle(nearestOvulationDay), currentDay));
            String days = dayUntilOvu + "</b>" + " days" + " until " + "<b>" + "Ovulation" + " Day" + "</b>";
            txtNextOvu.setText(Html.fromHtml("<b>" + days));

            AppPreference.getInstance(getActivity()).setIntCustom("PRE_MAX_FIRST_OVU", distanOvuDay);
            // The maximum is set before the progress so the value is measured against the cycle
            // length.
            progressNextOvu.setMax(cycleLeng);
            progressNextOvu.setProgress(cycleLeng - dayUntilOvu);
        }
    }

    // Number of whole days by which fromDate lies after toDate, or 0 when either fails to parse
    private long calculateBetweenDate(String fromDate, String toDate) {
        // Both arguments must be in dd/MM/yyyy form. currentDay and the dates returned by the
        // search helpers are passed in unchanged. Both are read in UTC, so a clock change between
        // them costs no hour.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(fromDate);
        } catch (ParseException e) {
            return 0;
        }
        try {
            date2 = sdf.parse(toDate);
        } catch (ParseException e) {
            return 0;
        }

        // The Calendar round trip keeps the same instants, so startL and endL are just the parsed
        // UTC midnights.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTime(date1);
        endDate.setTime(date2);
        long startL = startDate.getTime().getTime();
        long endL = endDate.getTime().getTime();

        // When toDate is 3 days after fromDate, the millisecond gap divided by 86,400,000 gives 3,
        // returned as -3; long division drops any partial day toward zero.
        long day = (endL - startL) / (1000 * 60 * 60 * 24);
        return -day;

    }

    private List<com.fenvanex.calendar.database.Date> ovuLationDates = new ArrayList<>();

    /**
     * Returns the entry that follows the match in the list from Utils.getOvuLationDates(), not the
     * match itself. If nothing matches, or only the last entry does, it returns the literal
     * "not found", which callers pass on as a date string.
     */
    public String searchOvuNextDay(String date) {
        // Reloads the list on each call, replacing the cached field.
        ovuLationDates = Utils.getOvuLationDates();
        // The bound i + 1 < size keeps get(i + 1) in range; an empty or one-entry list skips the
        // loop.
        for (int i = 0; i + 1 < ovuLationDates.size(); i++) {
            if (ovuLationDates.get(i).getDate().equals(date)) {
                return ovuLationDates.get(i + 1).getDate();
            }
        }
        return "not found";
    }

    private void setProgressBar() {
        String nearestDay = AppPreference.getInstance(getActivity()).getStringCustom("PRE_DAY_OVULATION_NEAREST", dateStart);
        Utils.calculateDistance(currentDay, nearestDay);

        // Both maxima are set before the worker posts the progress value.
        progressNextCircle.setMax(cycleLeng);
        progressNextOvu.setMax(cycleLeng);

        // A Handler built without a looper uses the calling thread's looper, the main thread here
        // since onCreateView calls this; the worker posts the bar update back to it, for example
        // 28 - 25 = 3.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        progressNextCircle.setProgress(cycleLeng - countNextCycle);
                    }
                });
                try {
                    // The sleep follows the post, so it only delays the end of the worker thread.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        todayPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        todayPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered again by onCreateView when the view is recreated.
        EventBus.getDefault().unregister(this);
        // Unbinding clears the bound views; EventBus was unregistered first so no event reaches
        // them afterwards.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @OnClick({R.id.calendar, R.id.layout_calendar})
    void onCalendarClicked() {
        // Both the calendar view and its container route to the same listener call.
        if (mOnTodayCalendarClicked != null) mOnTodayCalendarClicked.onTodayCalendarClicked();
    }

    @Override
    public void setStatusOvulation(DateModel dateModel) {
        // Posting to the main looper lets the presenter call this from any thread. todayDateModel
        // is assigned at once, while the text changes only when the posted runnable runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtStatusPeriod.setText(R.string.ovu_day);
            }
        });
        todayDateModel = dateModel;
    }

    @Override
    public void setStatusPeriod(DateModel dateModel) {
        // Same posting pattern as setStatusOvulation, with the period text.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtStatusPeriod.setText(R.string.period);
            }
        });
        todayDateModel = dateModel;
    }

    @Override
    public void setStatusFertile(DateModel dateModel) {
        // Same posting pattern, showing the fertile window text.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtStatusPeriod.setText(R.string.fertile_window);
            }
        });
        todayDateModel = dateModel;
    }

    @Override
    public void setStatusNormalDay(DateModel dateModel) {
        // Same posting pattern, showing the normal day text.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                txtStatusPeriod.setText(R.string.normal_day);
            }
        });
        todayDateModel = dateModel;
    }

    @Override
    public void showProgressDialog() {
        pbLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        pbLoad.setVisibility(View.GONE);

    }




    @Override
    public void addCalendarPeriods(List<Calendar> calendarPeriods) {
        // Must be stored before setup, because the view manager reads the list for every cell it
        // lays out.
        mCalendarPeriods = calendarPeriods;
        setupSingleRowCalendar();
    }

    @Override
    public void showNoteDate(Event dateEvent) {
        imgAddNote.setVisibility(View.GONE);
        layoutNote.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        // The status row is hidden only when all three status strings are empty; if any one is
        // set, all three image loads still run.
        if (dateEvent.getMoothStatus().isEmpty() && dateEvent.getBleedingStatus().isEmpty() && dateEvent.getWeatherStatus().isEmpty()) {
            layoutStatus.setVisibility(View.GONE);
        } else {
            layoutStatus.setVisibility(View.VISIBLE);
        }
        try {
            // Each image is loaded from the app's assets under the file name held in the event's
            // status string.
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/" + dateEvent.getMoothStatus())).into(ivMoothStatus);
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/" + dateEvent.getBleedingStatus())).into(ivBleedStatus);
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/" + dateEvent.getWeatherStatus())).into(ivWeatherStatus);

            String note = dateEvent.getNote();
            // mDateEvent and Temp.event take this event only when the loads above do not throw; an
            // exception leaves both, and the note text, as they were.
            mDateEvent = dateEvent;
            Temp.event = mDateEvent;
            tvNote.setText(note);
        } catch (Exception e) {
        }
    }


    private List<Calendar> mCalendarPeriods;

    @Override
    public void showDefaultView() {
        // Shows the add-note icon in place of the note card.
        imgAddNote.setVisibility(View.VISIBLE);
        layoutNote.setVisibility(View.GONE);
    }

    // Each received gift type advances to the next one: blood -> heart -> teddy -> blood
    @Subscribe
    public void receiveData(String data) {

        // Only the heart case changes the image; strings that are not gift types fall to default
        // and are ignored.
        switch (data) {
            case "blood":
                giftType = "heart";
                break;
            case "heart":
                // Loads the teddy animation as a GIF into the gift view.
                Glide.with(getContext())
                        .asGif()
                        .load(R.drawable.teddy)
                        .into(ivGift);
                giftType = "teddy";
                break;
            case "teddy":
                giftType = "blood";
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @OnClick(R.id.img_remove_ads)
    public void onViewClicked() {
        // Opens the purchase screen with extra key_purcharse set to "1", then records the click.
        Intent intent = new Intent(getActivity(), PurchaseActivity.class);
        intent.putExtra("key_purcharse", "1");
        startActivity(intent);
        analyticsManager.trackEvent(ManagerEvent.mainIapClick());
    }

    @OnClick({R.id.img_add_note, R.id.iv_addNote})
    public void onAddNotesClicked() {
        analyticsManager.trackEvent(ManagerEvent.mainNoteNew());
        // Shares the event shown on the card through Temp.event; it is null when showNoteDate
        // never finished.
        Temp.event = mDateEvent;
        Intent i = new Intent(getContext(), AddNoteActivity.class);
        i.putExtra("add_note", selectedDateModel);
        i.putExtra("note", false);
        i.putExtra("style", styleEvent);
        startActivity(i);
    }

    private void showStatusPeriod(String dateString) {
        // The presenter's style for today picks one of three chance texts; any other style hides
        // the row.
        int styles = todayPresenter.checkStyleAll(dateString);
        switch (styles) {
            case Constants.OVU_TYPE:
                layoutPregnantStatus.setVisibility(View.VISIBLE);
                tvPregnantStatus.setText(Html.fromHtml("High chance of <b>Getting pregnant</b>"));
                break;
            case Constants.FERTILE_TYPE:
                layoutPregnantStatus.setVisibility(View.VISIBLE);
                tvPregnantStatus.setText(Html.fromHtml("Medium chance of <b>Getting pregnant</b>"));
                break;
            case Constants.NORMAL_DAY:
                layoutPregnantStatus.setVisibility(View.VISIBLE);
                tvPregnantStatus.setText(Html.fromHtml("Low chance of <b>Getting pregnant</b>"));
                break;
            default:
                layoutPregnantStatus.setVisibility(View.GONE);
                break;
        }
    }

    Event mDateEvent;


    private void setupSingleRowCalendar() {
        CalendarViewManager myCalendarViewManager = new CalendarViewManager() {
            @Override
            public int setCalendarViewResourceId(int position, Date date, boolean isSelected) {
                Calendar item = Calendar.getInstance();
                item.setTime(date);
                // Today is tested first, so today's cell uses the selected layout even when it is
                // also a period day.
                if (Utils.isSameDay(date, mDate)) {
                    return R.layout.item_calendar_selected;
                }
                // A linear scan over the period calendars for every cell; the first match gives
                // the highlight layout.
                for (int i = 0; i < mCalendarPeriods.size(); i++) {
                    if (Utils.isSameDay(mCalendarPeriods.get(i), item)) {
                        return R.layout.item_calendar_highlight;
                    }
                }
                return R.layout.item_calendar;
            }

            @Override
            public void bindDataToCalendarView(SingleRowCalendarAdapter.CalendarViewHolder viewHolder, Date date, int position, boolean isSelected) {

                ((TextView) viewHolder.itemView.findViewById(R.id.tv_day)).setText(DateUtils.INSTANCE.getDay3LettersName(date));
                ((TextView) viewHolder.itemView.findViewById(R.id.tv_date)).setText(DateUtils.INSTANCE.getDayNumber(date));

                // A tap on any cell forwards to the listener whether or not that cell is selected.
                viewHolder.itemView.setOnClickListener(view -> {
                    if (mOnTodayCalendarClicked != null)
                        mOnTodayCalendarClicked.onTodayCalendarClicked();
                });
            }
        };
        CalendarChangesObserver myCalendarChangesObserver = new CalendarChangesObserver() {
            @Override
            public void whenWeekMonthYearChanged(@NotNull String weekText, @NotNull String monthText, @NotNull String monthDateText, @NotNull String hourString, @NotNull Date date) {
            }

            @Override
            public void whenSelectionChanged(boolean isSelected, int position, @NotNull Date date) {
                // Only a selection is forwarded, never a deselection.
                if (isSelected && mOnTodayCalendarClicked != null) {
                    mOnTodayCalendarClicked.onTodayCalendarClicked();
                }
            }

            @Override
            public void whenSelectionRestored() {
            }

            @Override
            public void whenSelectionRefreshed() {
            }

            @Override
            public void whenCalendarScrolled(int dx, int dy) {
            }
        };
        CalendarSelectionManager myCalendarSelectionManager = new CalendarSelectionManager() {
            @Override
            public boolean canBeItemSelected(int position, Date date) {
                // Every day in the strip may be selected.
                return true;
            }
        };

        // Position of today within a week that starts on Monday
        int dayIndex;

        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.TUESDAY: {
                dayIndex = 1;
                break;
            }
            case Calendar.WEDNESDAY: {
                dayIndex = 2;
                break;
            }
            case Calendar.THURSDAY: {
                dayIndex = 3;
                break;
            }
            case Calendar.FRIDAY: {
                dayIndex = 4;
                break;
            }
            case Calendar.SATURDAY: {
                dayIndex = 5;
                break;
            }
            case Calendar.SUNDAY: {
                dayIndex = 6;
                break;
            }
            case Calendar.MONDAY:
            default: {
                dayIndex = 0;
                break;
            }
        }

        singleRowCalendar.setCalendarViewManager(myCalendarViewManager);
        singleRowCalendar.setCalendarChangesObserver(myCalendarChangesObserver);
        singleRowCalendar.setCalendarSelectionManager(myCalendarSelectionManager);
        // On a Wednesday the index is 2, giving 2 past days, today and 4 future days, seven cells
        // from Monday to Sunday with the start at position 2.
        singleRowCalendar.setFutureDaysCount(6 - dayIndex);
        singleRowCalendar.setPastDaysCount(dayIndex);
        singleRowCalendar.setInitialPositionIndex(dayIndex);
        singleRowCalendar.setIncludeCurrentDate(true);
        singleRowCalendar.setNestedScrollingEnabled(false);
        singleRowCalendar.init();



        // Taps on the strip view itself also go to the listener.
        singleRowCalendar.setOnClickListener(view -> {
            if (mOnTodayCalendarClicked != null)
                mOnTodayCalendarClicked.onTodayCalendarClicked();
        });
    }

    @Override
    protected int getLayout() {
        // Returns the same layout id that onCreateView inflates.
        return R.layout.fragment_today;
    }



    /**
     * Implemented by whoever hosts this fragment; the call carries no date, so the receiver cannot
     * tell which day was tapped.
     */
    public interface OnTodayCalendarClicked {
        void onTodayCalendarClicked();
    }

}
