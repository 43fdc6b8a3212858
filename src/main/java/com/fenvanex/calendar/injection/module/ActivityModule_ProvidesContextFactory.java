package com.fenvanex.calendar.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks ActivityModule for its context, and nothing is cached here. The module
 * reference is stored without a null check.
 */
public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ActivityModule_ProvidesContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.providesContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvidesContextFactory create(ActivityModule module) {
        return new ActivityModule_ProvidesContextFactory(module);
    }

    /**
     * Same null check, for callers that hold the module but not a factory.
     */
    public static Context proxyProvidesContext(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.providesContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
