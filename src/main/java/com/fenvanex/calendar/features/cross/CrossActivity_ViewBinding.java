/*
 * Connects CrossActivity's views to its fields and click handler, and undoes that on unbind. The
 * constructor looks up each view by id in source, casts it where the field has a specific type,
 * and sends clicks on all three ids to target.onViewClicked through a DebouncingOnClickListener.
 * It keeps the clicked views so unbind can detach their listeners, and unbind may run only once.
 */
package com.fenvanex.calendar.features.cross;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class CrossActivity_ViewBinding implements Unbinder {
    private CrossActivity target;

    private View imgAdchoiceView;

    private View txtAdchoiceView;

    private View imgBackView;

    public CrossActivity_ViewBinding(CrossActivity target) {
        // The window's decor view is the root of the whole activity hierarchy, so every id in the
        // content layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CrossActivity_ViewBinding(final CrossActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or has the wrong type; the quoted text names the
        // field in that error message.
        target.recyclerViewCross = Utils.findRequiredViewAsType(source, R.id.recycler_cross, "field 'recyclerViewCross'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_adchoice, "field 'imgAdchoice' and method 'onViewClicked'");
        target.imgAdchoice = Utils.castView(view, R.id.img_adchoice, "field 'imgAdchoice'", ImageView.class);
        imgAdchoiceView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession before
        // passing a click on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_adchoice, "field 'txtAdchoice' and method 'onViewClicked'");
        target.txtAdchoice = Utils.castView(view, R.id.txt_adchoice, "field 'txtAdchoice'", TextView.class);
        txtAdchoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back has no field on the activity, only the click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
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
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCross = null;
        target.imgAdchoice = null;
        target.txtAdchoice = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so
        // views that outlive it do not keep it reachable.
        imgAdchoiceView.setOnClickListener(null);
        imgAdchoiceView = null;
        txtAdchoiceView.setOnClickListener(null);
        txtAdchoiceView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
