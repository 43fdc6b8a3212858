/*
 * Connects IntroEndFragment's view fields to the views in its layout by id, and routes clicks on
 * the Next button, the end-date text and the remember checkbox to the fragment's handlers. The
 * constructor assigns the fields directly, which is why the fragment leaves them package-private.
 * unbind reverses every assignment and may run only once per binding.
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

public class IntroEndFragment_ViewBinding implements Unbinder {
  private IntroEndFragment target;

  /**
   * Kept so unbind can remove the click listeners, whose anonymous classes hold the target
   * fragment.
   */
  private View btnNextView;

  private View tvCalendarEndView;

  private View cbRememberView;

  public IntroEndFragment_ViewBinding(final IntroEndFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout lacks the id, with a message
    // naming the quoted field and method. castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'gotoNextStep'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so rapid
    // repeat taps on Next are ignored during that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNextStep(p0);
      }
    });
    target.tvEndDateQuestion = Utils.findRequiredViewAsType(source, R.id.tv_end_date_question, "field 'tvEndDateQuestion'", TextView.class);
    target.tvEndDateGuide = Utils.findRequiredViewAsType(source, R.id.tv_end_date_guide, "field 'tvEndDateGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_calendar_end, "field 'tvCalendarEnd' and method 'showDatePickerDialog'");
    target.tvCalendarEnd = Utils.castView(view, R.id.tv_calendar_end, "field 'tvCalendarEnd'", TextView.class);
    tvCalendarEndView = view;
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
    // The remember row gets a field but no listener; the fragment only changes its visibility.
    target.layoutRemember = Utils.findRequiredViewAsType(source, R.id.ll_layout_remeber, "field 'layoutRemember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntroEndFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.btnNext = null;
    target.tvEndDateQuestion = null;
    target.tvEndDateGuide = null;
    target.tvCalendarEnd = null;
    target.cbRemember = null;
    target.layoutRemember = null;

    // Removing the listeners stops the views from referencing the fragment after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvCalendarEndView.setOnClickListener(null);
    tvCalendarEndView = null;
    cbRememberView.setOnClickListener(null);
    cbRememberView = null;
  }
}
