/*
 * Binds MainActivity's pager, tab bar and banner views to the activity's fields, and sends taps on
 * the four tab containers to its onViewClicked method. The constructor looks up each view under
 * one root view and keeps the four clickable containers in fields of its own. unbind nulls every
 * field it set and detaches the four click listeners. A second call to unbind throws.
 */
package com.fenvanex.calendar.features.mainn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.start.NonSwipeableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * This and the next three fields keep the tab containers apart from the activity's own fields,
   * so unbind can still remove the listeners after those fields are cleared.
   */
  private View layoutTodayView;

  private View layoutCalendarView;

  private View layoutQuestionView;

  private View layoutSettingView;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's full view hierarchy.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.ivToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'ivToday'", ImageView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.lineToday = Utils.findRequiredView(source, R.id.line_today, "field 'lineToday'");
    // One untyped lookup serves both the cast field and the click listener, so each container is
    // looked up only once.
    view = Utils.findRequiredView(source, R.id.layout_today, "field 'layoutToday' and method 'onViewClicked'");
    target.layoutToday = Utils.castView(view, R.id.layout_today, "field 'layoutToday'", LinearLayout.class);
    layoutTodayView = view;
    // The anonymous listener captures target and keeps the activity reachable until unbind removes
    // it. All four tabs share onViewClicked, which receives the clicked view so it can tell the
    // tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.lineCalendar = Utils.findRequiredView(source, R.id.line_calendar, "field 'lineCalendar'");
    view = Utils.findRequiredView(source, R.id.layout_calendar, "field 'layoutCalendar' and method 'onViewClicked'");
    target.layoutCalendar = Utils.castView(view, R.id.layout_calendar, "field 'layoutCalendar'", LinearLayout.class);
    layoutCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.lineQuestion = Utils.findRequiredView(source, R.id.line_question, "field 'lineQuestion'");
    view = Utils.findRequiredView(source, R.id.layout_question, "field 'layoutQuestion' and method 'onViewClicked'");
    target.layoutQuestion = Utils.castView(view, R.id.layout_question, "field 'layoutQuestion'", LinearLayout.class);
    layoutQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.lineSetting = Utils.findRequiredView(source, R.id.line_setting, "field 'lineSetting'");
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    // The activity field layoutContainer is bound to the view with id layout_ads, not to an id
    // that matches its own name.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes any second call fail here instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivToday = null;
    target.tvToday = null;
    target.lineToday = null;
    target.layoutToday = null;
    target.ivCalendar = null;
    target.tvCalendar = null;
    target.lineCalendar = null;
    target.layoutCalendar = null;
    target.ivQuestion = null;
    target.tvQuestion = null;
    target.lineQuestion = null;
    target.layoutQuestion = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.lineSetting = null;
    target.layoutSetting = null;
    target.tab = null;
    target.layoutContainer = null;
    target.layoutBannerAds = null;

    // Listeners are removed through the saved references, because the activity's matching layout
    // fields were nulled above.
    layoutTodayView.setOnClickListener(null);
    layoutTodayView = null;
    layoutCalendarView.setOnClickListener(null);
    layoutCalendarView = null;
    layoutQuestionView.setOnClickListener(null);
    layoutQuestionView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
  }
}
