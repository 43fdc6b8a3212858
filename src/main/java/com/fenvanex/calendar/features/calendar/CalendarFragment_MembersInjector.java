/*
 * Fills CalendarFragment's calendarPresenter field. injectMembers takes one presenter from the
 * provider on each call and hands it to injectCalendarPresenter, which writes the package-visible
 * field directly. This is why that field cannot be private.
 */
package com.fenvanex.calendar.features.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarPresenter> calendarPresenterProvider) {
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarPresenter> calendarPresenterProvider) {
    return new CalendarFragment_MembersInjector(calendarPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
  }

  public static void injectCalendarPresenter(CalendarFragment instance,
      CalendarPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }
}
