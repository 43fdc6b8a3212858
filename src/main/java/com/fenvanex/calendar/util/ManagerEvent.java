/*
 * Builds analytics Event objects, one static factory per tracked screen view or tap, grouped by
 * screen: insert, splash, main, note, calendar, add-note, Q&A, settings, other apps, in-app
 * purchase and intro. Each call returns a new Event with a fixed name string and a new empty
 * Bundle, so no Bundle is shared between events. The strings are the names the events are reported
 * under, so editing one changes the reported name.
 */
package com.fenvanex.calendar.util;

import android.os.Bundle;

import com.analytic.tracker.analystic.Event;

public class ManagerEvent {

    /**-----------------------------TAB-INSERT---------------------------------------------------------------------------*/
    public static Event insertShow() {
        return new Event("InsertScr_Show", new Bundle());
    }

    public static Event insertOk() {
        return new Event("Insert_ButtonOK_Clicked", new Bundle());
    }

    public static Event insertRemember() {
        return new Event("InsertScr_iconIdontremember_Clicked", new Bundle());
    }

    /**
     * -----------------------------------TAB-SPLASH-----------------------------------------------------------------------------------
     */
    public static Event splashShow() {
        // Splash screen view. appStartUp records a launch from the app icon, and clickStartSplash
        // further down records the splash start button.
        return new Event("SplashScr_Show", new Bundle());
    }

    public static Event appStartUp() {
        return new Event("AppStartup_IconApp_Clicked", new Bundle());
    }

    /**----------------------------------TAB-MAIN---------------------------------------------------------------------------------------*/
    public static Event mainShow() {
        // Main screen view. The tap events that follow share the "MainScr_" prefix.
        return new Event("MainScr_show", new Bundle());
    }

    public static Event mainNote() {
        return new Event("MainScr_IconNote_Clicked", new Bundle());
    }

    /**
     * A separate name from mainNote, which records the note icon itself.
     */
    public static Event mainNoteNew() {
        return new Event("MainScr_Note_New_Click", new Bundle());
    }

    public static Event mainCalendar() {
        return new Event("MainScr_IconCalendar_Clicked", new Bundle());
    }

    /**
     * The name contains "&", as calendarQuestion's does.
     */
    public static Event mainQuestion() {
        return new Event("MainScr_IconQ&A_Clicked", new Bundle());
    }

    public static Event mainSetting() {
        return new Event("MainScr_IconSetting_Clicked", new Bundle());
    }

    /**
     * purchasedRemoveAdsMain reports this same name with "_purchased" appended.
     */
    public static Event mainIapClick() {
        return new Event("MainScr_iconremoveads_Click", new Bundle());
    }

    /**
     * ------------------------------------------------TAB-NOTE---------------------------------------------------------------------------------
     */
    public static Event note_IconNote_Clicked() {
        // Returns the same name as addNoteEdit, so these two factories produce identical events.
        return new Event("Note_IconNote_Clicked", new Bundle());
    }

    /**-------------------------------------------------------CALENDAR------------------------------------------------------------*/
    public static Event calendarDayClick() {
        // Calendar group. Its names mix the "CalendarMain_" and "CalendarMainScr_" prefixes, and
        // each is reported exactly as written.
        return new Event("CalendarMain_iconDay_Clicked", new Bundle());
    }

    public static Event calendarAddNote() {
        return new Event("CalendarMain_AddNote", new Bundle());
    }

    public static Event calendarQuestion() {
        return new Event("CalendarMainScr_IconQ&A_Clicked", new Bundle());
    }

    public static Event calendarSetting() {
        return new Event("CalendarMainScr_IconSetting_Clicked", new Bundle());
    }

    public static Event calendarToday() {
        return new Event("CalendarMainScr_IconToday_Clicked", new Bundle());
    }

    public static Event calendarEditNoteClick() {
        return new Event("CalendarMainScr_IconEditNote_Clicked", new Bundle());
    }

    /**----------------------------------addNote---------------------------------------------*/
    public static Event addNoteShow() {
        // Add-note screen view. The tap events after it use the "Note_" prefix, except addNoteOk,
        // which keeps "AddnoteScr_".
        return new Event("AddnoteScr_show", new Bundle());
    }

    public static Event addNoteSpot() {
        return new Event("Note_IconSpotting_Clicked", new Bundle());
    }

    public static Event addNoteLight() {
        return new Event("Note_IconLight_Clicked", new Bundle());
    }

    public static Event addNoteMedium() {
        return new Event("Note_IconMedium_Clicked", new Bundle());
    }

    public static Event addNoteHeavy() {
        return new Event("Note_IconHeavy_Clicked", new Bundle());
    }

    public static Event addNoteMood() {
        return new Event("Note_IconMood_Clicked", new Bundle());
    }

    /**
     * The "7" mood and weather names are distinct strings, so they are separate events from
     * addNoteMood and addNoteWeather.
     */
    public static Event addnoteMood7() {
        return new Event("Note_IconMood7_Clicked", new Bundle());
    }

    public static Event addNoteWeather() {
        return new Event("Note_IconWeather_Clicked", new Bundle());
    }

    public static Event addNoteWeather7() {
        return new Event("Note_IconWeather7_Clicked", new Bundle());
    }

    public static Event addNoteEdit() {
        return new Event("Note_IconNote_Clicked", new Bundle());
    }

    public static Event addNoteOk() {
        return new Event("AddnoteScr_ButtonOK_Clicked", new Bundle());
    }

    public static Event addNoteBack() {
        return new Event("Note_IconBack_Clicked", new Bundle());
    }

