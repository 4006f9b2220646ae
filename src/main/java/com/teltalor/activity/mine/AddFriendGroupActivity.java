/*
 * Pairs a RadioGroup with a ViewPager fed by AddFriendGroupPagerAdapter. Page 0 goes with
 * R.id.friend and page 1 with R.id.group, and each listener moves the other side to match. The
 * back image finishes the activity; the scroll callbacks are left empty.
 */
package com.teltalor.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;

/**
 * Two-page screen with a friend tab and a group tab. The radio group and the pager follow each
 * other through onCheckedChanged and onPageSelected(int).
 */
public class AddFriendGroupActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ViewPager pager;
    private RadioGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_friend_group);

        ((TextView) findViewById(R.id.title_text)).setText("添加");

        ImageView view = (ImageView) findViewById(R.id.img_back);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);

        tabGroup = (RadioGroup) findViewById(R.id.add_tab);
        tabGroup.setOnCheckedChangeListener(this);

        pager = (ViewPager) findViewById(R.id.pager);
        // Keeps one page on each side of the current one alive, so with two pages neither is
        // destroyed when switching.
        pager.setOffscreenPageLimit(1);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
        AddFriendGroupPagerAdapter adapter = new AddFriendGroupPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
    }

    /**
     * Only the back image registers this listener in this class, so any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checking a button here fires onCheckedChanged, which asks for the page already shown.
     * ViewPager ignores a request for its current item, and RadioGroup ignores checking the id
     * already checked, so the two listeners do not call each other in a loop.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabGroup.check(R.id.friend);
                break;
            case 1:
                tabGroup.check(R.id.group);
                break;
            // Any other position leaves the radio group as it is.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Example: tapping R.id.group calls setCurrentItem(1); the resulting onPageSelected(1)
     * re-checks R.id.group, which changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.friend:
                pager.setCurrentItem(0);
                break;
            case R.id.group:
                pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

}
