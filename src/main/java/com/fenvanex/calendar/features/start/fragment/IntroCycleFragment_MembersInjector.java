/*
 * Fills the startPresenter field of IntroCycleFragment from a Provider of StartPresenter.
 * injectMembers asks the provider for an instance on each call and passes it to
 * injectStartPresenter. That method writes the package-private field directly, which is why this
 * class sits in the fragment's package.
 */
package com.fenvanex.calendar.features.start.fragment;

import com.fenvanex.calendar.features.start.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroCycleFragment_MembersInjector implements MembersInjector<IntroCycleFragment> {
  private final Provider<StartPresenter> startPresenterProvider;

  public IntroCycleFragment_MembersInjector(Provider<StartPresenter> startPresenterProvider) {
    this.startPresenterProvider = startPresenterProvider;
  }

  public static MembersInjector<IntroCycleFragment> create(
      Provider<StartPresenter> startPresenterProvider) {
    return new IntroCycleFragment_MembersInjector(startPresenterProvider);
  }

  @Override
  public void injectMembers(IntroCycleFragment instance) {
    injectStartPresenter(instance, startPresenterProvider.get());
  }

  public static void injectStartPresenter(
      IntroCycleFragment instance, StartPresenter startPresenter) {
    instance.startPresenter = startPresenter;
  }
}
