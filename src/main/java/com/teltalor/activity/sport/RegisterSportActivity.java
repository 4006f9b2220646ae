/*
 * Shows the same four-page sport hobby picker as MineSportActivity, but the confirm action sends
 * nothing to the server. It merges the ids chosen on every built page, posts them through EventBus
 * as an IntList, and closes the screen. With nothing chosen, it shows a toast and stays open.
 * RegisterSportPagerAdapter builds the pages and fills the four fragment fields that onClick
 * reads.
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
import com.teltalor.event.IntList;
import com.teltalor.fragment.sport.SportFragmentType1;
import com.teltalor.fragment.sport.SportFragmentType2;
import com.teltalor.fragment.sport.SportFragmentType3;
import com.teltalor.fragment.sport.SportFragmentType4;

import java.util.ArrayList;

public class RegisterSportActivity extends BaseActivity implements
		android.support.v4.view.ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TextView backText;
	private TextView actionText;
	private ViewPager viewPager;
	private RadioGroup dots;
	/**
	 * The adapter fills these fields as it builds each page; a page that is not yet built leaves
	 * its field null.
	 */
	SportFragmentType1 sportFragment;
	SportFragmentType2 secondFragment;
	SportFragmentType3 thirdFragment;
	SportFragmentType4 fourthFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Saved fragments are not restored, so the adapter creates the pages again and binds the fields.
		super.onCreate(null);
		setContentView(R.layout.choose_sport);
		actionText = (TextView) findViewById(R.id.action);
		actionText.setText("确定");
		actionText.setOnClickListener(this);
		actionText.setVisibility(View.VISIBLE);
		backText = (TextView) findViewById(R.id.txt_back);
		backText.setText("取消");
		backText.setOnClickListener(this);
		backText.setVisibility(View.VISIBLE);
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("添加运动爱好");
		viewPager = (ViewPager) findViewById(R.id.pager);
		// A limit of 3 with four pages keeps all pages alive, so a page's selection survives
		// swiping away from it.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		RegisterSportPagerAdapter adapter = new RegisterSportPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		dots = (RadioGroup) findViewById(R.id.dots);
		dots.setOnCheckedChangeListener(this);
		// Truncated to whole pixels, this value is each dot's width and height and the gap before
		// every dot after the first.
		int padding = (int) getResources().getDimension(R.dimen.dp11);
		dots.removeAllViews();
		// one page indicator dot per pager page; the dot id is the page index
		for (int i = 0; i < 4; i++) {
			RadioButton button = new RadioButton(this);
			button.setButtonDrawable(new BitmapDrawable(null,
                    (Bitmap) null));
			button.setButtonDrawable(0);
			button.setBackgroundResource(R.drawable.dot_gray);
			button.setId(i);
			dots.addView(button);
			// The cast needs the params the RadioGroup attaches in addView, so it must come after
			// that call.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button
					.getLayoutParams();
			params.height = padding;
			params.width = padding;
			if (i != 0)
				params.leftMargin = padding;
			button.setLayoutParams(params);
		}
		dots.check(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action:
			// These empty defaults make a page whose field is still null count as having no
			// selection.
			ArrayList<Integer> secondList = new ArrayList<Integer>();
			ArrayList<Integer> thirdList = new ArrayList<Integer>();
			ArrayList<Integer> fouthList = new ArrayList<Integer>();

			if (secondFragment != null) {
				secondList = secondFragment.adapter.getSelectedIds();
			}
			if (thirdFragment != null) {
				thirdList = thirdFragment.adapter.getSelectedIds();
			}
			if (fourthFragment != null) {
				fouthList = fourthFragment.adapter.getSelectedSportIds();
			}
			// The ids are posted if any one of the four lists is non-empty; the first page's ids
			// are read here and read again for the merge below.
			if (sportFragment.adapter.getSelectedIds().size() <= 0 && secondList.size() <= 0
					&& thirdList.size() <= 0 && fouthList.size() <= 0) {
				showToast("请至少选择一个运动爱好");
			} else {
				ArrayList<Integer> list = sportFragment.adapter.getSelectedIds();
				list.addAll(secondList);
				list.addAll(thirdList);
				list.addAll(fouthList);
				// Ids go in page order with duplicates kept. They are wrapped in IntList and
				// passed to de.greenrobot.event.EventBus.getDefault().post before the screen closes.
				de.greenrobot.event.EventBus.getDefault().post(new IntList(list));
				finish();
			}
			break;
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
		// Keeps the checked dot in step with swipes; checking the dot that is already checked
		// changes nothing.
		dots.check(arg0);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The dot id is the page index, so the pager jumps to the page of the tapped dot.
		viewPager.setCurrentItem(checkedId);
	}

}
