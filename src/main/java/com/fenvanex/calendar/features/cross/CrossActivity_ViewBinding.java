package com.fenvanex.calendar.features.cross;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

/**
 * Binds the activity's views and sends taps on the three clickable views to onViewClicked; unbind
 * undoes both.
 */
public class CrossActivity_ViewBinding implements Unbinder {
    private CrossActivity target;

    private View view7f0900a5;

    private View view7f0900a6;

    private View view7f0902f0;

    public CrossActivity_ViewBinding(CrossActivity target) {
        // With no source view given, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CrossActivity_ViewBinding(final CrossActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, with the quoted text naming the field.
        target.recyclerViewCross = Utils.findRequiredViewAsType(source, R.id.recycler_cross, "field 'recyclerViewCross'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_adchoice, "field 'imgAdchoice' and method 'onViewClicked'");
        target.imgAdchoice = Utils.castView(view, R.id.img_adchoice, "field 'imgAdchoice'", ImageView.class);
        view7f0900a5 = view;
        // The debouncing listener ignores further taps until the main thread runs again, so rapid
        // taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_adchoice, "field 'txtAdchoice' and method 'onViewClicked'");
        target.txtAdchoice = Utils.castView(view, R.id.txt_adchoice, "field 'txtAdchoice'", TextView.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CrossActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCross = null;
        target.imgAdchoice = null;
        target.txtAdchoice = null;

        // Clearing the listeners stops the views from holding on to the activity.
        view7f0900a5.setOnClickListener(null);
        view7f0900a5 = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
    }
}
