/*
 * ButterKnife binding for SettingFragment: finds each view by id, stores the four fragment fields
 * and attaches one click listener per clickable view that forwards to onViewClicked. The eight
 * clickable views are also kept here so unbind can remove their listeners. unbind clears the
 * fragment fields, detaches every listener and can be called only once.
 */
package com.fenvanex.calendar.features.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Held only for unbind; the ll_edit, ll_noti, ll_share, ll_rate and ll_policy views have no
   * fragment field, so these references are the only way to reach them later.
   */
  private View swNotifyView;
  private View layoutPremiumView;
  private View layoutCrossView;
  private View editView;
  private View notiView;
  private View shareView;
  private View rateView;
  private View policyView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // then checks that the view is a SwitchCompat before storing it.
    view = Utils.findRequiredView(source, R.id.swNotify, "field 'swNotify' and method 'onViewClicked'");
    target.swNotify = Utils.castView(view, R.id.swNotify, "field 'swNotify'", SwitchCompat.class);
    swNotifyView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one on any view using it, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchBackground is only bound as a field and gets no click listener.
    target.switchBackground = Utils.findRequiredViewAsType(source, R.id.switchBackground, "field 'switchBackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_premium, "field 'layoutPremium' and method 'onViewClicked'");
    target.layoutPremium = Utils.castView(view, R.id.ll_premium, "field 'layoutPremium'", RelativeLayout.class);
    layoutPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_our_app, "field 'layoutCross' and method 'onViewClicked'");
    target.layoutCross = Utils.castView(view, R.id.ll_our_app, "field 'layoutCross'", LinearLayout.class);
    layoutCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, with no fragment field assigned.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noti, "method 'onViewClicked'");
    notiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "method 'onViewClicked'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swNotify = null;
    target.switchBackground = null;
    target.layoutPremium = null;
    target.layoutCross = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the fragment.
    swNotifyView.setOnClickListener(null);
    swNotifyView = null;
    layoutPremiumView.setOnClickListener(null);
    layoutPremiumView = null;
    layoutCrossView.setOnClickListener(null);
    layoutCrossView = null;
    editView.setOnClickListener(null);
    editView = null;
    notiView.setOnClickListener(null);
    notiView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
