package com.fenvanex.calendar.features.addnote;

import com.analytic.tracker.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks AddNotePresenter uses to deliver each sticker list (asset paths "folder/name").
 */
public interface AddNoteView extends MvpView {
    void onListBleedingLoaded(ArrayList<String> list);

    void onListMoodLoaded(ArrayList<String> list);

    void onListWeatherLoaded(ArrayList<String> list);
}
