package com.fenvanex.calendar.util;

import android.os.Bundle;

import com.analytic.tracker.analystic.Event;

/**
 * Factories for analytics events. Each call builds a new Event with an empty Bundle, so the name
 * string is its only content; changing its spelling or case gives a different event name.
 */
public class ManagerEvent {

    /**-----------------------------TAB-INSERT---------------------------------------------------------------------------*/
    public static Event insertShow() {
        Event event = new Event("InsertScr_Show", new Bundle());
        return event;
    }

    public static Event insertOk() {
        Event event = new Event("Insert_ButtonOK_Clicked", new Bundle());
        return event;
    }

    public static Event insertRemember() {
        Event event = new Event("InsertScr_iconIdontremember_Clicked", new Bundle());
        return event;
    }

    /**
     * -----------------------------------TAB-SPLASH-----------------------------------------------------------------------------------
     */
    public static Event splashShow() {
        Event event = new Event("SplashScr_Show", new Bundle());
        return event;
    }

    public static Event appStartUp() {
        Event event = new Event("AppStartup_IconApp_Clicked", new Bundle());
        return event;
    }

    /**----------------------------------TAB-MAIN---------------------------------------------------------------------------------------*/
    public static Event mainShow() {
        Event event = new Event("MainScr_show", new Bundle());
        return event;
    }

    public static Event mainNote() {
        Event event = new Event("MainScr_IconNote_Clicked", new Bundle());
        return event;
    }

    public static Event mainNoteNew() {
        Event event = new Event("MainScr_Note_New_Click", new Bundle());
        return event;
    }

    public static Event mainCalendar() {
        Event event = new Event("MainScr_IconCalendar_Clicked", new Bundle());
        return event;
    }

    public static Event mainQuestion() {
        Event event = new Event("MainScr_IconQ&A_Clicked", new Bundle());
        return event;
    }

    public static Event mainSetting() {
        Event event = new Event("MainScr_IconSetting_Clicked", new Bundle());
        return event;
    }

    public static Event mainIapClick() {
        Event event = new Event("MainScr_iconremoveads_Click", new Bundle());
        return event;
    }

    /**
     * ------------------------------------------------TAB-NOTE---------------------------------------------------------------------------------
     */
    public static Event note_IconNote_Clicked() {
        Event event = new Event("Note_IconNote_Clicked", new Bundle());
        return event;
    }

    /**-------------------------------------------------------CALENDAR------------------------------------------------------------*/
    public static Event calendarDayClick() {
        Event event = new Event("CalendarMain_iconDay_Clicked", new Bundle());
        return event;
    }

    public static Event calendarAddNote() {
        Event event = new Event("CalendarMain_AddNote", new Bundle());
        return event;
    }

    public static Event calendarQuestion() {
        Event event = new Event("CalendarMainScr_IconQ&A_Clicked", new Bundle());
        return event;
    }

    public static Event calendarSetting() {
        Event event = new Event("CalendarMainScr_IconSetting_Clicked", new Bundle());
        return event;
    }

    public static Event calendarToday() {
        Event event = new Event("CalendarMainScr_IconToday_Clicked", new Bundle());
        return event;
    }

    public static Event calendarEditNoteClick() {
        Event event = new Event("CalendarMainScr_IconEditNote_Clicked", new Bundle());
        return event;
    }

    /**----------------------------------addNote---------------------------------------------*/
    public static Event addNoteShow() {
        Event event = new Event("AddnoteScr_show", new Bundle());
        return event;
    }

