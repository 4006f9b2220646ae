package com.teltalor.activity.mine;

import android.support.v4.app.Fragment;

import com.teltalor.fragment.AddFriendFragment;
import com.teltalor.fragment.GroupSearchFragment;

/**
 * 添加朋友与群组页面适配器
 */
class AddFriendGroupPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    
    AddFriendGroupPagerAdapter(AddFriendGroupActivity activity, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }
    
    /**
     *
     * @param position 位置
     */
    @Override
    public Fragment getItem(int position) {
        // Position 0 is adding friends and 1 is group search; other positions return null, so getCount()
        // must stay at 2.
        if (position == 0) {
            return new AddFriendFragment();
        } else if (position == 1) {
            return new GroupSearchFragment();
        }
        return null;
    }
    
    /**
     * @return 碎片数
     */
    @Override
    public int getCount() {
        return 2;
    }
    
    final AddFriendGroupActivity activity;
}
