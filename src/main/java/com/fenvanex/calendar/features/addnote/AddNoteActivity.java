/*
 * Screen where the user records bleeding, mood and weather stickers plus a free-text note for one
 * date, saves it, and returns to MainActivity. onCreate binds views and reads the date and any
 * existing event, which is shared through the static Temp.event. It then sets up three horizontal
 * sticker rows and asks the presenter to load each list. Each load callback builds an adapter
 * preselected from the existing event and stores later taps in a status field. Saving merges those
 * three fields and the note into an Event written through DataManager and mirrored as an EventRoom
 * row in the Room database. Unless the remove-ads preference is set, a Facebook banner is
 * requested, with an adaptive AdMob banner used if it fails.
 */
package com.fenvanex.calendar.features.addnote;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.database.Event;
import com.fenvanex.calendar.features.base.BaseActivity;
import com.fenvanex.calendar.features.calendar.Temp;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.model.DateModel;
import com.fenvanex.calendar.features.model.EventRoom;
import com.fenvanex.calendar.features.model.dbroom.DatabaseRoom;
import com.fenvanex.calendar.features.remote.HawkHelper;
import com.fenvanex.calendar.injection.component.ActivityComponent;
import com.fenvanex.calendar.util.AppPreference;
import com.fenvanex.calendar.util.ManagerEvent;
import com.fenvanex.calendar.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddNoteActivity extends BaseActivity implements AddNoteView {

    /**
     * Placement id handed to the Facebook AdView in showBannerFb.
     */
    private static final String ID_BANNER_FACEBOOK = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    /**
     * Written by AddNoteActivity_MembersInjector through inject(); initData calls its three
     * loaders.
     */
    @Inject
    AddNotePresenter addNotePresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_bleed)
    RecyclerView rvBleed;
    @BindView(R.id.rv_mood)
    RecyclerView rvMood;
    @BindView(R.id.rv_weather)
    RecyclerView rvWeather;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoad;
    /**
     * Singleton tracker fetched in onCreate; sticker taps, note edits, back clicks and save clicks
     * report through it.
     */
    AnalyticsManager analyticsManager;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.layout_ads)
    RelativeLayout layoutContainer;
    @BindView(R.id.layoutBannerAds)
    RelativeLayout layoutBannerAds;
    /**
     * Current sticker selections. Each starts as the existing event's value, or "" when there is
     * none, as its list loads. An adapter tap replaces it, and saveData reads it. It can be null
     * if the existing event holds null, which saveData treats like empty.
     */
    private String bleedingStatus, moodStatus, weatherStatus;
    /**
     * Event being edited, taken from the static Temp.event rather than from the intent; onDestroy
     * clears Temp.event so a later open does not inherit it.
     */
    private Event existingEvent;
    /**
     * True when the intent's "note" extra is set; saving then also raises TemPeriod.checkAddNote
     * and passes "add_note" to MainActivity.
     */
    private boolean isFromCalendar = false;
    /**
     * Date being edited, from the serializable "add_note" extra; saveData dereferences it, so the
     * extra must be present.
     */
    private DateModel selectedDate;
    private List<DateModel> eventDates;
    /**
     * Value of the "style" extra, or 0 when it is absent, copied onto the saved event's style.
     */
    private int styleEvent;
    private String data = "";
    private int position;
    /**
     * AdMob banner, created only after the Facebook banner reports an error.
     */
    private AdView adView;
    /**
     * Facebook banner; destroyed and cleared in onDestroy.
     */
    private com.facebook.ads.AdView adViewBannerFb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before getDataFromIntent, which writes the existing note into etNote.
        ButterKnife.bind(this);
        setStatusBar();
        analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.trackEvent(ManagerEvent.addNoteShow());
        // Hawk is built before getDataFromIntent reads event dates through HawkHelper.
        Hawk.init(this).build();
        getDataFromIntent();
        initView();
        // initData runs after getDataFromIntent so the sticker callbacks can preselect values from
        // existingEvent.
        initData();
        // With the remove-ads flag set, the ad container is hidden and no ad is requested;
        // otherwise the Facebook banner is tried first.
        if (AppPreference.getInstance(this).getKeyRate("EXTRA_REMOVE_ADS", false)) {
            layoutContainer.setVisibility(View.GONE);
        }else {
            if (!AppPreference.getInstance(this).getKeyRate("EXTRA_REMOVE_ADS", false)){
                showBannerFb();
            }
        }
    }

    private void setStatusBar(){
        // On API 21 and above, the translucent flag is cleared and system-bar backgrounds are
        // enabled, which setStatusBarColor needs for the pink colour to show.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.pink));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adViewBannerFb != null) {
            adViewBannerFb.destroy();
            adViewBannerFb = null;
        }

        // Clears the event handed over through Temp so a later screen starts without it.
        Temp.event = null;
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        selectedDate = (DateModel) getIntent().getSerializableExtra("add_note");
        // The edited event comes from shared static state, not from the intent.
        existingEvent = Temp.event;
        if (intent != null) {
            isFromCalendar = intent.getBooleanExtra("note", false);
            styleEvent = intent.getIntExtra("style", 0);
        } else {
            existingEvent = null;
        }
        // Falls back to an empty list when HawkHelper holds no stored dates.
        if (HawkHelper.getInstance(this).getEventDates() != null) {
            eventDates = HawkHelper.getInstance(this).getEventDates();
        } else {
            eventDates = new ArrayList<>();
        }

        if (existingEvent != null) {
            // Prefills the note box with the saved note when editing.
            etNote.setText(existingEvent.getNote());
        }
    }

    /**
     * Each sticker row scrolls horizontally with its own layout manager, since one layout manager
     * cannot serve two RecyclerViews.
     */
    private void initView() {
        LinearLayoutManager llBleeding = new LinearLayoutManager(this);
        llBleeding.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager llMood = new LinearLayoutManager(this);
        llMood.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager llWeather = new LinearLayoutManager(this);
        llWeather.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBleed.setLayoutManager(llBleeding);
        rvMood.setLayoutManager(llMood);
        rvWeather.setLayoutManager(llWeather);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        addNotePresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        addNotePresenter.detachView();
    }

    /**
     * Starts the three asynchronous asset loads, whose results return through
     * onListBleedingLoaded, onListMoodLoaded and onListWeatherLoaded. The watcher logs an edit
     * event after every text change, so each keystroke is tracked.
     */
    private void initData() {
        addNotePresenter.loadBleedingList(this, "bleeding");
        addNotePresenter.loadMoodStickerList(this, "mood");
        addNotePresenter.loadWeatherList(this, "weather");
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                analyticsManager.trackEvent(ManagerEvent.addNoteEdit());
            }
        });
    }

    /**
     * Builds the bleeding row with the existing event's value preselected, or "" for none. Only
     * positions 0 to 3 map to analytics events, but a tap at any position still stores the
     * adapter's status string.
     */
    @Override
    public void onListBleedingLoaded(ArrayList<String> list) {
        if (existingEvent != null) {
            bleedingStatus = existingEvent.getBleedingStatus();
        } else {
            bleedingStatus = "";
        }
        StickersAdapter stickersAdapter = new StickersAdapter(this, list, bleedingStatus, new StickersAdapter.OnItemClickListener() {
            @Override
            public void onItemCheck(View view, int position, String status) {
                switch (position){
                    case 0:
                        analyticsManager.trackEvent(ManagerEvent.addNoteSpot());
                        break;
                    case 1:
                        analyticsManager.trackEvent(ManagerEvent.addNoteLight());
                        break;
                    case 2:
                        analyticsManager.trackEvent(ManagerEvent.addNoteMedium());
                        break;
                    case 3:
                        analyticsManager.trackEvent(ManagerEvent.addNoteHeavy());
                        break;
                }

                bleedingStatus = status;
            }
        });
        rvBleed.setAdapter(stickersAdapter);
    }

    @Override
    public void onListMoodLoaded(ArrayList<String> list) {
        if (existingEvent != null) {
            moodStatus = existingEvent.getMoothStatus();
        } else {
            moodStatus = "";
        }
        // Each mood tap logs addNoteMood, and a tap at position 6, the seventh sticker, logs
        // addnoteMood7 as well. For example, tapping position 6 sends two events and stores that
        // sticker's status.
        StickersAdapter stickersAdapter = new StickersAdapter(this, list, moodStatus, (view, position, status) -> {
            analyticsManager.trackEvent(ManagerEvent.addNoteMood());
           if(position == 6){
               analyticsManager.trackEvent(ManagerEvent.addnoteMood7());
           }
            moodStatus = status;
        });
        rvMood.setAdapter(stickersAdapter);
    }

    @Override
    public void onListWeatherLoaded(ArrayList<String> list) {
        if (existingEvent != null) {
            weatherStatus = existingEvent.getWeatherStatus();
        } else {
            weatherStatus = "";
        }
        // Same pattern as the mood row: a tap at position 6 adds a second analytics event.
        StickersAdapter stickersAdapter = new StickersAdapter(this, list, weatherStatus, (view, position, status) -> {
            analyticsManager.trackEvent(ManagerEvent.addNoteWeather());
            if(position == 6){
                analyticsManager.trackEvent(ManagerEvent.addNoteWeather7());
            }
            weatherStatus = status;
        });
        rvWeather.setAdapter(stickersAdapter);
    }

    /**
     * A tap on et_note matches no case in the switch, so it reaches this method without effect.
     */
    @OnClick({R.id.iv_back, R.id.txt_done, R.id.btn_done, R.id.bt_ok, R.id.et_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                analyticsManager.trackEvent(ManagerEvent.addNoteBack());
                onBackPressed();
                break;
            // The three done controls share one path: show the spinner, write the data
            // synchronously in saveData, then reopen MainActivity and finish.
            case R.id.btn_done:
            case R.id.txt_done:
            case R.id.bt_ok:
                pbLoad.setVisibility(View.VISIBLE);
                analyticsManager.trackEvent(ManagerEvent.addNoteOk());
                saveData();
                // When opened from the calendar, MainActivity also gets the "add_note" extra and
                // the static TemPeriod.checkAddNote flag. In both branches, CLEAR_TOP removes any
                // activities above an existing MainActivity in the task.
                if (isFromCalendar) {
                    TemPeriod.checkAddNote = true;
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("add_note", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * If the date already has an event, it is updated, or deleted when every field is blank.
     * Otherwise a new event is created, or nothing is written when every field is blank. "Blank"
     * means all three statuses are null or empty and the note is empty.
     */
    private void saveData() {
        // Looks up the event already stored for this date; null means a new entry is made,
        // whatever existingEvent holds.
        Event event = Utils.getEventDate(selectedDate.getDate());
        String note = etNote.getText().toString();
        if (event != null) {
            // Example: bleeding null, mood "", weather "" and note "" count as blank, so the
            // stored event is removed through Utils and its Room row deleted by date.
            if (TextUtils.isEmpty(bleedingStatus) && TextUtils.isEmpty(moodStatus) && TextUtils.isEmpty(weatherStatus) && note.isEmpty()) {
                Utils.deleteDate(event);
                DatabaseRoom.getInstance(this).getDao().deleteEventByDate(event.getDate());
            } else {
                // Null and empty selections are both stored as "", so no status field is saved as
                // null.
                if (bleedingStatus != null && !bleedingStatus.isEmpty()) {
                    event.setBleedingStatus(bleedingStatus);
                } else {
                    event.setBleedingStatus("");
                }
                if (moodStatus != null && !moodStatus.isEmpty()) {
                    event.setMoothStatus(moodStatus);
                } else {
                    event.setMoothStatus("");
                }
                if (weatherStatus != null && !weatherStatus.isEmpty()) {
                    event.setWeatherStatus(weatherStatus);
                } else {
                    event.setWeatherStatus("");
                }
                event.setDate(selectedDate.getDate());
                event.setNote(note);
                event.setStyle(styleEvent);
                event.setDateStyle(selectedDate.getType());
                // The DataManager row is updated first, then the date's Room row is replaced by a
                // copy with its id, which after a profile edit differs from the old row's.
                updateDate(event);
                DatabaseRoom.getInstance(this).getDao().deleteEventByDate(event.getDate());
                DatabaseRoom.getInstance(this).getDao().insertEvent(copyEvent(event));
            }
        } else {
            if (TextUtils.isEmpty(bleedingStatus) && TextUtils.isEmpty(moodStatus) && TextUtils.isEmpty(weatherStatus) && note.isEmpty()) {
                // Nothing entered, nothing to save
            } else {
                // A fresh Event gets the same normalised fields as the update branch before
                // saveDate writes it to both stores.
                Event newEvent = new Event();
                if (bleedingStatus != null && !bleedingStatus.isEmpty()) {
                    newEvent.setBleedingStatus(bleedingStatus);
                } else {
                    newEvent.setBleedingStatus("");
                }
                if (moodStatus != null && !moodStatus.isEmpty()) {
                    newEvent.setMoothStatus(moodStatus);
                } else {
                    newEvent.setMoothStatus("");
                }
                if (weatherStatus != null && !weatherStatus.isEmpty()) {
                    newEvent.setWeatherStatus(weatherStatus);
                } else {
                    newEvent.setWeatherStatus("");
                }
                newEvent.setDate(selectedDate.getDate());
                newEvent.setNote(note);
                newEvent.setStyle(styleEvent);
                newEvent.setDateStyle(selectedDate.getType());
                saveDate(newEvent);
            }
        }
    }

    /**
     * Saves through DataManager first, so the Room copy reads whatever id the save leaves on the
     * event.
     */
    private void saveDate(Event event) {
        DataManager.query().getEventDao().save(event);
        DatabaseRoom.getInstance(this).getDao().insertEvent(copyEvent(event));
    }


    /**
     * Maps an Event field by field to an EventRoom, keeping its id and always setting
     * checkEditNote to true.
     */
    private EventRoom copyEvent(final Event eventDate) {
        EventRoom eventRoom = new EventRoom();
        eventRoom.setId(eventDate.getId());
        eventRoom.setBleedingStatus(eventDate.getBleedingStatus());
        eventRoom.setCheckEditNote(true);
        eventRoom.setDate(eventDate.getDate());
        eventRoom.setDateStyle(eventDate.getDateStyle());
        eventRoom.setStyle(eventDate.getStyle());
        eventRoom.setMoothStatus(eventDate.getMoothStatus());
        eventRoom.setWeatherStatus(eventDate.getWeatherStatus());
        eventRoom.setNote(eventDate.getNote());
        return eventRoom;

    }

    private void updateDate(Event eventDate) {
        DataManager.query().getEventDao().updateInTx(eventDate);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_add_note;
    }

    /**
     * Requests a 50-dp-high Facebook banner inside layoutBannerAds. On success the border is drawn
     * and the container shown; on error the AdMob adaptive banner takes its place.
     */
    private void showBannerFb() {
        adViewBannerFb = new com.facebook.ads.AdView(this.getApplicationContext(),
                ID_BANNER_FACEBOOK,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layoutBannerAds.addView(adViewBannerFb);
        // Set a listener to get notified on changes or when the user interact with the ad.
        adViewBannerFb.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner
                initAdaptive();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                layoutBannerAds.setBackgroundResource(R.drawable.border_ads_facebook);
                layoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        adViewBannerFb.loadAd();
    }

    /**
     * Starts MobileAds initialisation without waiting for it to finish, clears the Facebook view
     * out of layoutBannerAds, installs the AdMob view, and loads it.
     */
    private void initAdaptive() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.small_banner_screen_add_note));

        if (layoutBannerAds != null) {
            layoutBannerAds.removeAllViews();
            layoutBannerAds.addView(adView);
        }

        loadBanner();
    }

    /**
     * Builds a request and sizes the banner to the screen width. The listener shows the container
     * when the ad loads and hides it when loading fails.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // The size has to be set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Set an AdListener for the AdView, so the Activity can take action when an ad has finished
        // loading.
        AdListener adListener =
                new AdListener() {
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
                };

        adView.setAdListener(adListener);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive size.
     * For example, 1080 px at density 2.625 gives 411.4, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the adaptive banner size at the current orientation for that width.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
}
