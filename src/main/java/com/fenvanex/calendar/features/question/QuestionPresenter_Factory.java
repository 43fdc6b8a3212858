/*
 * Dagger factory that builds a new QuestionPresenter on each get call, while create always returns
 * the one shared factory instance.
 */
package com.fenvanex.calendar.features.question;

import dagger.internal.Factory;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
    private static final QuestionPresenter_Factory INSTANCE = new QuestionPresenter_Factory();

    @Override
    public QuestionPresenter get() {
        return new QuestionPresenter();
    }

    public static QuestionPresenter_Factory create() {
        return INSTANCE;
    }
}
