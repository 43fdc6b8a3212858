/*
 * A Dagger module with no bindings of its own; installing it pulls in the NetworkModule bindings.
 */
package com.fenvanex.calendar.injection.module;

import dagger.Module;

@Module(includes = NetworkModule.class)
public class ApiModule {

}