    /**-----------------------------------------------------QUESTION------------------------------------------------------------------*/
    public static Event questionExpand() {
        // Q&A group. questionToday, questionCalendar and questionSetting mirror the Today,
        // Calendar and Setting icons that are also tracked from the settings screen.
        return new Event("Q_A_Iconmuiten_Clicked", new Bundle());
    }

    public static Event questionToday() {
        return new Event("Q_A_IconToday_Clicked", new Bundle());
    }

    public static Event questionCalendar() {
        return new Event("Q_A_IconCalender_Clicked", new Bundle());
    }

    public static Event questionSetting() {
        return new Event("Q_A_IconSettng_Clicked", new Bundle());
    }

    /**-----------------------------------------------------SETTING-------------------------------------------------------------------*/
    public static Event settingEdit() {
        // Settings group. settingNotiOn and settNotiOff record the turn-on and turn-off icons as
        // two separate names.
        return new Event("Setting_IconEditProfile_Clicked", new Bundle());
    }

    public static Event settingNotiOn() {
        return new Event("Setting_IconTurnON_Clicked", new Bundle());
    }

    public static Event settNotiOff() {
        return new Event("Setting_IconTurnOff_Clicked", new Bundle());
    }

    public static Event settingShare() {
        return new Event("Setting_Shareapp_Clicked", new Bundle());
    }

    public static Event settingRate() {
        return new Event("Setting_Rateapp_Clicked", new Bundle());
    }

    public static Event settingPolicy() {
        return new Event("Setting_Policy_Clicked", new Bundle());
    }

    public static Event settingToday() {
        return new Event("Setting_IconToday_Clicked", new Bundle());
    }

    public static Event settingCalendar() {
        return new Event("Setting_IconCalender_Clicked", new Bundle());
    }

    public static Event settingSetting() {
        return new Event("Setting_IconSettng_Clicked", new Bundle());
    }

    public static Event settingOtherApp() {
        return new Event("Setting_OtherApp_Clicked", new Bundle());
    }

    /**
     * Its purchase counterpart, purchasedRemoveAdsSettings, uses the "SettingScr_" prefix instead
     * of appending to this name.
     */
    public static Event settingRemoveAds() {
        return new Event("Setting_Remove_Ads_Clicked", new Bundle());
    }

    /**----------------------------------------------------crossnomotion-------------------------------------------------*/
    public static Event showScreenCross() {
        // Other-apps screen view, followed by one tap event for each app listed on that screen.
        return new Event("OtherappScr_Show", new Bundle());
    }

    public static Event otherAppPhotoLayoutClick() {
        return new Event("OtherappScr_AppPhotoLayout_Clicked", new Bundle());
    }

    public static Event otherAppHairCliperClick() {
        return new Event("OtherappScr_AppHairCliper_Clicked", new Bundle());
    }

    public static Event otherAppQrCode() {
        return new Event("OtherappScr_AppQR_Clicked", new Bundle());
    }

    public static Event otherAppSpeedtestClick() {
        return new Event("OtherappScr_AppSpeedtest_Clicked", new Bundle());
    }

    /**----------------------------------------------IAP------------------------------------------------------------------------------------------------------*/
    public static Event iapBuyPurchased() {
        // In-app purchase group: a general purchase event, the two screen-specific purchase
        // events, and the purchase screen's show, buy-now and back events.
        return new Event("IAP_purchased", new Bundle());
    }

    public static Event purchasedRemoveAdsMain() {
        return new Event("MainScr_iconremoveads_Click_purchased", new Bundle());
    }

    public static Event purchasedRemoveAdsSettings() {
        return new Event("SettingScr_iconRemoveads_purchased", new Bundle());
    }

    public static Event iapShow() {
        return new Event("IAPScr_show", new Bundle());
    }

    public static Event iapIconBuynowClick() {
        return new Event("IAPScr_buynow_click", new Bundle());
    }

    public static Event iapIconBackClick() {
        return new Event("iap_back_click", new Bundle());
    }

    /**
     * Splash start button. It sits outside the splash group above, but its name uses the same
     * "SplashScr_" prefix.
     */
    public static Event clickStartSplash() {
        return new Event("SplashScr_buttonstart_Click", new Bundle());
    }

    /**
     * Edit-profile screen view and its Done tap. The settings tap on the edit-profile icon is
     * settingEdit.
     */
    public static Event editProfileShow() {
        return new Event("editProfile_show", new Bundle());
    }

    public static Event editProfileDoneClick() {
        return new Event("EditProfile_Click_Done", new Bundle());
    }

    /**
     * Intro screen view, then one show event per page, numbered 1 to 3.
     */
    public static Event introShow() {
        return new Event("IntroScr_Show", new Bundle());
    }

    public static Event introOneShow() {
        return new Event("IntroScr_1_Show", new Bundle());
    }

    public static Event introTwoShow() {
        return new Event("IntroScr_2_Show", new Bundle());
    }

    public static Event introThreeShow() {
        return new Event("IntroScr_3_Show", new Bundle());
    }

    /**
     * Navigation taps: Next numbered 1 and 2, a single Finish, and Back numbered Two and Three,
     * each a separate name.
     */
    public static Event introNextOneClick() {
        return new Event("IntroScr_Next_1_Clicked", new Bundle());
    }

    public static Event introNextTwoClick() {
        return new Event("IntroScr_Next_2_Clicked", new Bundle());
    }

    public static Event introFinishClick() {
        return new Event("Introscr_Finish_Clicked", new Bundle());
    }

    public static Event introBackTwoClick() {
        return new Event("Introscr_Back_Two_Clicked", new Bundle());
    }

    public static Event introBackThreeClick() {
        return new Event("Introscr_Back_Three_Clicked", new Bundle());
    }
}
