/*
 * A Dagger factory for the StethoInterceptor binding. It calls
 * NetworkModule.provideStethoInterceptor on the module it holds and rejects a null result with
 * NullPointerException.
 */
package com.fenvanex.calendar.injection.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideStethoInterceptorFactory
        implements Factory<StethoInterceptor> {
    private final NetworkModule module;

    public NetworkModule_ProvideStethoInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    /**
     * Calls the module again on each get(), so whether the same interceptor comes back depends on
     * provideStethoInterceptor.
     */
    @Override
    public StethoInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideStethoInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule_ProvideStethoInterceptorFactory create(NetworkModule module) {
        return new NetworkModule_ProvideStethoInterceptorFactory(module);
    }

    /**
     * A static path for callers that already hold a module instance and need no Factory object; it
     * applies the same null check.
     */
    public static StethoInterceptor proxyProvideStethoInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNull(
                instance.provideStethoInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
