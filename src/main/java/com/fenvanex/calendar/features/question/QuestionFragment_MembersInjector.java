/*
 * Fills QuestionFragment's presenter field. create wraps a provider, and injectMembers asks the
 * provider for a presenter and assigns it through the static helper, which can also be called on
 * its own with any presenter.
 */
package com.fenvanex.calendar.features.question;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the package-visible questionPresenter field directly, so that field must stay
 * non-private.
 */
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  /**
   * Kept unresolved until injectMembers runs.
   */
  private final Provider<QuestionPresenter> questionPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<QuestionPresenter> questionPresenterProvider) {
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new QuestionFragment_MembersInjector(questionPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // Takes one presenter from the provider per injection.
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  public static void injectQuestionPresenter(
      QuestionFragment instance, QuestionPresenter questionPresenter) {
    // Overwrites any earlier value and does no null check.
    instance.questionPresenter = questionPresenter;
  }
}
