/*
 * Supplies presenters for injection: the one shared factory returns a new TodayPresenter on every
 * get call.
 */
package com.fenvanex.calendar.features.today;

import dagger.internal.Factory;

public final class TodayPresenter_Factory implements Factory<TodayPresenter> {
  private static final TodayPresenter_Factory INSTANCE = new TodayPresenter_Factory();

  @Override
  public TodayPresenter get() {
    return new TodayPresenter();
  }

  public static TodayPresenter_Factory create() {
    return INSTANCE;
  }
}
