/*
 * Holds the app's shared fixed values: int codes for day types, key and tag strings, MIME-type
 * strings, a day-first date pattern with a shared formatter and calendar, and many strings built
 * as a screen prefix plus an element and an action. Nothing here runs logic. Classes read the
 * fields by name, or implement the interface to use them unqualified. The two object fields are
 * the only mutable state, and every reader shares them.
 */
package com.fenvanex.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Every field is implicitly public static final, including those declared without modifiers. Int
 * and String fields set from literals are compile-time constants and are copied into the classes
 * that use them, so changing a value here only reaches a caller once that caller is recompiled.
 */
public interface Constants {
    /**
     * The four day-type codes are distinct, 0 to 3, so a day's type can be told apart with a plain
     * int comparison.
     */
    public static final int NORMAL_DAY = 3;
    public static final int FERTILE_TYPE = 2;
    public static final int PERIOD_TYPE = 1;
    public static final int OVU_TYPE = 0;

    /**
     * These two lack public in the source but are still public, as every interface member is.
     */
    static final String PREF_FILE_NAME = "mvpstarter_pref_file";
    static final String KEY_FIRST_TIME = "first_time";


    /**
     * final fixes only the array reference. Elements of MAIL_LIST, switchColors and notifyIds can
     * still be reassigned by any code, and that change is seen everywhere.
     */
    public static final String[] MAIL_LIST = new String[]{"feedback@mail.example"};
    public static final String ADS_URL = "http://ads.example/static/";
    public static final String KEY_PRODUCE_ID = "remove_ads";
    public static final String KEY_DATE_GRID = "KEY_DATE_GRID";
    public static final String KEY_PURCHARSE = "key_purcharse";

    /**
     * Both entries hold the same string, so either index yields the same value.
     */
    public static final String[] switchColors = new String[]{"#00d2d2d2", "#00d2d2d2"};

    public static final String KEY_PRICE_DRAFT = "remove_ads_daft";


    public static final String KEY_MAX_COUNT_RATE = "KEY_MAX_COUNT_RATE";
    /**
     * Like every other field, these are compared by exact text, so a change in spelling or case
     * makes a value stop matching one stored or compared earlier.
     */
    String BLOOD_TYPE = "blood";
    String EDIT_PROFIRE = "EDIT_PROFIRE";
    String STICKER_WEATHER = "weather";
    String STICKER_BLEEDING = "bleeding";
    String STICKER_MOOD = "mood";
    /**
     * Each of these holds its own name as its value, so the constant name and the stored string
     * match.
     */
    public static final String PRE_MAX_FIRST_OVU = "PRE_MAX_FIRST_OVU";
    public static final String PRE_DAY_OVULATION_NEAREST = "PRE_DAY_OVULATION_NEAREST";

    public static final String PRE_NEXT_CYCLE = "PRE_NEXT_CYCLE";
    public static final String PRE_CHECK_FIRST_OVU = "PRE_CHECK_FIRST_OVU";
    public static final String PRE_DAY_PERIOD_NEAREST = "PRE_DAY_PERIOD_NEAREST";

    String EXTRA_ITEM = "EXTRA_ITEM";
    String EXTRA_REMOVE_ADS = "EXTRA_REMOVE_ADS";
    String EXTRA_NOTE = "EXTRA_NOTE";
    String NOTIFY_ID = "notify_id";
    String NOTE_CONTENT = "note_content";
    String NOTE = "note";

    /**
     * Two distinct string tags, "1" and "2", so they can be told apart with equals.
     */
    public static final String FROMMAIN = "1";
    public static final String FROMSETTING = "2";
    /**
     * Gives a two-digit day, a two-digit month and a four-digit year, in that order, separated by
     * slashes.
     */
    public static final String format = "dd/MM/yyyy";
    /**
     * This field is not a compile-time constant, so it is built when the interface is first
     * initialized. One instance is shared by every caller. Its parsing is lenient by default, so a
     * day past the end of a month rolls into the next month instead of failing.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    /**
     * Calendar.getInstance() runs once, at interface initialization, so this object holds that
     * moment until it is set. Any field changed through it is seen by every class that reads
     * Constants.calendar.
     */
    public static final Calendar calendar = Calendar.getInstance();
    public static final String TEEDY_TYPE = "teddy";
    /**
     * Three ints, 0, 1 and 2, one per array index.
     */
    public static final int[] notifyIds = new int[]{0,1,2};
    public static final String HEART_TYPE = "heart";
    public static final String GIFT = "gift";

