/*
 * Start screen view contract adding progress-dialog and result display calls.
 */
package com.fenvanex.calendar.features.start;

import com.analytic.tracker.base.MvpView;

public interface StartMvpView extends MvpView {
    void showProgressDialog();
    void showResult();
}
