/*
 * Dagger member injector for AddNoteActivity: injectMembers takes an AddNotePresenter from the
 * provider and writes it into the activity's package-visible addNotePresenter field.
 */
package com.fenvanex.calendar.features.addnote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoteActivity_MembersInjector implements MembersInjector<AddNoteActivity> {
  private final Provider<AddNotePresenter> addNotePresenterProvider;

  public AddNoteActivity_MembersInjector(Provider<AddNotePresenter> addNotePresenterProvider) {
    this.addNotePresenterProvider = addNotePresenterProvider;
  }

  public static MembersInjector<AddNoteActivity> create(
      Provider<AddNotePresenter> addNotePresenterProvider) {
    return new AddNoteActivity_MembersInjector(addNotePresenterProvider);
  }

  @Override
  public void injectMembers(AddNoteActivity instance) {
    injectAddNotePresenter(instance, addNotePresenterProvider.get());
  }

  public static void injectAddNotePresenter(
      AddNoteActivity instance, AddNotePresenter addNotePresenter) {
    // Direct field write, which is why addNotePresenter cannot be private.
    instance.addNotePresenter = addNotePresenter;
  }
}