    public static final String STYLE = "style";
    /**
     * edit and EDIT hold the same string, so either name yields the same value.
     */
    public static final String edit = "edit";
    public static final String EDIT = "edit";
    public static final String LAYOUT_LINK = "com.vintro.collagemaker";

    public static final String MAIL_TYPE = "text/email";
    /**
     * The prefix ends in a slash, so a relative path can be appended directly.
     */
    String asset_root = "file:///android_asset/";
    public static final String IMAGE_QUESTION = "qaimages";
    String RATE_APP = "rate_app";
    String KEY_NOTI = "key_noti";


    /**
     * Ends with "id=", so a value is concatenated after it to form the full string.
     */
    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";
    public static final String URL_ADCHOICE = "https://policy.example/inhouse-ads";
    public static final String RATE_GOOD_EXCELLENT = "RATE_GOOD_EXCELLENT";

    /**
     * An int among the string keys, so it is compared numerically, not with equals.
     */
    public static final int KEY_SHOW_RATE = 2020;
    public static final String DATA_TYPE = "text/plain";


    /**
     * Each string below is formed as a screen prefix, then an element, then an action such as Show
     * or Clicked, so strings of the same screen share a prefix.
     */
    public static final String SPLASHSCR_SHOW = "SplashScr_Show";
    public static final String CLICK_START_SPLASH = "SplashScr_buttonstart_Click";

    public static final String APPSTARTUP_ICONAPP_CLICKED = "AppStartup_IconApp_Clicked";

    public static final String INTROSCR_SHOW = "IntroScr_Show";
    public static final String INTROSCR_ONE_SHOW = "IntroScr_1_Show";
    public static final String INTROSCR_NEXT_ONE_CLICKED = "IntroScr_Next_1_Clicked";

    public static final String INTROSCR_TWO_SHOW = "IntroScr_2_Show";
    public static final String INTROSCR_NEXT_TWO_CLICKED = "IntroScr_Next_2_Clicked";
    public static final String INTROSCR_BACK_TWO_CLICKED = "Introscr_Back_Two_Clicked";

    public static final String INTROSCR_THREE_SHOW = "IntroScr_3_Show";
    public static final String INTROSCR_BACK_THREE_CLICKED = "Introscr_Back_Three_Clicked";
    public static final String INTROSCR_FINISH_CLICKED = "Introscr_Finish_Clicked";

    public static final String MAIN_SHOW = "MainScr_show";
    public static final String MAIN_CALENDAR = "MainScr_IconCalendar_Clicked";
    public static final String MAIN_QA = "MainScr_IconQ&A_Clicked";
    public static final String MAIN_NOTE = "MainScr_IconNote_Clicked";
    public static final String MAIN_NOTE_NEW = "MainScr_Note_New_Click";
    public static final String MAIN_SETTING = "MainScr_IconSetting_Clicked";

    public static final String MAIN_IAP = "MainScr_iconremoveads_Click";
    public static final String PURCHASED_REMOVE_ADS_MAIN = "MainScr_iconremoveads_Click_purchased";

    public static final String SHOW_SCREEN_CROSS = "OtherappScr_Show";

    public static final String OTHER_APP_HAIRCLIPER_CLICKED = "OtherappScr_AppHairCliper_Clicked";
    public static final String OTHER_APP_PHOTOLAYOUT_CLICKED = "OtherappScr_AppPhotoLayout_Clicked";
    public static final String OTHER_APP_SPEEDTEST_CLICKED = "OtherappScr_AppSpeedtest_Clicked";
    public static final String OTHER_APP_QR_CLICKED = "OtherappScr_AppQR_Clicked";

    public static final String INSERTSCR_SHOW = "InsertScr_Show";

