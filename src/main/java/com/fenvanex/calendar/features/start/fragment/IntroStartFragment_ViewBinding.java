/*
 * Connects IntroStartFragment's view fields to its layout's views by id, and routes clicks on the
 * Next button, the start-date text and the remember checkbox to the fragment's handlers. The
 * constructor writes the fields directly, so the fragment keeps them package-private. unbind nulls
 * each field, detaches the listeners and may be called only once.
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

public class IntroStartFragment_ViewBinding implements Unbinder {
  private IntroStartFragment target;

  /**
   * Held so unbind can detach the listeners, whose anonymous classes keep a reference to target.
   */
  private View btnNextView;

  private View tvCalendarStartView;

  private View cbRememberView;

  public IntroStartFragment_ViewBinding(final IntroStartFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, with a message that
    // includes the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'gotoNextStep'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNextStep(p0);
      }
    });
    target.tvStartDateQuestion = Utils.findRequiredViewAsType(source, R.id.tv_start_date_question, "field 'tvStartDateQuestion'", TextView.class);
    target.tvStartDateGuide = Utils.findRequiredViewAsType(source, R.id.tv_start_date_guide, "field 'tvStartDateGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calendar_start, "field 'tvCalendarStart' and method 'showDatePickerDialog'");
    target.tvCalendarStart = Utils.castView(view, R.id.tv_calendar_start, "field 'tvCalendarStart'", TextView.class);
    tvCalendarStartView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so rapid
    // repeat taps on the date text are dropped during that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePickerDialog();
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
    // The remember row gets a field but no click listener.
    target.layoutRemember = Utils.findRequiredViewAsType(source, R.id.ll_layout_remeber, "field 'layoutRemember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntroStartFragment target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvStartDateQuestion = null;
    target.tvStartDateGuide = null;
    target.tvCalendarStart = null;
    target.cbRemember = null;
    target.layoutRemember = null;

    // Detaching the listeners drops their references to the fragment once unbinding is done.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvCalendarStartView.setOnClickListener(null);
    tvCalendarStartView = null;
    cbRememberView.setOnClickListener(null);
    cbRememberView = null;
  }
}
