/*
 * Connects AddNoteActivity's fields to views found by id under a root view and routes clicks on
 * five views to onViewClicked; unbind undoes both. The constructor must run after the layout is
 * set, because every lookup is required and fails when its id is missing. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks arriving in quick succession, so a
 * fast double tap on a done button does not save twice.
 */
package com.fenvanex.calendar.features.addnote;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvanex.calendar.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
  private AddNoteActivity target;

  private View ivBackView;

  private View etNoteView;

  private View btOkView;

  private View txtDoneView;

  private View btnDoneView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  public AddNoteActivity_ViewBinding(AddNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept in its own field, as well as cast into the target, so unbind can detach its
    // listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these fields get no click handler.
    target.rvBleed = Utils.findRequiredViewAsType(source, R.id.rv_bleed, "field 'rvBleed'", RecyclerView.class);
    target.rvMood = Utils.findRequiredViewAsType(source, R.id.rv_mood, "field 'rvMood'", RecyclerView.class);
    target.rvWeather = Utils.findRequiredViewAsType(source, R.id.rv_weather, "field 'rvWeather'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_note, "field 'etNote' and method 'onViewClicked'");
    target.etNote = Utils.castView(view, R.id.et_note, "field 'etNote'", EditText.class);
    etNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoad'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutContainer'", RelativeLayout.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", RelativeLayout.class);
    // txt_done and btn_done have no field in the activity; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.txt_done, "method 'onViewClicked'");
    txtDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoteActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, then detaches and drops each stored listener view.
    target.ivBack = null;
    target.rvBleed = null;
    target.rvMood = null;
    target.rvWeather = null;
    target.etNote = null;
    target.btOk = null;
    target.pbLoad = null;
    target.scrollView = null;
    target.layoutContainer = null;
    target.layoutBannerAds = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etNoteView.setOnClickListener(null);
    etNoteView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
