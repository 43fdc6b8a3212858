/*
 * Callbacks the main presenter uses to mark each of four tabs active or inactive.
 */
package com.fenvanex.calendar.features.mainn;

import com.analytic.tracker.base.MvpView;

public interface MainMvpView extends MvpView {
    void showToday(boolean active);

    void showCalendar(boolean active);

    void showSetting(boolean active);

    void showQuestion(boolean active);
}
