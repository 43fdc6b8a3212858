/*
 * Dagger factory that builds a new MainPresenter on each get(), taking the context from the
 * provider at that moment.
 */
package com.fenvanex.calendar.features.mainn;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Context> contextProvider;

  public MainPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(contextProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MainPresenter_Factory create(Provider<Context> contextProvider) {
    return new MainPresenter_Factory(contextProvider);
  }
}
