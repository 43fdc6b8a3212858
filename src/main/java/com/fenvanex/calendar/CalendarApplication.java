/*
 * Sets up the process-wide singletons in a fixed order: Hawk key-value storage, then the greenDAO
 * session, then the notification helper. Last it builds the Dagger root component around this
 * Application, which callers reach through get(context).getComponent().
 */
package com.fenvanex.calendar;

import android.app.Application;
import android.content.Context;

import com.fenvanex.calendar.database.DataManager;
import com.fenvanex.calendar.injection.component.AppComponent;
import com.fenvanex.calendar.injection.component.DaggerAppComponent;
import com.fenvanex.calendar.injection.module.AppModule;
import com.fenvanex.calendar.notify.NotifyUtils;
import com.orhanobut.hawk.Hawk;

/**
 * Initialises storage and notifications before any screen or receiver runs, and holds the
 * AppComponent that every BaseActivity builds its ConfigPersistentComponent from.
 */
public class CalendarApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        DataManager.init(this);
        NotifyUtils.getInstance().init(this);
        // getComponent() returns null until this assignment has run.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static CalendarApplication get(Context context) {
        // The cast throws ClassCastException if the process's Application is any other class.
        return (CalendarApplication) context.getApplicationContext();
    }

    public AppComponent getComponent() {
        return appComponent;
    }
}
