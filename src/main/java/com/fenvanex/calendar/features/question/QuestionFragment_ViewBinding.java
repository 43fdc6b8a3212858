/*
 * Binds the views of a QuestionFragment's layout into its fields and clears them again. The
 * constructor looks up each view by id in the given root and assigns it to the fragment. unbind
 * nulls those fields so the fragment stops holding the view tree.
 */
package com.fenvanex.calendar.features.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    @UiThread
    public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view is not of the given class.
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
        target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuestion = null;
        target.bannerContainer = null;
        target.layoutBannerAds = null;
        target.progressBar = null;
    }
}
