/*
 * Connects IntroCycleFragment's fields and click handlers to views in a layout, and undoes this in
 * unbind. The constructor finds each required view by id and casts it into the matching field. For
 * the label, the finish button and the checkbox, it also sets a debouncing click listener that
 * calls onClickCycle, onClickFinish or showDefaultData. It keeps those three views so unbind can
 * clear their listeners after nulling the fragment's fields.
 */
package com.fenvanex.calendar.features.start.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class IntroCycleFragment_ViewBinding implements Unbinder {
  private IntroCycleFragment target;

  private View tvCycleView;

  private View btnFinishView;

  private View cbRememberView;

  public IntroCycleFragment_ViewBinding(final IntroCycleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle' and method 'onClickCycle'");
    target.tvCycle = Utils.castView(view, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    tvCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCycle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClickFinish'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'showDefaultData'");
    target.cbRemember = Utils.castView(view, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    cbRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDefaultData();
      }
    });
    // The layout row only gets a field, with no listener.
    target.layoutRemember = Utils.findRequiredViewAsType(source, R.id.ll_layout_remeber, "field 'layoutRemember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntroCycleFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCycle = null;
    target.btnFinish = null;
    target.cbRemember = null;
    target.layoutRemember = null;

    tvCycleView.setOnClickListener(null);
    tvCycleView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    cbRememberView.setOnClickListener(null);
    cbRememberView = null;
  }
}
