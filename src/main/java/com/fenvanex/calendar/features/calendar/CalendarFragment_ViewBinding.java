/*
 * Connects CalendarFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the matching fragment field. It also gives the add-note row and
 * the edit-note icon debouncing listeners that call onViewClicked. unbind undoes all of this, and
 * a second call throws.
 */
package com.fenvanex.calendar.features.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.fenvanex.calendar.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * These two views are kept so unbind can remove their listeners after the fragment's fields have
   * been set to null.
   */
  private View viewEditNote;

  private View viewAddNote;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string when the id is absent from the layout. castView fails when the view is not the
    // expected type.
    view = Utils.findRequiredView(source, R.id.rl_add_note, "field 'rlAddNote' and method 'onViewClicked'");
    target.rlAddNote = Utils.castView(view, R.id.rl_add_note, "field 'rlAddNote'", LinearLayout.class);
    viewAddNote = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no listener and are only looked up, type-checked and assigned.
    target.layoutEditNote = Utils.findRequiredViewAsType(source, R.id.layout_edit_note, "field 'layoutEditNote'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.ivNote = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'ivNote'", ImageView.class);
    target.ivBleedStatus = Utils.findRequiredViewAsType(source, R.id.iv_bleedStatus, "field 'ivBleedStatus'", ImageView.class);
    target.ivWeatherStatus = Utils.findRequiredViewAsType(source, R.id.iv_weatherStatus, "field 'ivWeatherStatus'", ImageView.class);
    target.ivMoothStatus = Utils.findRequiredViewAsType(source, R.id.iv_moothStatus, "field 'ivMoothStatus'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_editNote, "field 'ivEditNote' and method 'onViewClicked'");
    target.ivEditNote = Utils.castView(view, R.id.iv_editNote, "field 'ivEditNote'", ImageView.class);
    viewEditNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtStatusPeriod = Utils.findRequiredViewAsType(source, R.id.txt_status_period, "field 'txtStatusPeriod'", TextView.class);
    target.imgStatusPeriod = Utils.findRequiredViewAsType(source, R.id.img_status_period, "field 'imgStatusPeriod'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddNote = null;
    target.layoutEditNote = null;
    target.tvStatus = null;
    target.calendarView = null;
    target.ivNote = null;
    target.ivBleedStatus = null;
    target.ivWeatherStatus = null;
    target.ivMoothStatus = null;
    target.llStatus = null;
    target.ivEditNote = null;
    target.tvDate = null;
    target.bannerContainer = null;
    target.layoutBannerAds = null;
    target.progressBar = null;
    target.txtStatusPeriod = null;
    target.imgStatusPeriod = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which refer
    // back to the fragment.
    viewAddNote.setOnClickListener(null);
    viewAddNote = null;
    viewEditNote.setOnClickListener(null);
    viewEditNote = null;
  }
}
