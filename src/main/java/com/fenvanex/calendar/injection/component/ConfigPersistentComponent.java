/*
 * Declares the screen-level component that depends on AppComponent. It hands out activity and
 * fragment subcomponents, each bound to the module instance passed in.
 */
package com.fenvanex.calendar.injection.component;

import com.fenvanex.calendar.injection.ConfigPersistent;
import com.fenvanex.calendar.injection.module.ActivityModule;
import com.fenvanex.calendar.injection.module.FragmentModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = AppComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);

}
