package com.fenvanex.calendar.injection.module;

import android.app.Activity;
import android.content.Context;

import com.fenvanex.calendar.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity it is built with as the activity context.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return activity;
    }
}
