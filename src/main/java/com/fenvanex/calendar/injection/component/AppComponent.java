package com.fenvanex.calendar.injection.component;

import android.app.Application;
import android.content.Context;

import com.fenvanex.calendar.injection.ApplicationContext;
import com.fenvanex.calendar.injection.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {AppModule.class})
public interface AppComponent {

    // These two bindings are all that dependent components, such as ConfigPersistentComponent, can
    // see from this graph.
    @ApplicationContext
    Context context();  // Expose application context

    Application application(); // Expose Application instance

}
