package com.teltalor.activity.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teltalor.register.RegisterEmailFragment;
import com.teltalor.register.RegisterMobileFragment;

class RegPagerAdapter extends FragmentPagerAdapter{

    final EmailMobileRegActivity activity;

    RegPagerAdapter(EmailMobileRegActivity a, FragmentManager fm) {
        super(fm);
        activity=a;
    }

    @Override
    public Fragment getItem(int i) {
        // Index 0 builds email registration and 1 builds mobile, as the activity's tabs have them;
        // any other index returns null.
        if (i == 0) {
            return new RegisterEmailFragment();
        } else {
            if (i == 1) {
                return new RegisterMobileFragment();
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // Two, matching the indices getItem(int) builds.
        return 2;
    }
}
