package com.fenvanex.calendar.features.start;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the intro. getItem returns the instance set with setData, so IntroActivity can call
 * the page it reads back.
 */
public class IntroAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public IntroAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
