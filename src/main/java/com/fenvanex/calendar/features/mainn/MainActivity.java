/*
 * Hosts the app's four main pages (Today, Calendar, Question, Setting) in a view pager under a
 * bottom tab bar, shows a banner ad at the bottom, and runs a periodic rate-the-app dialog on
 * exit. Tab taps, the Today page's calendar callback, launch extras and back presses move the
 * pager and pass the page index to the presenter, and page-selected events pass it as well. The
 * presenter answers through the show* view methods, which restyle one tab each and record the
 * visible index in currentTab. The banner tries the Audience Network first and falls back to an
 * AdMob adaptive banner when that fails. A back-press counter kept in preferences decides when
 * exiting shows the rating dialog instead of closing the app.
 */
package com.fenvanex.calendar.features.mainn;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.analytic.tracker.analystic.Event;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenvanex.calendar.Constants;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.base.BaseActivity;
import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.question.QuestionFragment;
import com.fenvanex.calendar.features.setting.SettingFragment;
import com.fenvanex.calendar.features.start.NonSwipeableViewPager;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.injection.component.ActivityComponent;
import com.fenvanex.calendar.notify.NotifyUtils;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the MVP view for MainPresenter and as the Today page's listener for its calendar
 * shortcut. currentTab mirrors the pager index, using the same 0 to 3 numbering as the fragment
 * list built in setupViewPager.
 */
public class MainActivity extends BaseActivity implements MainMvpView, ViewPager.OnPageChangeListener, TodayFragment.OnTodayCalendarClicked {

