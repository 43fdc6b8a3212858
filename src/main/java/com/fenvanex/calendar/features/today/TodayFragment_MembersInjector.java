/*
 * Puts a TodayPresenter into a TodayFragment's todayPresenter field. injectMembers asks the held
 * provider for a presenter on every call, so whether fragments share one depends on the provider's
 * scope. The static injectTodayPresenter assigns a given presenter directly, without the provider.
 */
package com.fenvanex.calendar.features.today;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayFragment_MembersInjector implements MembersInjector<TodayFragment> {
  private final Provider<TodayPresenter> todayPresenterProvider;

  public TodayFragment_MembersInjector(Provider<TodayPresenter> todayPresenterProvider) {
    this.todayPresenterProvider = todayPresenterProvider;
  }

  public static MembersInjector<TodayFragment> create(Provider<TodayPresenter> todayPresenterProvider) {
    return new TodayFragment_MembersInjector(todayPresenterProvider);
  }

  @Override
  public void injectMembers(TodayFragment instance) {
    injectTodayPresenter(instance, todayPresenterProvider.get());
  }

  public static void injectTodayPresenter(TodayFragment instance, TodayPresenter todayPresenter) {
    instance.todayPresenter = todayPresenter;
  }
}