    public static final String ADDNOTESCR_SHOW ="AddnoteScr_show";
    public static final String ADD_NOTE = "add_note";
    /**
     * The same text as NOTE_ICONNOTE_CLICKED, so the two names yield identical strings that cannot
     * be told apart by value.
     */
    public static final String ADD_NOTE_NOTE ="Note_IconNote_Clicked";
    public static final String ADD_NOTE_ICONMOOD ="Note_IconMood_Clicked";
    public static final String ADD_NOTE_MOOD7 ="Note_IconMood7_Clicked";
    public static final String ADD_NOTE_WEATHER ="Note_IconWeather_Clicked";
    public static final String ADD_NOTE_WEATHER7 ="Note_IconWeather7_Clicked";
    public static final String ADD_NOTE_BACK ="Note_IconBack_Clicked";
    public static final String ADD_NOTE_LIGHT ="Note_IconLight_Clicked";
    public static final String ADD_NOTE_MEDIUM ="Note_IconMedium_Clicked";
    public static final String ADD_NOTE_HEAVY ="Note_IconHeavy_Clicked";
    public static final String ADD_NOTE_SPOTTING ="Note_IconSpotting_Clicked";
    public static final String ADD_NOTE_OK ="AddnoteScr_ButtonOK_Clicked";

    public static final String INSERTSCR_BUTTONOK_CLICKED = "Insert_ButtonOK_Clicked";
    public static final String INSERTSCR_ICONIDONTREMEMBER_CLICKED = "InsertScr_iconIdontremember_Clicked";


    public static final String CALENDAR_SETTING = "CalendarMainScr_IconSetting_Clicked";
    public static final String CALENDAR_ICON_EDITNOTE = "CalendarMainScr_IconEditNote_Clicked";
    public static final String CALENDAR_QUESTION = "CalendarMainScr_IconQ&A_Clicked";
    public static final String CALENDAR_TODAY = "CalendarMainScr_IconToday_Clicked";
    public static final String CALENDAR_ADD_NOTE = "CalendarMain_AddNote";
    public static final String CALENDARMAIN_ICONDAY_CLICKED = "CalendarMain_iconDay_Clicked";

    public static final String QUESTION_TODAY = "Q_A_IconToday_Clicked";
    public static final String QUESTION_CALENDAR = "Q_A_IconCalender_Clicked";
    public static final String QUESTION_SETTING = "Q_A_IconSettng_Clicked";
    public static final String QUESTION_OPEN = "Q_A_Iconmuiten_Clicked";

    public static final String NOTE_ICONNOTE_CLICKED = "Note_IconNote_Clicked";



        /**
         * The extra indentation has no effect; this field is declared like its neighbours.
         */
        public static final String SETTING_SETTING = "Setting_IconSettng_Clicked";
    public static final String SETTING_EDIT = "Setting_IconEditProfile_Clicked";
    public static final String SETTING_CALENDAR = "Setting_IconCalender_Clicked";
    public static final String SETTING_TODAY = "Setting_IconToday_Clicked";
    public static final String SETTING_NOTI_ON = "Setting_IconTurnON_Clicked";
    public static final String SETTING_NOTI_OFF = "Setting_IconTurnOff_Clicked";
    public static final String SETTING_REMOVE_ADS = "Setting_Remove_Ads_Clicked";
    public static final String SETTING_RATE_APP = "Setting_Rateapp_Clicked";
    public static final String SETTING_SHARE = "Setting_Shareapp_Clicked";
    public static final String SETTING_POLICY = "Setting_Policy_Clicked";
    public static final String SETTING_OTHER_APP = "Setting_OtherApp_Clicked";

    public static final String EDITPROFILE_SHOW = "editProfile_show";
    public static final String EDITPROFILE_CLICK_DONE = "EditProfile_Click_Done";

    /**
     * The IAP strings do not share one prefix or case: some start with IAPScr, others with iap or
     * IAP.
     */
    public static final String IAPSCR_SHOW = "IAPScr_show";
    public static final String IAP_BACK_CLICK = "iap_back_click";
    public static final String IAP_BUY_NOW_CLICK = "IAPScr_buynow_click";
    public static final String IAP_BUY_PURCHASED = "IAP_purchased";

    public static final String PURCHASED_REMOVE_ADS_SETTING = "SettingScr_iconRemoveads_purchased";

}
