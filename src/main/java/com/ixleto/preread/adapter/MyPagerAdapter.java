/*
 * Serves pages and titles straight from the shared lists, so the lists must be changed before
 * notifyDataSetChanged, and titles must hold one entry per fragment.
 */
package com.ixleto.preread.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the fragment and title lists it is given. Callers clear and refill those same lists,
 * then call notifyDataSetChanged, so every page is rebuilt from the lists.
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as no pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on each
        // notifyDataSetChanged, so all pages are fetched again from the lists.
        return POSITION_NONE;
    }
}
