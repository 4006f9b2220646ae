/*
 * Shows the About page with a back button and two links. Each link opens
 * MineSettingsPolicyActivity with a numeric key that selects which bundled policy page to load.
 */
package com.teltalor.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;

public class MineSettingsAboutUsActivity extends BaseActivity implements View.OnClickListener{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_setting_about_us);
		((TextView)findViewById(R.id.title_text)).setText("关于动族");
		((TextView)findViewById(R.id.privacy)).setOnClickListener(this);
		((TextView)findViewById(R.id.serve)).setOnClickListener(this);
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.serve:
			// Key 3 selects the service agreement page in MineSettingsPolicyActivity, and key 6
			// selects the privacy page.
			startActivity(new Intent(this, MineSettingsPolicyActivity.class).putExtra("key", 3));
			break;
		case R.id.privacy:
			startActivity(new Intent(this, MineSettingsPolicyActivity.class).putExtra("key", 6));
			break;
		}
	}

}
