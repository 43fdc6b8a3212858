package com.fenvanex.calendar.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A qualifier annotation marking the context of the activity.
 * <p>
 * <code>ActivityContext</code> is used at field, method and parameter injection sites to control
 * the instance of an object to inject.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
