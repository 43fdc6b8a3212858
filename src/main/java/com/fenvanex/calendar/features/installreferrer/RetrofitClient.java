/*
 * Builds one Retrofit instance for the referrer backend, with Gson conversion and an OkHttp
 * client, and hands out InstallService proxies from it. The instance is created lazily on the
 * first getInstance call and kept in static fields for the life of the process. The provide
 * methods construct the logging, Stetho and Chuck interceptors that are passed into
 * provideOkHttpClient.
 */
package com.fenvanex.calendar.features.installreferrer;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final String BASE_URL = "https://api.referrer-backend.example";

    private static RetrofitClient sInstance;

    private static Retrofit retrofit;

    private Context context;

    public static RetrofitClient getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept because provideChuckInterceptor passes it on, so the
            // constructor must store it before building the client.
            sInstance = new RetrofitClient(context.getApplicationContext());
        }
        return sInstance;
    }

    private RetrofitClient(Context mContext) {
        this.context = mContext;

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(provideOkHttpClient(provideHttpLoggingInterceptor(),
                        provideStethoInterceptor(),
                        provideChuckInterceptor()))
                .build();
    }

    public InstallService getApiService() {
        // Each call creates a new proxy from the shared Retrofit instance, and InstallData fetches
        // one per post.
        return retrofit.create(InstallService.class);
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            StethoInterceptor stethoInterceptor,
                                            ChuckInterceptor chuckInterceptor) {
        return new OkHttpClient.Builder()
                .build();
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
        });
        // BODY level covers the headers and bodies of requests and responses. The lambda above
        // discards every message.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    public ChuckInterceptor provideChuckInterceptor() {
        return new ChuckInterceptor(context);
    }

}
