/*
 * Declares the activity-level injector. It is a Dagger subcomponent, scoped with PerActivity and
 * bound to ActivityModule, that fills the injected members of the four activities it names.
 * Callers get it from ConfigPersistentComponent.activityComponent.
 */
package com.fenvanex.calendar.injection.component;

import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.start.IntroActivity;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.injection.PerActivity;
import com.fenvanex.calendar.injection.module.ActivityModule;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {

    // Each inject call fills the members of an activity that already exists; the activity itself
    // is not created here.
    void inject(StartActivity startActivity);

    void inject(IntroActivity introActivity);
    void inject(MainActivity mainActivity);

    void inject(AddNoteActivity addNoteActivity);

}
