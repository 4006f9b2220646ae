/*
 * Supplies the four sport fragments of the search screen's pager, one for each position 0 to 3.
 * Each new instance is stored in the matching activity field so the activity can reach it.
 */
package com.teltalor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.teltalor.fragment.sport.SportFragmentType1;
import com.teltalor.fragment.sport.SportFragmentType2;
import com.teltalor.fragment.sport.SportFragmentType3;
import com.teltalor.fragment.sport.SportFragmentType4;

class SearchPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final SearchActivity activity;

	SearchPagerAdapter(SearchActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle;
		// A position outside 0 to 3 returns null; getCount limits the pager to 4 positions.
		Fragment fragment = null;
		// Every fragment gets the same argument, way = 4; only the fragment class changes with the
		// position.
		if (position == 0) {
			bundle = new Bundle();
			bundle.putInt("way", 4);
			// The field is overwritten each time getItem runs for this position, so it holds the
			// latest instance created.
			activity.fragmentOne = new SportFragmentType1();
			activity.fragmentOne.setArguments(bundle);
			fragment = activity.fragmentOne;
		} else if (position == 1) {
			bundle = new Bundle();
			bundle.putInt("way", 4);
			activity.fragmentTwo = new SportFragmentType2();
			activity.fragmentTwo.setArguments(bundle);
			fragment = activity.fragmentTwo;
		} else if (position == 2) {
			bundle = new Bundle();
			bundle.putInt("way", 4);
			activity.fragmentThree = new SportFragmentType3();
			activity.fragmentThree.setArguments(bundle);
			fragment = activity.fragmentThree;
		} else if (position == 3) {
			bundle = new Bundle();
			bundle.putInt("way", 4);
			activity.fragmentFour = new SportFragmentType4();
			activity.fragmentFour.setArguments(bundle);
			fragment = activity.fragmentFour;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 4;
	}
}
