/*
 * Creates a fresh page fragment for each of the three positions of OrderTabFragment's pager.
 */
package com.teltalor.fragment2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 构建用于给 ViewPager 提供 pages 的adapter。
 */
class OrderPagerAdapter extends FragmentPagerAdapter {
    final OrderTabFragment owner;

    OrderPagerAdapter(OrderTabFragment ordertabfragment, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        owner = ordertabfragment;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0, 1 and 2 match the tabs OrderTabFragment checks in onPageSelected; the null
        // case is not reached while getCount() returns 3.
        if (i == 0)
            return new OrderListFragment();
        if (i == 1)
            return new AlreadyOrderFragment();
        if (i == 2)
            return new UsedOrderFragment();
        else
            return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
