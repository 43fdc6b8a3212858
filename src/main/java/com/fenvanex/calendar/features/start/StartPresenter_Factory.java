/*
 * Supplies StartPresenter instances through one shared factory object; each get() builds a new
 * presenter with the no-argument constructor.
 */
package com.fenvanex.calendar.features.start;

import dagger.internal.Factory;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private static final StartPresenter_Factory INSTANCE = new StartPresenter_Factory();

  @Override
  public StartPresenter get() {
    return new StartPresenter();
  }

  public static StartPresenter_Factory create() {
    return INSTANCE;
  }
}
