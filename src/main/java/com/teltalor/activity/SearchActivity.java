/*
 * Search landing screen built from a ViewPager filled by SearchPagerAdapter and a row of four
 * RadioButton dots that stay in step with it. Selecting a page checks the dot whose id equals the
 * page index, and checking a dot moves the pager to that index, so the two listeners feed each
 * other. The back icon finishes the screen and the search button opens SearchWordActivity.
 */
package com.teltalor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.fragment.sport.SportFragmentType1;
import com.teltalor.fragment.sport.SportFragmentType2;
import com.teltalor.fragment.sport.SportFragmentType3;
import com.teltalor.fragment.sport.SportFragmentType4;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

  private ViewPager pager;
  private String query = "";
  private RadioGroup dots;

  SportFragmentType1 fragmentOne;
  SportFragmentType2 fragmentTwo;
  SportFragmentType3 fragmentThree;
  SportFragmentType4 fragmentFour;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_activity);

    TextView titleText = (TextView) findViewById(R.id.title_text);
    titleText.setText("搜索");
    titleText.setVisibility(View.VISIBLE);

    ImageView backImage = (ImageView) findViewById(R.id.img_back);
    backImage.setVisibility(View.VISIBLE);
    backImage.setOnClickListener(this);
    findViewById(R.id.search).setOnClickListener(this);

    pager = (ViewPager) findViewById(R.id.pager);
    // Two pages are kept on each side of the current one, so from page 1 or 2 all four pages stay
    // loaded.
    pager.setOffscreenPageLimit(2);
    pager.setOnPageChangeListener(this);
    pager.setCurrentItem(0);
    SearchPagerAdapter adapter = new SearchPagerAdapter(this, getSupportFragmentManager());

    pager.setAdapter(adapter);

    dots = (RadioGroup) findViewById(R.id.dots);
    dots.setOnCheckedChangeListener(this);

    int interval = (int) getResources().getDimension(R.dimen.dp11);

    // One page indicator dot per page, the button id is the page index
    dots.removeAllViews();
    for (int i = 0; i < 4; i++) {

      RadioButton rb = new RadioButton(this);
      rb.setButtonDrawable(new BitmapDrawable(null, (Bitmap) null));

      // Resource id 0 clears the button drawable, leaving the dot_gray background as the only
      // thing drawn.
      rb.setButtonDrawable(0);

      rb.setBackgroundResource(R.drawable.dot_gray);
      rb.setId(i);
      dots.addView(rb);

      // The LayoutParams are read after addView because RadioGroup assigns them there. interval
      // sets both the dot's size and, from the second dot on, its left gap, so dots and gaps come
      // out the same width.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rb.getLayoutParams();
      params.height = interval;
      params.width = interval;
      if (i != 0) {
        params.leftMargin = interval;
      }
      rb.setLayoutParams(params);
    }

    // Checking dot 0 fires onCheckedChanged, which moves the pager to page 0.
    dots.check(0);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.img_back:
      finish();
      break;
    case R.id.search:
      startActivity(new Intent(this, SearchWordActivity.class));
      break;
    }
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }


  @Override
  public void onPageSelected(int position) {
    // This feeds back into onCheckedChanged; the loop ends because RadioGroup.check ignores an id
    // that is already checked.
    dots.check(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    pager.setCurrentItem(checkedId);
  }

}
