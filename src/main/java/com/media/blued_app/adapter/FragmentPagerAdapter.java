/*
 * Supplies a pager with fragments and titles taken from two lists that are stored, not copied. The
 * page count comes from the fragment list alone, and is zero when it is null. The title list must
 * have at least as many entries as there are fragments, otherwise getPageTitle throws
 * IllegalStateException for the missing positions.
 */
package com.media.blued_app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;
    public final List<? extends CharSequence> titles;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments,
            List<? extends CharSequence> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // A negative position passes this check and reaches List.get.
        if (this.titles == null || i >= this.titles.size()) {
            throw new IllegalStateException("Invalid position: " + i);
        }
        return this.titles.get(i);
    }

    @Override
    public final int getCount() {
        List<? extends Fragment> list = this.fragments;
        return list != null ? list.size() : 0;
    }

    @Override
    public final Fragment getItem(int i) {
        if (this.fragments == null || i >= this.fragments.size()) {
            throw new IllegalStateException("Invalid position: " + i);
        }
        return this.fragments.get(i);
    }
}
