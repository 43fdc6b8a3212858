/*
 * A Dagger factory for the ChuckInterceptor binding. It calls
 * NetworkModule.provideChuckInterceptor on the module it holds and rejects a null result with
 * NullPointerException.
 */
package com.fenvanex.calendar.injection.module;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChuckInterceptorFactory
        implements Factory<ChuckInterceptor> {
    private final NetworkModule module;

    public NetworkModule_ProvideChuckInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    /**
     * Calls the module again on each get(), so whether instances repeat depends on
     * provideChuckInterceptor.
     */
    @Override
    public ChuckInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideChuckInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideChuckInterceptorFactory create(NetworkModule module) {
        return new NetworkModule_ProvideChuckInterceptorFactory(module);
    }

    /**
     * A static path for callers that already have a module instance and need no Factory object; it
     * applies the same null check.
     */
    public static ChuckInterceptor proxyProvideChuckInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideChuckInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
