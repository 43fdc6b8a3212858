/*
 * Fills StartActivity's presenter field with an instance taken from the supplied Provider when
 * injectMembers runs.
 */
package com.fenvanex.calendar.features.start;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<StartPresenter> startPresenterProvider;

  public StartActivity_MembersInjector(Provider<StartPresenter> startPresenterProvider) {
    this.startPresenterProvider = startPresenterProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<StartPresenter> startPresenterProvider) {
    return new StartActivity_MembersInjector(startPresenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The provider is asked again on each injection; whether it returns a shared instance depends
    // on how it is scoped.
    injectStartPresenter(instance, startPresenterProvider.get());
  }

  public static void injectStartPresenter(StartActivity instance,
      StartPresenter startPresenter) {
    // Writes the field directly, so startPresenter cannot be private.
    instance.startPresenter = startPresenter;
  }
}
