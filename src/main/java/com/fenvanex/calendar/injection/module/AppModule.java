package com.fenvanex.calendar.injection.module;

import android.app.Application;
import android.content.Context;

import com.fenvanex.calendar.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the Application it is built with, both as itself and as the application context.
 */
@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return application;
    }
}
