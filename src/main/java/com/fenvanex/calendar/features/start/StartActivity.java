/*
 * Collects a user's name, last period start and end dates and cycle length, either as a first
 * setup or, when the launching intent carries the boolean extra "edit", as an edit of the stored
 * profile. A single date listener fills the start or end field according to the field `type`, and
 * it rejects a pick whose distance from the other date is above 30. On Done, the fields are
 * checked; in edit mode the date and event tables are wiped, and saveData stores the values and
 * hands the start date, cycle length minus 14, cycle length and period span to the presenter. The
 * presenter reaches this screen through StartMvpView: showProgressDialog shows a loading state,
 * and showResult opens MainActivity, in edit mode after an interstitial if one loaded while the
 * screen was resumed. In edit mode without the remove-ads preference, a Facebook banner is loaded
 * and replaced by an adaptive AdMob banner if it fails.
 */
package com.fenvanex.calendar.features.start;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

import com.analytic.tracker.analystic.AnalyticsManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.features.base.BaseActivity;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.injection.component.ActivityComponent;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;
import com.orhanobut.hawk.Hawk;
import com.shawnlin.numberpicker.NumberPicker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements StartMvpView so the injected presenter, attached in attachView, can drive the loading
 * and result screens.
 */
public class StartActivity extends BaseActivity implements StartMvpView {
    @Inject
    StartPresenter startPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.headers_last_period_end)
    RelativeLayout headersLastPeriodEnd;
    @BindView(R.id.headers_last_period_lenght)
    RelativeLayout headersLastPeriodLenght;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_calendar_start)
    TextView tvCalendarStart;
    @BindView(R.id.imgCalendar)
    ImageView imgCalendar;
    @BindView(R.id.tv_calendar_end)
    TextView tvCalendarEnd;
    @BindView(R.id.imgCalendarr)
    ImageView imgCalendarr;
    @BindView(R.id.et_period_length)
    TextView etPeriod;
    @BindView(R.id.btn_done)
    TextView btnDone;
    @BindView(R.id.ll_layout_remeber)
    LinearLayout llRemember;
    @BindView(R.id.ll_init)
    LinearLayout llInit;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.bt_ok_inint)
    Button btOkInint;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.imgCalenda)
    ImageView imgCalenda;
    @BindView(R.id.ic_info_cycle_length)
    ImageView icInfoCycleLength;
    @BindView(R.id.ic_info_end)
    ImageView icInfoEnd;
    @BindView(R.id.ic_info_start)
    ImageView icInfoStart;
    @BindView(R.id.layoutBannerAds)
    RelativeLayout layoutBannerAds;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutContainer;
    @BindView(R.id.progress_bar_ad)
    ProgressBar progressBarAd;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    /**
     * Picks which field the shared date listener writes; set just before each DatePickerDialog
     * opens. While it is still null, the listener takes the start-date branch.
     */
    private Type type;
    private boolean firstTime;
    /**
     * Last formatted start and end picks; the listener also assigns them when a pick is rejected.
     * initData and saveData declare locals of the same names, which hide these fields.
     */
    private String dateStart;
    private String dateEnd;
    /**
     * Ticker value shared by every progress dialog: each 130 ms tick adds 2, so 50 ticks (6.5 s)
     * raise it by 100.
     */
    private int progress;
    private String currentTime;
    private Dialog progressDialog;
    private Dialog defaultDialog;
    /**
     * Built in initData as dd/MM/yyyy in Locale.US; the date listener and the Yes button of
     * defaultDialog format with it at click time.
     */
    private SimpleDateFormat sdf;
    private String myFormat;
    /**
     * Interval subscription that animates the progress dialog; disposed before a new one is made
     * and again in onStop.
     */
    private Disposable disposableCountTime;
    private Dialog errorDialog;
    private AdView adView;
    private com.facebook.ads.AdView adViewBannerFb;
    private static final String ID_BANNER_FACEBOOK = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    private Dialog errorDialogErrorLength;
    /**
     * Copied from the "edit" intent extra in initData; chooses the editing path for validation,
     * saving and navigation.
     */
    private boolean isEdit = false;
    /**
     * Value the cycle-length picker reports once a scroll comes to rest; reset to 28 whenever the
     * picker opens.
     */
    private int numberCycleLength = 28;
    private Dialog infoDialog;
    /**
     * Becomes true only when an interstitial finishes loading while checkOnResumeFullAds is true,
     * and false when loading fails. Together with the next flag it decides whether
     * editProfireSuccess shows the ad.
     */
    private boolean checkLoadedFullAds;
    /**
     * True from onResume until onStop, so an interstitial is only shown or marked ready while the
     * screen is in the foreground.
     */
    private boolean checkOnResumeFullAds;
    private InterstitialAd mInterstitialAd;
    AnalyticsManager analyticsManager;
    private Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private String output;

    /**
     * analyticsManager must be assigned before initData, which tracks an event with it in edit
     * mode. The error dialogs and the default dialog are built here once and reused.
     * progressDialog is not built here: it only exists after the first Done click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.insertShow());
        setStatusBar();
        Hawk.init(this).build();
        initData();
        setupDialogError();
        setupDefaultDialog();
        setupCalendar();
        setupDialogErrorLength();
        hideKeyboard();
    }

    @Override
    public void showProgressDialog() {
        // Edit mode shows the inline bar inside the ad area. Otherwise it shows progressDialog,
        // which the Done click has built through setupDialog before saving starts.
        boolean editProfire = getIntent().getBooleanExtra("edit", false);
        if (editProfire) {
            progressBarAd.setVisibility(View.VISIBLE);
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void showResult() {
        editProfireSuccess();
    }

    /**
     * In edit mode with a ready interstitial, only the ad is shown; its onAdClosed listener then
     * opens MainActivity with "edit" set and finishes. Every other path opens MainActivity at once
     * and finishes, with the "edit" extra only in edit mode.
     */
    private void editProfireSuccess() {
        if (isEdit) {
            if (checkLoadedFullAds && checkOnResumeFullAds) {
                mInterstitialAd.show();
            } else {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
            }

        } else {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Called from onStop; each part is null-checked because no dialog or ticker exists until Done
     * has been clicked.
     */
    private void hiddenDialogLoading() {
        if (disposableCountTime != null) {
            disposableCountTime.dispose();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressBarAd.setVisibility(View.GONE);
    }

    /**
     * The translucent flag has to be cleared and the draw-system-bar-backgrounds flag added for
     * setStatusBarColor to take effect; the whole block runs only on API 21 and later.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.pink));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkOnResumeFullAds = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing this first keeps an interstitial that loads while the screen is stopped from
        // being marked ready.
        checkOnResumeFullAds = false;
        hiddenDialogLoading();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        startPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        startPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        // Both banners are destroyed and their fields nulled; adView exists only if the Facebook
        // banner failed and initAdaptive ran.
        super.onDestroy();
        if (adViewBannerFb != null) {
            adViewBannerFb.destroy();
            adViewBannerFb = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Rebuilt on every Done click, with a new dialog and a new ticker each time; the previous
     * ticker is stopped first.
     */
    private void setupDialog() {
        if (disposableCountTime != null) {
            disposableCountTime.dispose();
        }
        // A new dialog replaces any earlier one; it cannot be cancelled, so it stays up until
        // hiddenDialogLoading dismisses it or the activity finishes.
        progressDialog = new Dialog(StartActivity.this);
        progressDialog.setContentView(R.layout.dialog_predic_cycle);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ProgressBar progressCycle = progressDialog.findViewById(R.id.progress_cycle);
        TextView txtLoading = progressDialog.findViewById(R.id.txt_content_loading);
        // interval emits on a background scheduler, and observeOn moves each tick to the main
        // thread so setProgress touches the view on the UI thread. Errors are swallowed by the
        // empty handler.
        disposableCountTime = Observable.interval(130, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(aLong -> progressCycle.setProgress(progress += 2), throwable -> {
                });
        // The label depends on the intent extra, matching the edit versus first-setup split used
        // in showProgressDialog.
        boolean editProfire = getIntent().getBooleanExtra("edit", false);
        if (editProfire) {
            txtLoading.setText("Saving & Loading Ad...");
        } else {
            txtLoading.setText("Predicting your cycles...");
        }
    }

    /**
     * Confirmation shown when the remember box is ticked; Yes fills sample values into the form.
     */
    private void setupDefaultDialog() {
        defaultDialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = defaultDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        defaultDialog.setContentView(R.layout.dialog_default_ask);
        Button btnYes = defaultDialog.findViewById(R.id.btnYes);
        Button btnNo = defaultDialog.findViewById(R.id.btnNo);
        //Get current time
        myFormat = "dd/MM/yyyy";
        // Today's date is captured when onCreate builds the dialog, not when Yes is clicked.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. Neither day nor month is zero-padded, so the
        // 5th of March gives "5-3-" followed by the year.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String input = day + "-" + month + "-" + year;
        // The end date comes from Utils.addDate applied to this dash-separated string with 7. The
        // start date comes from Utils.convertDate applied to a slash-separated string with sdf.
        output = Utils.addDate(input, 7);

        defaultDialog.setCancelable(false);
        btnYes.setOnClickListener(v -> {
            // INVISIBLE hides the remember row but keeps its space in the layout.
            llRemember.setVisibility(View.INVISIBLE);
            String dateTime = day + "/" + month + "/" + year;
            String dateConvert = Utils.convertDate(sdf, dateTime);
            edtName.setText("Your Name");
            tvCalendarStart.setText(dateConvert);
            tvCalendarEnd.setText(output);
            // 28 is within the 40 limit that the Done click enforces.
            etPeriod.setText("28");
            defaultDialog.dismiss();
            cbRemember.setChecked(false);
        });

        btnNo.setOnClickListener(v -> {
            // Unticking lets a later tick reopen this dialog, since the click handler only shows
            // it when the box ends up checked.
            cbRemember.setChecked(false);
            defaultDialog.dismiss();
        });
    }

    /**
     * Shown when any of start date, end date or cycle length is empty. It is built once and
     * reused; the X icon closes it.
     */
    private void setupDialogError() {
        errorDialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = errorDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        errorDialog.setContentView(R.layout.dialog_empty);
        ImageView imgX = errorDialog.findViewById(R.id.iv_error);
        imgX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same layout as errorDialog but replaces its text with the cycle-length message;
     * shown when the length is above 40.
     */
    private void setupDialogErrorLength() {
        errorDialogErrorLength = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = errorDialogErrorLength.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        errorDialogErrorLength.setContentView(R.layout.dialog_empty);
        TextView txtError = errorDialogErrorLength.findViewById(R.id.txtInfo);
        txtError.setText(R.string.error_length_cycle);
        ImageView imgX = errorDialogErrorLength.findViewById(R.id.iv_error);
        imgX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialogErrorLength.dismiss();
            }
        });
    }

    /**
     * In edit mode the form is pre-filled from the values saved through HawkHelper, the remember
     * row is removed and the header layout is swapped. In first-setup mode the ad container is
     * simply hidden.
     */
    private void initData() {
        isEdit = getIntent().getBooleanExtra("edit", false);
        if (isEdit) {
            analyticsManager.trackEvent(ManagerEvent.editProfileShow());
            String userName = HawkHelper.getInstance(this).getUserName();
            String dateStart = HawkHelper.getInstance(this).getDateStart();
            String dateEnd = HawkHelper.getInstance(this).getDateEnd();
            String dayLength = HawkHelper.getInstance(this).getDayLength();
            edtName.setText(userName);
            etPeriod.setText(dayLength);
            tvCalendarStart.setText(dateStart);
            tvCalendarEnd.setText(dateEnd);
            llRemember.setVisibility(View.GONE);
            layoutHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.GONE);
            // The remove-ads preference defaults to false, so ads load unless the preference has
            // been set.
            boolean isRemoveAds = AppPreference.getInstance(StartActivity.this).getKeyRate("EXTRA_REMOVE_ADS", false);
            if (isRemoveAds) {
                layoutContainer.setVisibility(View.GONE);
            } else {
                // loadAdsInterstitial creates the interstitial and its listener;
                // loadInterstitialAd does nothing while that object is null, so the order of these
                // two calls matters.
                showBannerFb();
                loadAdsInterstitial();
                loadInterstitialAd();
            }
        } else {
            layoutContainer.setVisibility(View.GONE);
        }
        myFormat = "dd/MM/yyyy";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
    }

    /**
     * A single listener serves both pickers. myCalendar keeps the last pick, so each picker opens
     * on it, or on today before the first pick.
     */
    private void setupCalendar() {
        myCalendar = Calendar.getInstance();
        this.onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // When a pick is rejected, the field text stays as it was, but myCalendar and the
            // dateEnd or dateStart field already hold the rejected date.
            if (type == Type.TIME_END) {
                dateEnd = sdf.format(myCalendar.getTime());
                String startText = tvCalendarStart.getText().toString();
                int distance = Utils.calculateDistance(startText, dateEnd);
                // The limit applies only when the start field has text; calculateDistance is still
                // called first, even when startText is empty.
                if (!startText.equals("")) {
                    if (distance > 30) {
                        Toast.makeText(StartActivity.this, getString(R.string.error_select), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                tvCalendarEnd.setText(dateEnd);
                tvCalendarEnd.setText(sdf.format(myCalendar.getTime()));
            } else {
                dateStart = sdf.format(myCalendar.getTime());
                String endText = tvCalendarEnd.getText().toString();
                int distance = Utils.calculateDistance(dateStart, endText);
                // Mirrors the end branch: with an empty end field any start date is accepted.
                if (!endText.equals("")) {
                    if (distance > 30) {
                        Toast.makeText(StartActivity.this, getString(R.string.error_select), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                tvCalendarStart.setText(dateStart);
            }
        };
    }

    @OnClick({R.id.tv_calendar_end, R.id.et_period_length, R.id.ic_info_cycle_length, R.id.ic_info_end, R.id.ic_info_start, R.id.iv_back, R.id.imgCalenda, R.id.tv_calendar_start, R.id.imgCalendar, R.id.bt_ok_inint, R.id.btn_done, R.id.cb_remember, R.id.txt_done})
    public void onViewClicked(View view) {
        // Each id comes from the @OnClick list; the three done ids share a branch, and so do the
        // icon and text of each date field.
        switch (view.getId()) {
            case R.id.iv_back:
                // Records that the first-time flag is off before leaving through back navigation.
                HawkHelper.getInstance(this).saveFirstTime(false);
                onBackPressed();
                break;
            case R.id.imgCalendar:
            case R.id.tv_calendar_start:
                hideKeyboard();
                type = Type.TIME_START;
                // The picker opens on myCalendar, which is today or the last pick from either
                // field.
                new DatePickerDialog(StartActivity.this, onDateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_calendar_end:
            case R.id.imgCalenda:
                hideKeyboard();
                type = Type.TIME_END;
                new DatePickerDialog(StartActivity.this, onDateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.bt_ok_inint:
            case R.id.btn_done:
            case R.id.txt_done:
                // Runs before validation, so progressDialog exists by the time showProgressDialog
                // may show it for this save.
                setupDialog();
                analyticsManager.trackEvent(ManagerEvent.insertOk());
                hideKeyboard();
                if (tvCalendarStart.getText().toString().isEmpty() ||
                        tvCalendarEnd.getText().toString().isEmpty() ||
                        etPeriod.getText().toString().isEmpty()) {
                    errorDialog.show();
                } else {
                    // No lower bound is checked: "28" is saved, while "41" only shows the length
                    // error.
                    int lengthCycle = Integer.parseInt(etPeriod.getText().toString());
                    if (lengthCycle > 40) {
                        errorDialogErrorLength.show();
                    } else {
                        if (isEdit) {
                            analyticsManager.trackEvent(ManagerEvent.editProfileDoneClick());
                            // Editing replaces the profile, so stored dates and events are cleared
                            // before the new values are saved, and "EDIT_PROFIRE" records that an
                            // edit took place.
                            DataManager.query().getDateDao().deleteAll();
                            DataManager.query().getEventDao().deleteAll();
                            com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(StartActivity.this)
                                    .setBooleanCustom("EDIT_PROFIRE", true);
                        }
                        saveData();
                    }
                }
                break;
            case R.id.cb_remember:
                analyticsManager.trackEvent(ManagerEvent.insertRemember());
                // Butter Knife delivers the click after the box has toggled, so isChecked reflects
                // the new state; unticking does nothing more.
                if (cbRemember.isChecked()) {
                    defaultDialog.show();
                }
                break;
            case R.id.et_period_length:
                showDialogSelectCycleLength();
                break;
            case R.id.ic_info_cycle_length:
                showDialogCycleLength();
                break;
            case R.id.ic_info_end:
                showDialogEnd();
                break;
            case R.id.ic_info_start:
                showDialogStart();
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built on each open, and it can only be closed with OK.
     */
    private void showDialogSelectCycleLength() {
        Dialog dialogSelectCycle = new Dialog(this);
        dialogSelectCycle.setContentView(R.layout.dialog_select_length_cycle);
        dialogSelectCycle.setCancelable(false);
        NumberPicker picker = dialogSelectCycle.findViewById(R.id.number_picker);
        Button btnOK = dialogSelectCycle.findViewById(R.id.bt_ok_cycle_length);
        // The picker always reopens at 28, and numberCycleLength with it until a scroll finishes.
        picker.setValue(28);
        numberCycleLength = 28;
        picker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // The value is read only when a scroll comes to rest, so OK writes the last
                // settled value, which is 28 if nothing was scrolled.
                if (scrollState == SCROLL_STATE_IDLE) {
                    numberCycleLength = view.getValue();
                }
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the int into the text the Done check later parses.
                etPeriod.setText("" + numberCycleLength);
                dialogSelectCycle.dismiss();
            }
        });
        dialogSelectCycle.show();
    }

    /**
     * Reads the form as shown, stores it through HawkHelper, sets the first-time flag to false and
     * seeds three preference keys, all with the start date, before the presenter call.
     */
    private void saveData() {
        String userName = edtName.getText().toString();
        String dateStart = tvCalendarStart.getText().toString();
        String dateEnd = tvCalendarEnd.getText().toString();
        String dayLength = etPeriod.getText().toString();

        HawkHelper.getInstance(this).saveUserName(userName);
        HawkHelper.getInstance(this).saveDateStart(dateStart);
        HawkHelper.getInstance(this).saveDateEnd(dateEnd);
        HawkHelper.getInstance(this).saveDayLength(dayLength);
        firstTime = false;
        HawkHelper.getInstance(this).saveFirstTime(false);

        // The Done branch has already parsed this same text, so it holds a number of 40 or below.
        int lengthCycle = Integer.valueOf(dayLength);
        //số ngày diễn ra kinh nguyệt
        int dayPeriod = Utils.calculateDistance(dateStart, dateEnd);
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(StartActivity.this)
                .setStringCustom("PRE_DAY_PERIOD_NEAREST", dateStart);
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(StartActivity.this)
                .setStringCustom("PRE_DAY_OVULATION_NEAREST", dateStart);
        com.fenvanex.calendar.util.rx.scheduler.AppPreference.getInstance(StartActivity.this)
                .setStringCustom("PRE_NEXT_CYCLE", dateStart);
        // The second argument is the cycle length minus 14: 28 gives 14 and 35 gives 21.
        startPresenter.saveData(this, dateStart, lengthCycle - 14, lengthCycle, dayPeriod);
    }

    /**
     * Sets the window's soft-input mode so the keyboard stays hidden whenever the window receives
     * focus; it does not close a keyboard through the input method manager.
     */
    void hideKeyboard() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
    }

    /**
     * Each info dialog is rebuilt on every tap and stored in infoDialog, which keeps only the most
     * recent one; the three builders differ only in their string resource.
     */
    private void showDialogStart() {
        infoDialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = infoDialog.getWindow();
        if (window != null) {
            // requestFeature has to come before setContentView, or the window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        infoDialog.setContentView(R.layout.dialog_info);
        TextView txtInfor = infoDialog.findViewById(R.id.txtInfo);
        TextView txtOk = infoDialog.findViewById(R.id.txtOK);
        txtInfor.setText(R.string.info_start);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    /**
     * Same build as showDialogStart, with the end-date explanation.
     */
    private void showDialogEnd() {
        infoDialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = infoDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        infoDialog.setContentView(R.layout.dialog_info);
        TextView txtInfor = infoDialog.findViewById(R.id.txtInfo);
        TextView txtOk = infoDialog.findViewById(R.id.txtOK);
        txtInfor.setText(R.string.info_end);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    /**
     * Same build again, with the cycle-length explanation.
     */
    private void showDialogCycleLength() {
        infoDialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        Window window = infoDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        infoDialog.setContentView(R.layout.dialog_info);
        TextView txtInfor = infoDialog.findViewById(R.id.txtInfo);
        TextView txtOk = infoDialog.findViewById(R.id.txtOK);
        txtInfor.setText(R.string.info_length);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    /**
     * Only creates the interstitial and its listener; loading starts in loadInterstitialAd.
     */
    private void loadAdsInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_screen_edit_profire));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This is the only navigation path when editProfireSuccess shows the ad, so
                // closing the ad both opens MainActivity in edit mode and finishes this screen.
                Intent i = new Intent(StartActivity.this, MainActivity.class);
                i.putExtra("edit", true);
                startActivity(i);
                finish();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is marked ready only if it loaded while the screen was resumed; a load
                // during the stopped state leaves the flag as it was.
                if (mInterstitialAd.isLoaded()) {
                    if (checkOnResumeFullAds) {
                        checkLoadedFullAds = true;
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                checkLoadedFullAds = false;
            }
        });
    }

    /**
     * The request names a test device; if mInterstitialAd was never created, no request is made.
     */
    private void loadInterstitialAd() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            mInterstitialAd.loadAd(adRequest);
        }
    }



    /**
     * The banner uses the application context and is added to the layout before loading. The
     * container becomes visible only on success, and on error the AdMob banner takes over.
     */
    private void showBannerFb() {
        adViewBannerFb = new com.facebook.ads.AdView(getApplicationContext(), ID_BANNER_FACEBOOK, AdSize.BANNER_HEIGHT_50);
        layoutBannerAds.addView(adViewBannerFb);
        adViewBannerFb.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                initAdaptive();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                layoutBannerAds.setBackgroundResource(R.drawable.border_ads_facebook);
                layoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adViewBannerFb.loadAd();
    }

    /**
     * The empty callback means the banner request below does not wait for MobileAds initialisation
     * to finish. Clearing layoutBannerAds removes the failed Facebook view before the AdMob view
     * is added.
     */
    private void initAdaptive() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.small_banner_screen_edit_profire));
        if (layoutBannerAds != null) {
            layoutBannerAds.removeAllViews();
            layoutBannerAds.addView(adView);
        }
        loadBanner();
    }

    /**
     * The size must be set on the view before loadAd. Success shows the container with the same
     * border as the Facebook banner, and failure hides it.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layoutBannerAds.setBackgroundResource(R.drawable.border_ads_facebook);
                layoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                layoutContainer.setVisibility(View.GONE);
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Adaptive banner width in dp is widthPixels divided by density: 1080 px at density 3.0 gives
     * 360 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size for the width in dp.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, (int) (adWidthPixels / density));
    }

    /**
     * Marks which date field the shared picker listener fills.
     */
    public enum Type {
        TIME_START,
        TIME_END
    }
}
