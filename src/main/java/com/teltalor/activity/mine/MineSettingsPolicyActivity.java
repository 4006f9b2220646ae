/*
 * Shows one bundled HTML policy page in a WebView. The integer extra "key" chooses both the title
 * and the asset file.
 */
package com.teltalor.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;

public class MineSettingsPolicyActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_setting_about_us_show_policy);
		TextView textViewTitle = (TextView) findViewById(R.id.title_text);
		// The launching intent must carry extras; getExtras() returns null otherwise, and getInt
		// on it would throw.
		int key = getIntent().getExtras().getInt("key");
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView wv = (WebView) findViewById(R.id.policy);
		// Only keys 3, 6 and 9 are recognized. Any other key leaves the WebView empty and the
		// title at its layout default.
		if(key == 3){
			textViewTitle.setText("动族服务协议");
			wv.loadUrl("file:///android_asset/policy1.htm");  
		}else if(key == 6){
			textViewTitle.setText("隐私政策");
			wv.loadUrl("file:///android_asset/policy2.htm");  
		}else if(key == 9){
			textViewTitle.setText("赛事活动须知");
			wv.loadUrl("file:///android_asset/event_policy.htm");  
		}
		
	}

}
