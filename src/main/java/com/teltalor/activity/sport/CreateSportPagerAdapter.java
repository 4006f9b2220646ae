/*
 * Supplies the four pages of CreateActivitySportActivity, each a SportFragmentType1 that differs
 * only in its arguments. Every page gets "way" 3 and a "page" value one above its index. Each new
 * page is also stored in the activity's sportFragment field, replacing the page stored before it.
 */
package com.teltalor.activity.sport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teltalor.fragment.sport.SportFragmentType1;

class CreateSportPagerAdapter extends FragmentPagerAdapter {

    final CreateActivitySportActivity activity;

    CreateSportPagerAdapter(CreateActivitySportActivity activity,
                                   FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int arg0) {
        // Example: index 0 gets page 1 and index 2 gets page 3; the arguments are set before the
        // fragment is returned, so they are present when the fragment is added.
        if (arg0 == 0) {
            Bundle args = new Bundle();
            args.putInt("way", 3);
            args.putInt("page", 1);
            activity.sportFragment = new SportFragmentType1();
            activity.sportFragment.setArguments(args);
            return activity.sportFragment;
        } else if (arg0 == 1) {
            Bundle args = new Bundle();
            args.putInt("way", 3);
            args.putInt("page", 2);
            activity.sportFragment = new SportFragmentType1();
            activity.sportFragment.setArguments(args);
            return activity.sportFragment;
        } else if (arg0 == 2) {
            Bundle args = new Bundle();
            args.putInt("way", 3);
            args.putInt("page", 3);
            activity.sportFragment = new SportFragmentType1();
            activity.sportFragment.setArguments(args);
            return activity.sportFragment;
        } else if (arg0 == 3) {
            Bundle args = new Bundle();
            args.putInt("way", 3);
            args.putInt("page", 4);
            activity.sportFragment = new SportFragmentType1();
            activity.sportFragment.setArguments(args);
            return activity.sportFragment;
        }
        // Only reached for an index outside 0..3, which the pager does not ask for while getCount
        // returns 4.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the four dots the activity builds and the four branches above.
        return 4;
    }

}