    public static Event addNoteSpot() {
        Event event = new Event("Note_IconSpotting_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteLight() {
        Event event = new Event("Note_IconLight_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteMedium() {
        Event event = new Event("Note_IconMedium_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteHeavy() {
        Event event = new Event("Note_IconHeavy_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteMood() {
        Event event = new Event("Note_IconMood_Clicked", new Bundle());
        return event;
    }

    public static Event addnoteMood7() {
        Event event = new Event("Note_IconMood7_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteWeather() {
        Event event = new Event("Note_IconWeather_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteWeather7() {
        Event event = new Event("Note_IconWeather7_Clicked", new Bundle());
        return event;
    }

    /**
     * Uses the same name as note_IconNote_Clicked, so the two cannot be told apart by name.
     */
    public static Event addNoteEdit() {
        Event event = new Event("Note_IconNote_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteOk() {
        Event event = new Event("AddnoteScr_ButtonOK_Clicked", new Bundle());
        return event;
    }

    public static Event addNoteBack() {
        Event event = new Event("Note_IconBack_Clicked", new Bundle());
        return event;
    }

    /**-----------------------------------------------------QUESTION------------------------------------------------------------------*/
    public static Event questionExpand() {
        Event event = new Event("Q_A_Iconmuiten_Clicked", new Bundle());
        return event;
    }

    public static Event questionToday() {
        Event event = new Event("Q_A_IconToday_Clicked", new Bundle());
        return event;
    }

    public static Event questionCalendar() {
        Event event = new Event("Q_A_IconCalender_Clicked", new Bundle());
        return event;
    }

    public static Event questionSetting() {
        Event event = new Event("Q_A_IconSettng_Clicked", new Bundle());
        return event;
    }

    /**-----------------------------------------------------SETTING-------------------------------------------------------------------*/
    public static Event settingEdit() {
        Event event = new Event("Setting_IconEditProfile_Clicked", new Bundle());
        return event;
    }

    public static Event settingNotiOn() {
        Event event = new Event("Setting_IconTurnON_Clicked", new Bundle());
        return event;
    }

    public static Event settNotiOff() {
        Event event = new Event("Setting_IconTurnOff_Clicked", new Bundle());
        return event;
    }

    public static Event settingShare() {
        Event event = new Event("Setting_Shareapp_Clicked", new Bundle());
        return event;
    }

    public static Event settingRate() {
        Event event = new Event("Setting_Rateapp_Clicked", new Bundle());
        return event;
    }

    public static Event settingPolicy() {
        Event event = new Event("Setting_Policy_Clicked", new Bundle());
        return event;
    }

    public static Event settingToday() {
        Event event = new Event("Setting_IconToday_Clicked", new Bundle());
        return event;
    }

    public static Event settingCalendar() {
        Event event = new Event("Setting_IconCalender_Clicked", new Bundle());
        return event;
    }

    public static Event settingSetting() {
        Event event = new Event("Setting_IconSettng_Clicked", new Bundle());
        return event;
    }

    public static Event settingOtherApp() {
        Event event = new Event("Setting_OtherApp_Clicked", new Bundle());
        return event;
    }

    public static Event settingRemoveAds() {
        Event event = new Event("Setting_Remove_Ads_Clicked", new Bundle());
        return event;
    }

    /**----------------------------------------------------crossnomotion-------------------------------------------------*/
    public static Event showScreenCross() {
        Event event = new Event("OtherappScr_Show", new Bundle());
        return event;
    }

    public static Event otherAppPhotoLayoutClick() {
        Event event = new Event("OtherappScr_AppPhotoLayout_Clicked", new Bundle());
        return event;
    }

    public static Event otherAppHairCliperClick() {
        Event event = new Event("OtherappScr_AppHairCliper_Clicked", new Bundle());
        return event;
    }

    public static Event otherAppQrCode() {
        Event event = new Event("OtherappScr_AppQR_Clicked", new Bundle());
        return event;
    }

    public static Event otherAppSpeedtestClick() {
        Event event = new Event("OtherappScr_AppSpeedtest_Clicked", new Bundle());
        return event;
    }

    /**----------------------------------------------IAP------------------------------------------------------------------------------------------------------*/
    public static Event iapBuyPurchased() {
        Event event = new Event("IAP_purchased", new Bundle());
        return event;
    }

    public static Event purchasedRemoveAdsMain() {
        Event event = new Event("MainScr_iconremoveads_Click_purchased", new Bundle());
        return event;
    }

    public static Event purchasedRemoveAdsSettings() {
        Event event = new Event("SettingScr_iconRemoveads_purchased", new Bundle());
        return event;
    }

    public static Event iapShow() {
        Event event = new Event("IAPScr_show", new Bundle());
        return event;
    }

    public static Event iapIconBuynowClick() {
        Event event = new Event("IAPScr_buynow_click", new Bundle());
        return event;
    }

    public static Event iapIconBackClick() {
        Event event = new Event("iap_back_click", new Bundle());
        return event;
    }

    public static Event clickStartSplash() {
        Event event = new Event("SplashScr_buttonstart_Click", new Bundle());
        return event;
    }

    public static Event editProfileShow() {
        Event event = new Event("editProfile_show", new Bundle());
        return event;
    }

    public static Event editProfileDoneClick() {
        Event event = new Event("EditProfile_Click_Done", new Bundle());
        return event;
    }

    public static Event introShow() {
        Event event = new Event("IntroScr_Show", new Bundle());
        return event;
    }

    public static Event introOneShow() {
        Event event = new Event("IntroScr_1_Show", new Bundle());
        return event;
    }

    public static Event introTwoShow() {
        Event event = new Event("IntroScr_2_Show", new Bundle());
        return event;
    }

    public static Event introThreeShow() {
        Event event = new Event("IntroScr_3_Show", new Bundle());
        return event;
    }

    public static Event introNextOneClick() {
        Event event = new Event("IntroScr_Next_1_Clicked", new Bundle());
        return event;
    }

    public static Event introNextTwoClick() {
        Event event = new Event("IntroScr_Next_2_Clicked", new Bundle());
        return event;
    }

    public static Event introFinishClick() {
        Event event = new Event("Introscr_Finish_Clicked", new Bundle());
        return event;
    }

    public static Event introBackTwoClick() {
        Event event = new Event("Introscr_Back_Two_Clicked", new Bundle());
        return event;
    }

    public static Event introBackThreeClick() {
        Event event = new Event("Introscr_Back_Three_Clicked", new Bundle());
        return event;
    }
}
