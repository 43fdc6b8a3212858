/*
 * Loads a list of image strings off the main thread and hands the result to the attached view.
 */
package com.fenvanex.calendar.features.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.analytic.tracker.base.BasePresenter;
import com.fenvanex.calendar.util.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class QuestionPresenter extends BasePresenter<QuestionMvpView> {
    @Inject
    public QuestionPresenter() {

    }

    @Override
    public void attachView(QuestionMvpView view) {
        super.attachView(view);
    }

    @SuppressLint("StaticFieldLeak")
    public void addListImage(Context context, String assestsName) {
        // The AsyncTask reads the list in doInBackground and delivers it in onPostExecute on the
        // main thread, so the view is only touched there; it captures context and assestsName for
        // the background read.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                return Utils.getListImage(context, assestsName);
            }

            @Override
            protected void onPostExecute(ArrayList<String> arrayList) {
                super.onPostExecute(arrayList);
                // A null or empty list both go to loadOnlyQuestionAnswer; one or more entries go
                // to onSuccessLoading.
                if (arrayList == null || arrayList.size() == 0) {
                    getView().loadOnlyQuestionAnswer();
                } else {
                    getView().onSuccessLoading(arrayList);
                }
            }
        }.execute();
    }
}
