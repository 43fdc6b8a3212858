/*
 * A Dagger factory for the OkHttpClient binding. On each get() it pulls a logging, a Stetho and a
 * Chuck interceptor from its three providers and passes them to NetworkModule.provideOkHttpClient.
 * The client it returns must not be null; otherwise NullPointerException carries the message
 * shown. create builds the factory from providers, while proxyProvideOkHttpClient takes ready
 * interceptors and skips the providers.
 */
package com.fenvanex.calendar.injection.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * Queried once per get() call; together with the two providers below, it supplies the
     * arguments in the order provideOkHttpClient declares them.
     */
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private final Provider<StethoInterceptor> stethoInterceptorProvider;
    private final Provider<ChuckInterceptor> chuckInterceptorProvider;

    public NetworkModule_ProvideOkHttpClientFactory(
            NetworkModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<StethoInterceptor> stethoInterceptorProvider,
            Provider<ChuckInterceptor> chuckInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.stethoInterceptorProvider = stethoInterceptorProvider;
        this.chuckInterceptorProvider = chuckInterceptorProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the logging provider is asked first, then
     * Stetho, then Chuck; if any provider throws, the module is never called.
     */
    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(
                        httpLoggingInterceptorProvider.get(),
                        stethoInterceptorProvider.get(),
                        chuckInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; stores the four arguments as given, without null checks.
     */
    public static NetworkModule_ProvideOkHttpClientFactory create(
            NetworkModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<StethoInterceptor> stethoInterceptorProvider,
            Provider<ChuckInterceptor> chuckInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(
                module,
                httpLoggingInterceptorProvider,
                stethoInterceptorProvider,
                chuckInterceptorProvider);
    }

    /**
     * Takes interceptors that are already built, so no provider is queried; a null client from the
     * module still raises NullPointerException.
     */
    public static OkHttpClient proxyProvideOkHttpClient(
            NetworkModule instance,
            HttpLoggingInterceptor httpLoggingInterceptor,
            StethoInterceptor stethoInterceptor,
            ChuckInterceptor chuckInterceptor) {
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(httpLoggingInterceptor, stethoInterceptor, chuckInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
