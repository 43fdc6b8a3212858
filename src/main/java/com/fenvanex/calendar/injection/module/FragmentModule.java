package com.fenvanex.calendar.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

/**
 * Holds the fragment it is built with. No fragment presenter needs a binding from it.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
