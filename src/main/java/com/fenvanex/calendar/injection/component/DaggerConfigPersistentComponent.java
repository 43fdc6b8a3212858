/*
 * Implements ConfigPersistentComponent. Its builder insists that an AppComponent be supplied
 * before build(), and the component then creates a new activity or fragment subcomponent around
 * the module given on each call. Each subcomponent's inject methods route to private helpers that
 * place a newly constructed presenter into the target through the matching MembersInjector class.
 * Nothing is cached, so every inject call makes new presenters. MainPresenter is the only one that
 * takes a value from a module: the context from ActivityModule.
 */
package com.fenvanex.calendar.injection.component;

import com.fenvanex.calendar.features.addnote.AddNoteActivity;
import com.fenvanex.calendar.features.addnote.AddNoteActivity_MembersInjector;
import com.fenvanex.calendar.features.addnote.AddNotePresenter;
import com.fenvanex.calendar.features.calendar.CalendarFragment;
import com.fenvanex.calendar.features.calendar.CalendarFragment_MembersInjector;
import com.fenvanex.calendar.features.calendar.CalendarPresenter;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.features.mainn.MainActivity_MembersInjector;
import com.fenvanex.calendar.features.mainn.MainPresenter;
import com.fenvanex.calendar.features.question.QuestionFragment;
import com.fenvanex.calendar.features.question.QuestionFragment_MembersInjector;
import com.fenvanex.calendar.features.question.QuestionPresenter;
import com.fenvanex.calendar.features.start.IntroActivity;
import com.fenvanex.calendar.features.start.StartActivity;
import com.fenvanex.calendar.features.start.StartActivity_MembersInjector;
import com.fenvanex.calendar.features.start.StartPresenter;
import com.fenvanex.calendar.features.start.fragment.IntroCycleFragment;
import com.fenvanex.calendar.features.start.fragment.IntroCycleFragment_MembersInjector;
import com.fenvanex.calendar.features.today.TodayFragment;
import com.fenvanex.calendar.features.today.TodayFragment_MembersInjector;
import com.fenvanex.calendar.features.today.TodayPresenter;
import com.fenvanex.calendar.injection.module.ActivityModule;
import com.fenvanex.calendar.injection.module.ActivityModule_ProvidesContextFactory;
import com.fenvanex.calendar.injection.module.FragmentModule;

import dagger.internal.Preconditions;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  private DaggerConfigPersistentComponent(Builder builder) {}

  /**
   * Callers must call appComponent(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new subcomponent on each call; a null module fails with NullPointerException in the
   * subcomponent constructor.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Same pattern as activityComponent: a new FragmentComponentImpl per call, with a null module
   * rejected at construction.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  public static final class Builder {
    /**
     * Set through appComponent(...); build() refuses to run while this is still null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
     */
    public ConfigPersistentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees null only if this setter was
     * skipped; returns the builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * This is the module that supplies activity-bound values to this subcomponent;
     * getMainPresenter reads it.
     */
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    /**
     * Builds a new MainPresenter on each call from the context that ActivityModule's provider
     * yields for the held module.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(ActivityModule_ProvidesContextFactory.proxyProvidesContext(activityModule));
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(IntroActivity introActivity) {
      injectIntroActivity(introActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(AddNoteActivity addNoteActivity) {
      injectAddNoteActivity(addNoteActivity);
    }

    /**
     * Sets a new StartPresenter on the activity and returns the same instance.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectStartPresenter(instance, new StartPresenter());
      return instance;
    }

    // IntroActivity has no injected members.
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      return instance;
    }

    /**
     * Unlike the other activities, MainActivity's presenter depends on the activity module,
     * through getMainPresenter.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
      return instance;
    }

    private AddNoteActivity injectAddNoteActivity(AddNoteActivity instance) {
      AddNoteActivity_MembersInjector.injectAddNotePresenter(instance, new AddNotePresenter());
      return instance;
    }
  }

  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    /**
     * Fails fast with NullPointerException on a null module.
     */
    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(TodayFragment todayFragment) {
      injectTodayFragment(todayFragment);
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
      injectCalendarFragment(calendarFragment);
    }

    @Override
    public void inject(QuestionFragment questionFragment) {
      injectQuestionFragment(questionFragment);
    }

    @Override
    public void inject(IntroCycleFragment introCycleFragment) {
      injectIntroCycleFragment(introCycleFragment);
    }

    private TodayFragment injectTodayFragment(TodayFragment instance) {
      TodayFragment_MembersInjector.injectTodayPresenter(instance, new TodayPresenter());
      return instance;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectCalendarPresenter(instance, new CalendarPresenter());
      return instance;
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      QuestionFragment_MembersInjector.injectQuestionPresenter(instance, new QuestionPresenter());
      return instance;
    }

    /**
     * IntroCycleFragment receives a StartPresenter, the same presenter type that StartActivity
     * gets, but as its own new instance.
     */
    private IntroCycleFragment injectIntroCycleFragment(IntroCycleFragment instance) {
      IntroCycleFragment_MembersInjector.injectStartPresenter(instance, new StartPresenter());
      return instance;
    }
  }
}
