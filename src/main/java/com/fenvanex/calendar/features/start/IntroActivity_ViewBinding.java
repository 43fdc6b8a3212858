/*
 * Binds IntroActivity's pager and back icon from a view tree and sends back-icon clicks to
 * backToPreviousFragment; unbind reverses this, once only.
 */
package com.fenvanex.calendar.features.start;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class IntroActivity_ViewBinding implements Unbinder {
    private IntroActivity target;

    private View icBackClickView;

    public IntroActivity_ViewBinding(IntroActivity target) {
        // Uses the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'backToPreviousFragment'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
        icBackClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap should not step back
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backToPreviousFragment();
            }
        });
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        // A second unbind fails fast instead of detaching again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.icBack = null;

        // Clearing the listener drops its reference to the activity.
        icBackClickView.setOnClickListener(null);
        icBackClickView = null;
    }
}