    private static final String ID_BANNER_FACEBOOK = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    /**
     * Index of the visible page, 0 Today to 3 Setting. Only tab taps, the Today callback, back
     * presses and a show* call with true write it.
     */
    private int currentTab = 0;
    @Inject
    MainPresenter mainPresenter;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.layout_today)
    LinearLayout layoutToday;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.layout_calendar)
    LinearLayout layoutCalendar;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.layout_question)
    LinearLayout layoutQuestion;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;
    private String data = "";
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.line_today)
    View lineToday;
    @BindView(R.id.line_calendar)
    View lineCalendar;
    @BindView(R.id.line_question)
    View lineQuestion;
    @BindView(R.id.line_setting)
    View lineSetting;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.layoutBannerAds)
    RelativeLayout layoutBannerAds;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutContainer;
    private DateModel selectedDateModel;
    private boolean isFromCalendar = false;
    private boolean isFromSetting = false;
    private boolean isRatedAp = false;
    /**
     * Page and tab index for Today. It is the first fragment added in setupViewPager.
     */
    private int TAB_TODAY = 0;
    /**
     * Set by the rating dialog's option taps and read by its feedback button. Being a field, it
     * keeps its last value for as long as this activity lives.
     */
    private int typeOption = 0; // 0 : Bad ___ 1 : normal __ 2 : Favor
    AnalyticsManager analyticsManager;
    private boolean checkLoadAdsBanner, checkLoadAdsNative;
    /**
     * Number of back presses on the Today tab that triggers the rating dialog. The count is stored
     * in preferences, so it carries across launches.
     */
    int MAX_COUNT_RATE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below expects the views to be bound and mainPresenter injected by the time
        // super.onCreate returns. setupViewPager and the extras handling use both straight away.
        super.onCreate(savedInstanceState);
        setStatusBar();
        setupViewPager();
        // -1 is the default when the launching intent carries no notification id. Any other value
        // clears that notification.
        int notifyId = getIntent().getIntExtra("notify_id", -1);
        if (notifyId != -1) {
            NotifyUtils.getInstance().clearNotify(notifyId);
        }


        Intent intent = getIntent();
        // currentTab is not assigned here. It changes only if the presenter calls back
        // showCalendar or showSetting with true.
        if (intent != null) {
            //from other activity
            isFromCalendar = intent.getBooleanExtra("add_note", false);
            if (isFromCalendar) {
            viewPager.setCurrentItem(1);
            mainPresenter.changeViewPager(1);
        }
            // This extra is checked after add_note. If both are true, the Setting page (3) ends up
            // selected because it is applied last.
            isFromSetting = intent.getBooleanExtra("edit", false);
            if (isFromSetting) {
                viewPager.setCurrentItem(3);
                mainPresenter.changeViewPager(3);
            }
        }

        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.mainShow());

        // When the remove-ads flag is set, no ad view is created at all. onDestroy then finds both
        // ad fields null.
        boolean checkRemoveAds = AppPreference.getInstance(this).getKeyRate("EXTRA_REMOVE_ADS", false);
        if (checkRemoveAds) {
            layoutContainer.setVisibility(View.GONE);
        } else {
            showBannerFb();
        }


    }


    private void setStatusBar() {
        // Status bar colouring needs API 21. Clearing the translucent flag and adding the
        // system-bar-backgrounds flag lets setStatusBarColor take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.pink));
        }
    }


    /**
     * Created only by showBannerFb. It stays referenced after an AdMob fallback so that onDestroy
     * can release it.
     */
    private com.facebook.ads.AdView adViewBannerFb;


    private void showBannerFb() {
        // The view is built with the application context and a banner 50 dp high. It is added to
        // the layout before loading, but the outer container is only made visible once an ad
        // loads.
        adViewBannerFb = new com.facebook.ads.AdView(getApplicationContext(), ID_BANNER_FACEBOOK, AdSize.BANNER_HEIGHT_50);
        layoutBannerAds.addView(adViewBannerFb);
        adViewBannerFb.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Any Audience Network error switches to the AdMob adaptive banner. That banner
                // reuses the same layoutBannerAds slot.
                initAdaptive();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Loads that succeed reveal layoutContainer with the ad border. Until then it
                // keeps whatever visibility the layout gave it.
                layoutBannerAds.setBackgroundResource(R.drawable.border_ads_facebook);
                layoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        adViewBannerFb.loadAd();
    }

    /**
     * AdMob banner, created only on the fallback path through initAdaptive.
     */
    private AdView adView;


    private void initAdaptive() {
        checkLoadAdsBanner = true;

        // The completion callback is empty, so loading below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


            }
        });
        adView = new AdView(MainActivity.this);
        adView.setAdUnitId(getString(R.string.banner_adaptive_screen_main));
        if (layoutBannerAds != null) {
            // Removing all views drops the Audience Network banner before the AdMob one is added,
            // so the slot holds exactly one ad view.
            layoutBannerAds.removeAllViews();
            layoutBannerAds.addView(adView);
        }
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The adaptive size is set on the view before loadAd is called. AdMob needs a banner's
        // size fixed before it loads.
        adView.setAdSize(adSize);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                checkLoadAdsBanner = true;
                layoutBannerAds.setBackgroundResource(R.drawable.border_ads_facebook);
                layoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                checkLoadAdsBanner = false;
                // On failure the whole ad area is hidden. No further fallback is attempted.
                layoutContainer.setVisibility(View.GONE);
            }
        });

        adView.loadAd(adRequest);

    }


    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, truncating the fraction. For example, 1080
        // px at density 3.0 gives 360, and 1440 px at density 3.5 gives 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Asks AdMob for an anchored adaptive banner of that dp width in the current orientation.
        // AdMob picks the matching height.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    private void setupViewPager() {
        TodayFragment todayFragment = new TodayFragment();
        CalendarFragment calendarFragment = new CalendarFragment();
        SettingFragment settingFragment = new SettingFragment();
        // Tapping the Today page's calendar shortcut reaches onTodayCalendarClicked on this
        // activity.
        todayFragment.setOnTodayCalendarClicked(this);
        // The order of this list fixes the page indices used everywhere else: 0 Today, 1 Calendar,
        // 2 Question, 3 Setting.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(todayFragment);
        fragmentList.add(calendarFragment);
        fragmentList.add(new QuestionFragment());
        fragmentList.add(settingFragment);
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        viewpagerAdapter.setFragments(fragmentList);
        viewPager.setAdapter(viewpagerAdapter);
        // A limit of 3 with these four pages keeps every fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPagerListenner();
    }

    private void viewPagerListenner() {
        // setOnPageChangeListener keeps a single listener, replacing any set before. Every page
        // selection, including ones caused by setCurrentItem, is reported to the presenter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mainPresenter.changeViewPager(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void inject(ActivityComponent component) {
        // Hands this activity to the DI component so the @Inject field mainPresenter is filled.
        component.inject(this);
    }

    @Override
    protected void attachView() {
        mainPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mainPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either ad view may never have been created, depending on the remove-ads flag and whether
        // the fallback ran, hence the null checks. Nulling the fields releases the references
        // after destroy.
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
     * Tab indices are 0 Today, 1 Calendar, 2 Question, 3 Setting. Each inner switch reads
     * currentTab before it is overwritten, so its event names the tab being left; a tap logs one
     * event at most.
     */
    @OnClick({R.id.layout_today, R.id.layout_calendar, R.id.layout_question, R.id.layout_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_today:
                // In this inner switch, case 0 falls to default: tapping Today while already on
                // Today logs nothing but still reselects the page.
                switch (currentTab) {
                    case 1:
                        analyticsManager.trackEvent(ManagerEvent.calendarToday());
                        break;
                    case 2:
                        analyticsManager.trackEvent(ManagerEvent.questionToday());
                        break;
                    case 3:
                        analyticsManager.trackEvent(ManagerEvent.settingToday());
                        break;
                    default:

                        break;
                }
                viewPager.setCurrentItem(TAB_TODAY);
                mainPresenter.changeViewPager(TAB_TODAY);
                // currentTab is assigned after the presenter call, so it holds the tapped index
                // whatever the presenter's callbacks set in between.
                currentTab = TAB_TODAY;

                break;
            case R.id.layout_calendar:
                switch (currentTab) {
                    case 0:
                        analyticsManager.trackEvent(ManagerEvent.mainCalendar());
                        break;
                    case 2:
                        analyticsManager.trackEvent(ManagerEvent.questionCalendar());
                        break;
                    case 3:
                        analyticsManager.trackEvent(ManagerEvent.settingCalendar());
                        break;
                    default:
                        break;
                }
                viewPager.setCurrentItem(1);
                mainPresenter.changeViewPager(1);
                currentTab = 1;
                break;
            case R.id.layout_question:
                // Leaving Setting (3) for Question logs nothing, unlike the other tabs, which have
                // a case for leaving Setting.
                switch (currentTab) {
                    case 0:
                        analyticsManager.trackEvent(ManagerEvent.mainQuestion());
                        break;
                    case 1:
                        analyticsManager.trackEvent(ManagerEvent.calendarQuestion());
                        break;
                    default:
                        break;
                }
                viewPager.setCurrentItem(2);
                mainPresenter.changeViewPager(2);
                currentTab = 2;
                break;
            case R.id.layout_setting:
                switch (currentTab) {
                    case 0:
                        analyticsManager.trackEvent(ManagerEvent.mainSetting());
                        break;
                    case 1:
                        analyticsManager.trackEvent(ManagerEvent.calendarSetting());
                        break;
                    case 2:
                        analyticsManager.trackEvent(ManagerEvent.questionSetting());
                        break;
                    // Tapping Setting while already on Setting does log settingSetting. It is the
                    // only tab that records a re-tap.
                    case 3:
                        analyticsManager.trackEvent(ManagerEvent.settingSetting());
                        break;
                    default:
                        break;
                }
                viewPager.setCurrentItem(3);
                mainPresenter.changeViewPager(3);
                currentTab = 3;
                break;
        }
    }


    @Override
    public void showToday(boolean isShow) {
        // Each show* method marks its tab active with the coloured icon, the underline and the
        // light-blue text, or grays it out. Only the true branch updates currentTab.
        if (isShow) {
            currentTab = TAB_TODAY;
            ivToday.setImageResource(R.drawable.ic_today_copy);
            lineToday.setVisibility(View.VISIBLE);
            tvToday.setTextColor(getResources().getColor(R.color.light_blue));
        } else {
            setDisableTodayScreen();
        }
    }

    /**
     * The underline is made INVISIBLE rather than GONE, so it keeps its space and the tab layout
     * does not shift.
     */
    private void setDisableTodayScreen() {
        ivToday.setImageResource(R.drawable.ic_today_gray);
        lineToday.setVisibility(View.INVISIBLE);
        tvToday.setTextColor(getResources().getColor(R.color.colorgray));
    }

    @Override
    public void showCalendar(boolean isShow) {
        if (isShow)
            setCalendarTab();
        else {
            ivCalendar.setImageResource(R.drawable.ic_calendar_gray);
            lineCalendar.setVisibility(View.INVISIBLE);
            tvCalendar.setTextColor(getResources().getColor(R.color.colorgray));
        }
    }

    /**
     * Shared by showCalendar(true). It also records index 1 as the current tab.
     */
    private void setCalendarTab() {
        currentTab = 1;
        ivCalendar.setImageResource(R.drawable.ic_calendar_copy_new);
        lineCalendar.setVisibility(View.VISIBLE);
        tvCalendar.setTextColor(getResources().getColor(R.color.light_blue));
    }

    @Override
    public void onTodayCalendarClicked() {
        // Logs mainCalendar whatever currentTab is, then switches to Calendar exactly as a tab tap
        // would.
        analyticsManager.trackEvent(ManagerEvent.mainCalendar());
        viewPager.setCurrentItem(1);
        mainPresenter.changeViewPager(1);
        currentTab = 1;
    }

    @Override
    public void showQuestion(boolean isShow) {
        if (isShow) {
            currentTab = 2;
            ivQuestion.setImageResource(R.drawable.ic_qa);
            lineQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setTextColor(getResources().getColor(R.color.light_blue));
        } else {
            ivQuestion.setImageResource(R.drawable.ic_q_a_gray);
            lineQuestion.setVisibility(View.INVISIBLE);
            tvQuestion.setTextColor(getResources().getColor(R.color.colorgray));
        }
    }

    @Override
    public void showSetting(boolean isShow) {
        if (isShow) {
            currentTab = 3;
            ivSetting.setImageResource(R.drawable.ic_setting_copy);
            lineSetting.setVisibility(View.VISIBLE);
            tvSetting.setTextColor(getResources().getColor(R.color.light_blue));
        } else {
            ivSetting.setImageResource(R.drawable.ic_setting_gray);
            lineSetting.setVisibility(View.INVISIBLE);
            tvSetting.setTextColor(getResources().getColor(R.color.colorgray));
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Forwards the selected index to the presenter, in the same way as the anonymous listener in
     * viewPagerListenner.
     */
    @Override
    public void onPageSelected(int position) {
        mainPresenter.changeViewPager(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        isRatedAp = Hawk.get("rate_app", false);
        int countRate = AppPreference.getInstance(MainActivity.this).getKeyShowRate("KEY_MAX_COUNT_RATE", 0);
        // The increment happens before the tab check, but the new count is only saved in the Today
        // branch. Back presses on other tabs leave the stored count unchanged.
        countRate++;
        Log.d("qqq", "onBackPressed: " + countRate);
        // Back on any tab other than Today first returns to Today without exiting or counting.
        if (currentTab != TAB_TODAY) {
            viewPager.setCurrentItem(TAB_TODAY);
            mainPresenter.changeViewPager(TAB_TODAY);
            currentTab = TAB_TODAY;
        } else {
            // If the user already chose Good or Excellent, checkShowDialogRate shows nothing and
            // leaves the app instead; the count goes back to 0 either way.
            if (countRate >= MAX_COUNT_RATE) {
                Log.d("qqq", "onBackPressed: ");
                checkShowDialogRate();
                countRate = 0;
                AppPreference.getInstance(this).setKeyShowRate("KEY_MAX_COUNT_RATE", countRate);
            } else {
                // Worked example with the stored count at 0: the first press on Today saves 1 and
                // exits, the second saves 2 and exits, and the third reaches 3, goes to
                // checkShowDialogRate and saves 0. finishAffinity closes this activity and those
                // below it with the same affinity.
                AppPreference.getInstance(this).setKeyShowRate("KEY_MAX_COUNT_RATE", countRate);
                this.finishAffinity();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkShowDialogRate() {
        // RATE_GOOD_EXCELLENT is written only by the dialog's feedback button. It becomes true
        // after the Good mail or the Play Store action, and false after the Bad report.
        boolean isRateApp = AppPreference.getInstance(this).getKeyRate("RATE_GOOD_EXCELLENT", false);
        if (!isRateApp) {
            showDialogRate();
            analyticsManager.trackEvent(new Event("MainScr_Diglograte", new Bundle()));
        } else {
            this.finishAffinity();
        }
    }


    private void showDialogRate() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rate_in_app);
        // Not cancelable, so back or an outside tap does not dismiss it. Only close, later and the
        // feedback button do.
        dialog.setCancelable(false);
        TextView txtTitleTop = dialog.findViewById(R.id.txt_title_top);
        LinearLayout layoutBad = dialog.findViewById(R.id.layout_bad);
        LinearLayout layoutGood = dialog.findViewById(R.id.layout_good);
        LinearLayout layoutExcellent = dialog.findViewById(R.id.layout_excellent);
        ImageView imgBad = dialog.findViewById(R.id.img_bad);
        ImageView imgGood = dialog.findViewById(R.id.img_good);
        ImageView imgExcellent = dialog.findViewById(R.id.img_excellent);
        ImageView imgFeedback = dialog.findViewById(R.id.img_feedback);
        TextView txtFeedback = dialog.findViewById(R.id.txt_feedback);
        TextView txtTitle1 = dialog.findViewById(R.id.txt_title_1);
        TextView txtTitle2 = dialog.findViewById(R.id.txt_title_2);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        RelativeLayout layoutFeedback = dialog.findViewById(R.id.layout_feedback);
        RelativeLayout layoutLate = dialog.findViewById(R.id.layout_later);
        // The three option handlers share one pattern: hide the top title, show both titles and
        // the feedback button, hide Later, highlight only the chosen face (its _2 image), and set
        // typeOption to 0, 1 or 2 to choose the feedback button's action.
        layoutBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsManager.trackEvent(new Event("MainScr_Diglograte_Bad_Click", new Bundle()));
                txtTitleTop.setVisibility(View.GONE);
                txtTitle1.setVisibility(View.VISIBLE);
                txtTitle2.setVisibility(View.VISIBLE);
                layoutFeedback.setVisibility(View.VISIBLE);
                layoutLate.setVisibility(View.GONE);
                imgBad.setImageResource(R.drawable.bad_2);
                imgGood.setImageResource(R.drawable.good);
                imgExcellent.setImageResource(R.drawable.excellent);
                typeOption = 0;
                txtTitle1.setText("Report an error");
                txtTitle2.setText("Let us know about the error feature.");
                imgFeedback.setImageResource(R.drawable.ic_good_feedback);
                txtFeedback.setText("Feedback to us");
            }
        });
        layoutGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsManager.trackEvent(new Event("MainScr_Diglograte_Good_Click", new Bundle()));
                txtTitleTop.setVisibility(View.GONE);
                txtTitle1.setVisibility(View.VISIBLE);
                txtTitle2.setVisibility(View.VISIBLE);
                layoutFeedback.setVisibility(View.VISIBLE);
                layoutLate.setVisibility(View.GONE);
                imgBad.setImageResource(R.drawable.bad);
                imgGood.setImageResource(R.drawable.good_2);
                imgExcellent.setImageResource(R.drawable.excellent);
                typeOption = 1;
                txtTitle1.setText("Give Suggestion");
                txtTitle2.setText("Contribution to improved Period tracker app version new.");
                imgFeedback.setImageResource(R.drawable.ic_email);
                txtFeedback.setText("Mail to us");

            }
        });

        layoutExcellent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsManager.trackEvent(new Event("MainScr_Diglograte_Excellent_Click", new Bundle()));
                txtTitleTop.setVisibility(View.GONE);
                txtTitle1.setVisibility(View.VISIBLE);
                txtTitle2.setVisibility(View.VISIBLE);
                layoutFeedback.setVisibility(View.VISIBLE);
                layoutLate.setVisibility(View.GONE);
                imgBad.setImageResource(R.drawable.bad);
                imgGood.setImageResource(R.drawable.good);
                imgExcellent.setImageResource(R.drawable.excellent_2);
                typeOption = 2;
                txtTitle1.setText("Thank you!");
                txtTitle2.setText("Please rate this app in Google Play.");
                imgFeedback.setImageResource(R.drawable.ic_rate_feedback);
                txtFeedback.setText("Go to Google Play");
            }
        });

        // Close only dismisses, leaving the app on Today. Since the count was already reset to 0,
        // the next back press saves 1 and exits.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // typeOption 0 (Bad) opens an email and stores false, so the dialog can appear
                // again after later presses. 1 (Good) emails and 2 (Excellent) opens the store
                // listing, and both store true, so later third presses exit without the dialog.
                if (typeOption == 0) {
                    analyticsManager.trackEvent(new Event("MainScr_Diglograte_Askforhelp_Click", new Bundle()));
                    showEmailFeedback("Ask for help");
                    AppPreference.getInstance(MainActivity.this).setKeyRate("RATE_GOOD_EXCELLENT", false);
                } else if (typeOption == 1) {
                    analyticsManager.trackEvent(new Event("MainScr_Diglograte_Send_Click", new Bundle()));
                    showEmailFeedback("Give suggestion");
                    AppPreference.getInstance(MainActivity.this).setKeyRate("RATE_GOOD_EXCELLENT", true);
                } else {
                    analyticsManager.trackEvent(new Event("MainScr_Diglograte_Give5stars_Click", new Bundle()));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The store URL is built from this app's package name. ACTION_VIEW leaves it
                    // to whichever app handles that link.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                    AppPreference.getInstance(MainActivity.this).setKeyRate("RATE_GOOD_EXCELLENT", true);
                }
                dialog.dismiss();
            }
        });

        layoutLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                analyticsManager.trackEvent(new Event("MainScr_Diglograte_Later_Click", new Bundle()));
                dialog.dismiss();
                // Later closes only this activity with finish(), unlike the finishAffinity calls
                // used on the other exit paths.
                MainActivity.this.finish();
            }
        });

        dialog.show();
    }

    private void showEmailFeedback(String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Recipients come from Constants.MAIL_LIST, the subject is the caller's text, and the body
        // is empty.
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, Constants.MAIL_LIST);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser title is the subject plus a colon, for example "Give suggestion:", so the
        // user picks which app sends the mail.
        startActivity(Intent.createChooser(intent, subject + ":"));
    }

    @Override
    protected int getLayout() {
        // Supplies the layout resource for this screen.
        return R.layout.main_activity;
    }


}
