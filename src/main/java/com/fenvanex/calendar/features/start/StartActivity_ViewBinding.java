/*
 * Looks up StartActivity's views by id, stores them in its fields, and wires thirteen clickable
 * views to the single onViewClicked(View) handler. Views that are only displayed are fetched and
 * cast in one step. Clickable views are found, then cast, then also kept in a private field of
 * this class. Because of that, unbind can still reach them after it has nulled the activity's own
 * fields. A missing id or a view of the wrong type stops construction with an exception that names
 * the field.
 */
package com.fenvanex.calendar.features.start;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; txtDoneClickView is the
   * only one with no matching activity field.
   */
  private View tvCalendarStartClickView;
  private View tvCalendarEndClickView;
  private View btOkInintClickView;
  private View cbRememberClickView;
  private View etPeriodClickView;
  private View ivBackClickView;
  private View imgCalendarClickView;
  private View imgCalendaClickView;
  private View icInfoStartClickView;
  private View icInfoEndClickView;
  private View icInfoCycleLengthClickView;
  private View btnDoneClickView;
  private View txtDoneClickView;

  public StartActivity_ViewBinding(StartActivity target) {
    // The default source is the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_calendar_start, "field 'tvCalendarStart' and method 'onViewClicked'");
    target.tvCalendarStart = Utils.castView(view, R.id.tv_calendar_start, "field 'tvCalendarStart'", TextView.class);
    tvCalendarStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click passes the tapped view through, so the one onViewClicked handler receives
        // the clicked view and must tell the thirteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_end, "field 'tvCalendarEnd' and method 'onViewClicked'");
    target.tvCalendarEnd = Utils.castView(view, R.id.tv_calendar_end, "field 'tvCalendarEnd'", TextView.class);
    tvCalendarEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok_inint, "field 'btOkInint' and method 'onViewClicked'");
    target.btOkInint = Utils.castView(view, R.id.bt_ok_inint, "field 'btOkInint'", Button.class);
    btOkInintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'onViewClicked'");
    // Android toggles a checkbox before calling its click listener, so onViewClicked sees the new
    // checked state.
    target.cbRemember = Utils.castView(view, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    cbRememberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRemember gets no listener, so it is fetched and cast in one call and no click view is
    // stored for it.
    target.llRemember = Utils.findRequiredViewAsType(source, R.id.ll_layout_remeber, "field 'llRemember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_period_length, "field 'etPeriod' and method 'onViewClicked'");
    // Typed as TextView, so any TextView subclass in the layout passes the cast.
    target.etPeriod = Utils.castView(view, R.id.et_period_length, "field 'etPeriod'", TextView.class);
    etPeriodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar, header views, init container and name field that follow are display-only
    // bindings with no listener.
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headersLastPeriodEnd = Utils.findRequiredViewAsType(source, R.id.headers_last_period_end, "field 'headersLastPeriodEnd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCalenda, "field 'imgCalenda' and method 'onViewClicked'");
    target.imgCalenda = Utils.castView(view, R.id.imgCalenda, "field 'imgCalenda'", ImageView.class);
    imgCalendaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headersLastPeriodLenght = Utils.findRequiredViewAsType(source, R.id.headers_last_period_lenght, "field 'headersLastPeriodLenght'", RelativeLayout.class);
    // imgCalendar, imgCalenda and imgCalendarr are three separate ids; only the first two get
    // click listeners.
    target.imgCalendarr = Utils.findRequiredViewAsType(source, R.id.imgCalendarr, "field 'imgCalendarr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_info_start, "field 'icInfoStart' and method 'onViewClicked'");
    target.icInfoStart = Utils.castView(view, R.id.ic_info_start, "field 'icInfoStart'", ImageView.class);
    icInfoStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_info_end, "field 'icInfoEnd' and method 'onViewClicked'");
    target.icInfoEnd = Utils.castView(view, R.id.ic_info_end, "field 'icInfoEnd'", ImageView.class);
    icInfoEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_info_cycle_length, "field 'icInfoCycleLength' and method 'onViewClicked'");
    target.icInfoCycleLength = Utils.castView(view, R.id.ic_info_cycle_length, "field 'icInfoCycleLength'", ImageView.class);
    icInfoCycleLengthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three more display-only views; layoutContainer is bound from the layout_ads id, so the field
    // and id names differ.
    target.progressBarAd = Utils.findRequiredViewAsType(source, R.id.progress_bar_ad, "field 'progressBarAd'", ProgressBar.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    // btnDone is typed as TextView, not Button, so the layout's view only needs to be some
    // TextView.
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_done is bound for clicks only; no activity field receives it, so its description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.txt_done, "method 'onViewClicked'");
    txtDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure further down still leaves this binding marked as
    // used.
    this.target = null;

    // Nulls every view field, so the activity no longer holds the view tree after unbinding.
    target.tvCalendarStart = null;
    target.tvCalendarEnd = null;
    target.btOkInint = null;
    target.cbRemember = null;
    target.llRemember = null;
    target.etPeriod = null;
    target.pbLoad = null;
    target.ivBack = null;
    target.layoutHead = null;
    target.tvHead = null;
    target.llInit = null;
    target.edtName = null;
    target.imgCalendar = null;
    target.headersLastPeriodEnd = null;
    target.imgCalenda = null;
    target.headersLastPeriodLenght = null;
    target.imgCalendarr = null;
    target.icInfoStart = null;
    target.icInfoEnd = null;
    target.icInfoCycleLength = null;
    target.progressBarAd = null;
    target.layoutContainer = null;
    target.layoutBannerAds = null;
    target.btnDone = null;

    // Listeners are removed through the saved click views because the activity's fields were just
    // cleared; txtDone, which has no field, is detached here too.
    tvCalendarStartClickView.setOnClickListener(null);
    tvCalendarStartClickView = null;
    tvCalendarEndClickView.setOnClickListener(null);
    tvCalendarEndClickView = null;
    btOkInintClickView.setOnClickListener(null);
    btOkInintClickView = null;
    cbRememberClickView.setOnClickListener(null);
    cbRememberClickView = null;
    etPeriodClickView.setOnClickListener(null);
    etPeriodClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    imgCalendarClickView.setOnClickListener(null);
    imgCalendarClickView = null;
    imgCalendaClickView.setOnClickListener(null);
    imgCalendaClickView = null;
    icInfoStartClickView.setOnClickListener(null);
    icInfoStartClickView = null;
    icInfoEndClickView.setOnClickListener(null);
    icInfoEndClickView = null;
    icInfoCycleLengthClickView.setOnClickListener(null);
    icInfoCycleLengthClickView = null;
    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
    txtDoneClickView.setOnClickListener(null);
    txtDoneClickView = null;
  }
}
