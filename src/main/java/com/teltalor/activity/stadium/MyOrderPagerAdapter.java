/*
 * Supplies the order screen's three pages to a view pager: a waiting-order fragment first, then
 * the two order-info fragment types.
 */
package com.teltalor.activity.stadium;

import android.support.v4.app.Fragment;

import com.teltalor.fragment2.OrderInfoFragmentType1;
import com.teltalor.fragment2.OrderInfoFragmentType2;
import com.teltalor.fragment2.WaitingOrderFragment;

class MyOrderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MyOrderActivity activity;

    MyOrderPagerAdapter(MyOrderActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is built each time getItem runs; FragmentPagerAdapter calls it only when
        // that page has no existing fragment.
        if (i == 0) {
            WaitingOrderFragment frag = new WaitingOrderFragment();
            return frag;
        } else if (i == 1) {
            OrderInfoFragmentType1 frag = new OrderInfoFragmentType1();
            return frag;
        } else if (i == 2) {
            OrderInfoFragmentType2 frag = new OrderInfoFragmentType2();
            return frag;
        } else {
            // Not reached while getCount returns 3, since the pager asks only for positions 0 to
            // 2.
            return null;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
