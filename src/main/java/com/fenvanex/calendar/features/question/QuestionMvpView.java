/*
 * View callbacks for the question screen: loaded image strings, or show questions and answers
 * only.
 */
package com.fenvanex.calendar.features.question;

import com.analytic.tracker.base.MvpView;

import java.util.ArrayList;

interface QuestionMvpView extends MvpView {

    void onSuccessLoading(ArrayList<String> imgUrl);

    void loadOnlyQuestionAnswer();
}
