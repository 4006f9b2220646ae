/*
 * Shows a four-page swipeable sport picker with a row of dot indicators kept in step with the
 * pager, plus a back text that closes the screen. onCreate builds the pager with
 * CreateSportPagerAdapter, then the dots. A page change checks the matching dot, and a dot check
 * moves the pager. The two listeners call each other until the page and the dot agree.
 */
package com.teltalor.activity.sport;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.fragment.sport.SportFragmentType1;

public class CreateActivitySportActivity extends BaseActivity implements
        android.support.v4.view.ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView backText;
    private ViewPager viewPager;
    private RadioGroup dots;
    /**
     * CreateSportPagerAdapter sets this each time it builds a page, so it holds the most recently
     * created page.
     */
    SportFragmentType1 sportFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_sport);
        backText = (TextView) findViewById(R.id.txt_back);
        backText.setText("取消");
        backText.setOnClickListener(this);
        backText.setVisibility(View.VISIBLE);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("选择运动类目");
        viewPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 3 with four pages keeps every page attached, so swiping never destroys and
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        CreateSportPagerAdapter adapter = new CreateSportPagerAdapter(this,
                getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        dots = (RadioGroup) findViewById(R.id.dots);
        dots.setOnCheckedChangeListener(this);
        // The dimension is truncated to whole pixels and used for each dot's width and height, and
        // for the gap before every dot after the first.
        int padding = (int) getResources().getDimension(R.dimen.dp11);
        dots.removeAllViews();
        // one page indicator dot per pager page; the dot id is the page index
        for (int i = 0; i < 4; i++) {
            RadioButton button = new RadioButton(this);
            button.setButtonDrawable(new BitmapDrawable(null,
                    (Bitmap) null));
            // Resource id 0 clears the radio circle, so only the dot_gray background is drawn.
            button.setButtonDrawable(0);
            button.setBackgroundResource(R.drawable.dot_gray);
            button.setId(i);
            dots.addView(button);
            // The cast only works after addView, because the RadioGroup gives the button its
            // margin-capable layout params when the button is added.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button
                    .getLayoutParams();
            params.height = padding;
            params.width = padding;
            if (i != 0) {
                params.leftMargin = padding;
            }
            button.setLayoutParams(params);
        }
        // Checking dot 0 fires onCheckedChanged, which selects page 0; the pager is already on
        // that page, so nothing moves.
        dots.check(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // RadioGroup does nothing when the dot is already checked, which ends the
        // page-to-dot-to-page cycle.
        dots.check(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId equals the page index because the loop set each dot's id to 0..3; selecting
        // the current page again does not fire onPageSelected.
        viewPager.setCurrentItem(checkedId);
    }

}
