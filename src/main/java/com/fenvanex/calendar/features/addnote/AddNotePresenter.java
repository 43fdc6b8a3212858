/*
 * Loads the three sticker lists for the add-note screen off the main thread. Each loader reads the
 * named asset folder through BitmapUtils.getListBleedingSticker in doInBackground. It then hands
 * the list to the attached view in onPostExecute, on the main thread. execute() uses AsyncTask's
 * default serial executor, so the three loads run one after another in the order they are called.
 */
package com.fenvanex.calendar.features.addnote;

import android.os.AsyncTask;

import com.analytic.tracker.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddNotePresenter extends BasePresenter<AddNoteView> {

    @Inject
    public AddNotePresenter() {

    }

    @Override
    public void attachView(AddNoteView view) {
        super.attachView(view);
    }


    /**
     * The activity serves only as the context for the asset read. The result goes to getView(), so
     * a view must be attached when the task finishes.
     */
    public void loadBleedingList(final AddNoteActivity addNoteActivity, final String assestsName){
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                return BitmapUtils.getListBleedingSticker(addNoteActivity, assestsName);
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                super.onPostExecute(strings);
                getView().onListBleedingLoaded(strings);
            }
        }.execute();
    }

    /**
     * Same helper as the bleeding loader, so the folder name alone decides which stickers are
     * read.
     */
    public void loadMoodStickerList(final AddNoteActivity addNoteActivity, final String assestsName){
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                return BitmapUtils.getListBleedingSticker(addNoteActivity, assestsName);
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                super.onPostExecute(strings);
                getView().onListMoodLoaded(strings);
            }
        }.execute();
    }

    public void loadWeatherList(final AddNoteActivity addNoteActivity, final String assestsName){
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                return BitmapUtils.getListBleedingSticker(addNoteActivity, assestsName);
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                super.onPostExecute(strings);
                getView().onListWeatherLoaded(strings);
            }
        }.execute();
    }
}
