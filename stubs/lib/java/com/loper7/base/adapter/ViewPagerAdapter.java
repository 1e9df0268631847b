// Stand-in for the com.loper7 base library (not served): a FragmentPagerAdapter over a list of
// fragments, whose page titles (for a tab layout) come from a list of the same length.
package com.loper7.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    public void setmFragments(List<Fragment> fragments, List<String> titles) {
        this.mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
        this.mTitles = titles != null ? titles : new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
