/*
 * Pager adapter over a fixed fragment list with optional tab titles; pages come straight from the
 * list, and titles come from the array at the same index.
 */
package login.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 简单的fragment 管理器
 */
public class FragmentPagerAdapterTransaction extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public FragmentPagerAdapterTransaction(FragmentManager fm, List<Fragment> fragments,
                                           String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of failing.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles array must have an entry for every page index, or this throws; a null
        // or empty array falls back to the default title.
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
