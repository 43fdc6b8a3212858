/*
 * Keeps the main screen's four tabs in step with the pager. For a given page index it marks one
 * tab active and the other three inactive through the attached view.
 */
package com.fenvanex.calendar.features.mainn;

import android.content.Context;

import com.analytic.tracker.base.BasePresenter;
import com.fenvanex.calendar.injection.ActivityContext;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainMvpView> {

    private Context context;

    @Inject
    public MainPresenter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * Positions 0 to 3 map to today, calendar, question and setting. Any other value matches no
     * case and changes nothing. For example, 2 calls showQuestion(true) and passes false to
     * showToday, showCalendar and showSetting.
     */
    public void changeViewPager(int currentPosition) {
        switch (currentPosition) {
            case 0:
                getView().showToday(true);
                getView().showCalendar(false);
                getView().showQuestion(false);
                getView().showSetting(false);
                break;
            case 1:
                getView().showToday(false);
                getView().showCalendar(true);
                getView().showQuestion(false);
                getView().showSetting(false);
                break;
            case 2:
                getView().showToday(false);
                getView().showCalendar(false);
                getView().showQuestion(true);
                getView().showSetting(false);
                break;
            case 3:
                getView().showToday(false);
                getView().showCalendar(false);
                getView().showQuestion(false);
                getView().showSetting(true);
                break;
        }
    }

}
