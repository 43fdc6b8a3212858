package com.fenvanex.calendar.features.start;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvanex.calendar.features.mainn.ViewpagerAdapter;

import java.util.List;

/**
 * Pages of the intro. getItem returns the instance set with setData, so IntroActivity can call
 * the page it reads back.
 */
public class IntroAdapter extends ViewpagerAdapter {

    public IntroAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments) {
        setFragments(fragments);
    }
}
