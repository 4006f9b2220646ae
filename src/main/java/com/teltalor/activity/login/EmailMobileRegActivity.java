/*
 * Hosts account registration as two pages in a ViewPager, email on page 0 and phone on page 1,
 * with a radio tab group above them. Checking a tab moves the pager, and swiping the pager checks
 * the matching tab. Touches on the pop view go to RegTouchListener along with the input method
 * manager. The back key opens a confirmation dialog instead of leaving at once.
 */
package com.teltalor.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.view.dialog.ConfirmDialog;

public class EmailMobileRegActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup tabGroup;
	private ViewPager pager;

	@Override
	protected void onCreate(final Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.register_item);
		final ImageView backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new RegBackClickListener(this));
		final TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("账号注册");
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tabGroup.setOnCheckedChangeListener(this);
		pager = (ViewPager) findViewById(R.id.pager);
		// A limit of one keeps one page on each side alive, so with two pages both fragments stay
		// created while the user switches between them.
		pager.setOffscreenPageLimit(1);
		pager.setOnPageChangeListener(this);
		pager.setCurrentItem(0);
		final InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// RegTouchListener gets the input method manager, the system service that shows and hides
		// the soft keyboard.
		findViewById(R.id.pop).setOnTouchListener(new RegTouchListener(this, im));
		RegPagerAdapter adapter = new RegPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
	}

	@Override
	public void onCheckedChanged(final RadioGroup group, final int checkedId) {
		// This mapping must mirror onPageSelected. The two calls do not loop, because selecting
		// the page that is already current, or checking the button that is already checked,
		// changes nothing.
		switch (checkedId) {
		case R.id.email_reg:
			pager.setCurrentItem(0);
			break;
		case R.id.phone_reg:
			pager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		switch (position) {
		case 0:
			tabGroup.check(R.id.email_reg);
			break;
		case 1:
			tabGroup.check(R.id.phone_reg);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onBackPressed() {
		// The default back handling is not called here; the confirm dialog's listener decides what
		// happens next.
		new ConfirmDialog(this, "提示", "要放弃注册吗？", "确定", "取消", new RegSuccessDialogListener(this)).show();
	}
}
