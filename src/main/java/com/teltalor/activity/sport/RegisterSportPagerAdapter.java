/*
 * Builds the four pages of RegisterSportActivity, one of each sport fragment type in order, all
 * with "way" 1; that value is the only difference from the MineSportActivity adapter. Each new
 * page is also stored in the activity field for its type, which onClick reads to collect
 * selections.
 */
package com.teltalor.activity.sport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.teltalor.fragment.sport.SportFragmentType1;
import com.teltalor.fragment.sport.SportFragmentType2;
import com.teltalor.fragment.sport.SportFragmentType3;
import com.teltalor.fragment.sport.SportFragmentType4;

class RegisterSportPagerAdapter extends FragmentPagerAdapter {

	final RegisterSportActivity activity;

	RegisterSportPagerAdapter(RegisterSportActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int arg0) {
		if (arg0 == 0) {
			Bundle args = new Bundle();
			args.putInt("way", 1);
			activity.sportFragment = new SportFragmentType1();
			activity.sportFragment.setArguments(args);
			return activity.sportFragment;
		} else if (arg0 == 1) {
			Bundle args = new Bundle();
			args.putInt("way", 1);
			activity.secondFragment = new SportFragmentType2();
			activity.secondFragment.setArguments(args);
			return activity.secondFragment;
		} else if (arg0 == 2) {
			Bundle args = new Bundle();
			args.putInt("way", 1);
			activity.thirdFragment = new SportFragmentType3();
			activity.thirdFragment.setArguments(args);
			return activity.thirdFragment;
		} else if (arg0 == 3) {
			Bundle args = new Bundle();
			args.putInt("way", 1);
			activity.fourthFragment = new SportFragmentType4();
			activity.fourthFragment.setArguments(args);
			return activity.fourthFragment;
		}
		// Only reached for an index outside 0..3, which the pager does not ask for while getCount
		// returns 4.
		return null;
	}

	@Override
	public int getCount() {
		// Must match the four dot indicators and the four fragment fields in
		// RegisterSportActivity.
		return 4;
	}

}
