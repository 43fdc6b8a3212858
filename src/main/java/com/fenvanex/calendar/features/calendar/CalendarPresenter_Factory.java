/*
 * Dagger factory for CalendarPresenter: create() returns one shared factory, while each get()
 * builds a new presenter.
 */
package com.fenvanex.calendar.features.calendar;

import dagger.internal.Factory;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private static final CalendarPresenter_Factory INSTANCE = new CalendarPresenter_Factory();

  @Override
  public CalendarPresenter get() {
    return new CalendarPresenter();
  }

  public static CalendarPresenter_Factory create() {
    return INSTANCE;
  }
}
