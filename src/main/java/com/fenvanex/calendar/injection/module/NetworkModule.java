/*
 * Dagger module for the HTTP client and two of its debugging interceptors. A request for the
 * client makes Dagger resolve its three interceptor parameters first. None of these providers is
 * scoped, so each request builds a new object.
 */
package com.fenvanex.calendar.injection.module;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Same providers as RetrofitClient. The context is only needed by ChuckInterceptor.
 */
@Module
public class NetworkModule {
    private final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    /**
     * The interceptors are accepted but not added, as in RetrofitClient.
     */
    @Provides
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                     StethoInterceptor stethoInterceptor,
                                     ChuckInterceptor chuckInterceptor) {
        // The result is a client with the builder's defaults only.
        return new OkHttpClient.Builder()
                .build();
    }

    @Provides
    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    @Provides
    ChuckInterceptor provideChuckInterceptor() {
        // Each call wraps the module's stored context in a new interceptor.
        return new ChuckInterceptor(context);
    }
}
