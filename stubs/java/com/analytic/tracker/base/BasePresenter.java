// Stand-in for the maker's MVP base (com.analytic.tracker.base): holds the attached view; getView()
// is null before attachView and after detachView.
package com.analytic.tracker.base;

public class BasePresenter<V extends MvpView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
