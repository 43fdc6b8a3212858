/*
 * Connects a TodayFragment's view fields and click handlers to the views of an inflated layout,
 * and later undoes that. The constructor finds each view by id under the source view, casts it to
 * the field's type and stores it in the fragment. Six clickable views also get a debouncing
 * listener that calls a fragment method, and they are kept here so unbind can detach them. unbind
 * works only once; after it the fragment's view fields are null again.
 */
package com.fenvanex.calendar.features.today;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private TodayFragment target;

  /**
   * The six ClickView fields keep the views that got listeners, only so unbind can remove them.
   */
  private View rlGiftClickView;

  private View imgAddNoteClickView;

  private View tvEditClickView;

  private View layoutCalendarClickView;

  private View imRemoveAdsClickView;

  private View calendarViewClickView;

  /**
   * Every lookup is required: a missing id or a view of another type makes it throw, and the
   * quoted description names the field and method in that exception. Lookups run in order, so the
   * first missing view stops binding with the earlier fields already set.
   */
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched as a plain View, cast for the fragment's field, and
    // the same reference is stored for unbinding.
    View view;
    target.ivAddNote = Utils.findRequiredViewAsType(source, R.id.iv_addNote, "field 'ivAddNote'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tvMonthYear, "field 'tvMonthYear'", TextView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pg_loading, "field 'pbLoad'", ProgressBar.class);
    target.txtStatusPeriod = Utils.findRequiredViewAsType(source, R.id.txt_status_period, "field 'txtStatusPeriod'", TextView.class);
    target.txtNumberPeriod = Utils.findRequiredViewAsType(source, R.id.txt_number_period, "field 'txtNumberPeriod'", TextView.class);
    // rl_gift passes the clicked view to onViewClicked(View), while img_remove_ads below calls the
    // no-argument onViewClicked(), so the fragment needs both overloads.
    view = Utils.findRequiredView(source, R.id.rl_gift, "field 'rlGift' and method 'onViewClicked'");
    target.rlGift = Utils.castView(view, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    rlGiftClickView = view;
    // The debouncing listener suppresses rapid repeat clicks; the anonymous class captures target,
    // which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imNextCircle = Utils.findRequiredViewAsType(source, R.id.im_next_circle, "field 'imNextCircle'", ImageView.class);
    target.txtNextCirlce = Utils.findRequiredViewAsType(source, R.id.txt_next_cirlce, "field 'txtNextCirlce'", TextView.class);
    target.progressNextCircle = Utils.findRequiredViewAsType(source, R.id.progress_next_circle, "field 'progressNextCircle'", ProgressBar.class);
    target.txtNextOvu = Utils.findRequiredViewAsType(source, R.id.txt_next_ovu, "field 'txtNextOvu'", TextView.class);
    target.progressNextOvu = Utils.findRequiredViewAsType(source, R.id.progress_next_ovu, "field 'progressNextOvu'", ProgressBar.class);
    // The add-note icon and the tv_edit text both run the same handler, onAddNotesClicked.
    view = Utils.findRequiredView(source, R.id.img_add_note, "field 'imgAddNote' and method 'onAddNotesClicked'");
    target.imgAddNote = Utils.castView(view, R.id.img_add_note, "field 'imgAddNote'", ImageView.class);
    imgAddNoteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNotesClicked();
      }
    });
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layoutNote'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onAddNotesClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNotesClicked();
      }
    });
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.ivBleedStatus = Utils.findRequiredViewAsType(source, R.id.iv_bleedStatus, "field 'ivBleedStatus'", ImageView.class);
    target.ivMoothStatus = Utils.findRequiredViewAsType(source, R.id.iv_moothStatus, "field 'ivMoothStatus'", ImageView.class);
    target.ivWeatherStatus = Utils.findRequiredViewAsType(source, R.id.iv_weatherStatus, "field 'ivWeatherStatus'", ImageView.class);
    // tvPregnantStatus is bound to the txt_next_baby id; renaming either side means checking the
    // other.
    target.tvPregnantStatus = Utils.findRequiredViewAsType(source, R.id.txt_next_baby, "field 'tvPregnantStatus'", TextView.class);
    target.layoutPregnantStatus = Utils.findRequiredViewAsType(source, R.id.layout_pregnant_status, "field 'layoutPregnantStatus'", RelativeLayout.class);
    // layout_calendar and the single-row calendar at calendar_view both route to
    // onCalendarClicked.
    view = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar' and method 'onCalendarClicked'");
    target.layoutCalendar = Utils.castView(view, R.id.layout_calendar, "field 'layoutCalendar'", ConstraintLayout.class);
    layoutCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_remove_ads, "field 'imRemoveAds' and method 'onViewClicked'");
    target.imRemoveAds = Utils.castView(view, R.id.img_remove_ads, "field 'imRemoveAds'", ImageView.class);
    imRemoveAdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_view, "field 'singleRowCalendar' and method 'onCalendarClicked'");
    target.singleRowCalendar = Utils.castView(view, R.id.calendar_view, "field 'singleRowCalendar'", SingleRowCalendar.class);
    calendarViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw
    // IllegalStateException instead of acting on a cleared fragment.
    TodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy; the
    // fragment must not use them after unbind until it is bound again.
    target.ivAddNote = null;
    target.ivGift = null;
    target.rlAdd = null;
    target.tvDate = null;
    target.tvMonthYear = null;
    target.pbLoad = null;
    target.txtStatusPeriod = null;
    target.txtNumberPeriod = null;
    target.rlGift = null;
    target.txtName = null;
    target.imNextCircle = null;
    target.txtNextCirlce = null;
    target.progressNextCircle = null;
    target.txtNextOvu = null;
    target.progressNextOvu = null;
    target.imgAddNote = null;
    target.layoutNote = null;
    target.tvNote = null;
    target.tvEdit = null;
    target.layoutStatus = null;
    target.ivBleedStatus = null;
    target.ivMoothStatus = null;
    target.ivWeatherStatus = null;
    target.tvPregnantStatus = null;
    target.layoutPregnantStatus = null;
    target.layoutCalendar = null;
    target.imRemoveAds = null;
    target.singleRowCalendar = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; nulling the stored view then releases it from this binding.
    rlGiftClickView.setOnClickListener(null);
    rlGiftClickView = null;
    imgAddNoteClickView.setOnClickListener(null);
    imgAddNoteClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    layoutCalendarClickView.setOnClickListener(null);
    layoutCalendarClickView = null;
    imRemoveAdsClickView.setOnClickListener(null);
    imRemoveAdsClickView = null;
    calendarViewClickView.setOnClickListener(null);
    calendarViewClickView = null;
  }
}
