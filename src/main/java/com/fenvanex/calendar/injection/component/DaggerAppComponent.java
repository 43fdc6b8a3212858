package com.fenvanex.calendar.injection.component;

import android.app.Application;
import android.content.Context;

import com.fenvanex.calendar.injection.module.AppModule;

import dagger.internal.Preconditions;

/**
 * Nothing is cached: each call asks the module again, which hands back the same Application it
 * was built with.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        appModule.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * appModule(...) must be called first, or build() throws IllegalStateException naming the
     * missing type.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here with NullPointerException rather than later at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
