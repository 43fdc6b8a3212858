/*
 * Declares the fragment-level injector. It is a Dagger subcomponent, scoped with PerFragment and
 * bound to FragmentModule, that fills the injected members of the four fragments it names. Callers
 * reach it through ConfigPersistentComponent.fragmentComponent.
 */
package com.fenvanex.calendar.injection.component;

import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.question.QuestionFragment;
import com.fenvanex.calendar.features.start.fragment.IntroCycleFragment;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.injection.PerFragment;
import com.fenvanex.calendar.injection.module.FragmentModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

    void inject(TodayFragment todayFragment);

    void inject(CalendarFragment calendarFragment);

    void inject(QuestionFragment questionFragment);

    void inject(IntroCycleFragment introCycleFragment);

}
