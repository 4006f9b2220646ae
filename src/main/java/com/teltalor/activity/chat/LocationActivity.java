/*
 * Shows a place on a local map page in a WebView, locating the device when no complete place was
 * passed in, and returns the shown place to the caller. getAndroidInfo is exposed to page script
 * through the bridge. The first fix with nonzero coordinates stops locating, picks a short place
 * name and draws it. The action button then returns name, latitude and longitude with RESULT_OK.
 */
package com.teltalor.activity.chat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;

public class LocationActivity extends BaseActivity implements
		View.OnClickListener, AMapLocationListener {
	WebView webView;
	double latitude;
	double longitude;
	String placeName;
	ProgressDialog progressDialog;
	TextView actionButton;
	protected LocationManagerProxy locationManager = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location);
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText("位置");

		actionButton = (TextView) findViewById(R.id.action);
		actionButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.location);
		webView.getSettings().setJavaScriptEnabled(true);
		// Exposes this activity's @JavascriptInterface methods, such as getAndroidInfo, to the
		// page as "teltalor".
		webView.addJavascriptInterface(this, "teltalor");
		webView.loadUrl("file:///android_asset/amap.html");

		Intent intent = getIntent();
		placeName = intent.getStringExtra("name");
		// Missing coordinate extras default to 0, which getAndroidInfo treats as no place.
		latitude = intent.getDoubleExtra("latitude", 0D);
		longitude = intent.getDoubleExtra("longitude", 0D);
	}

	@JavascriptInterface
	public void getAndroidInfo() {
		// A real coordinate of exactly 0 also falls through to locating.
		if (placeName != null && latitude != 0 && longitude != 0)
			runOnUiThread(new UpdateLocationTask(this));
		else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					startLocating();
					progressDialog = ProgressDialog.show(LocationActivity.this, "定位中", "请稍后", false,
							true, new LocationCancelListener(LocationActivity.this));
				}
			});
		}
	}

	private void startLocating() {
		locationManager = LocationManagerProxy.getInstance(this);
		// GPS is off; updates come from the "lbs" provider to onLocationChanged(AMapLocation).
		locationManager.setGpsEnable(false);
		locationManager.requestLocationUpdates(
				"lbs", 5000, 10, this);
	}

	/**
	 * Despite its name, fetchData stops and destroys the location request. After the first call, a
	 * repeat call only reassigns null.
	 */
	protected void fetchData() {
		// 移除定位请求
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			// 销毁定位
			locationManager.destory();
		}
		locationManager = null;
	}

	/**
	 * Required by the listener interface and left empty, so only AMapLocation fixes are used.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Coordinates are stored even for a zero fix; locating then continues and nothing is
		// drawn.
		longitude = amapLocation.getLongitude();
		latitude = amapLocation.getLatitude();
		Bundle extras = amapLocation.getExtras();

		if (longitude != 0 && latitude != 0) {
			// Stopping at the first usable fix means later updates cannot move the shown place.
			fetchData();

			// Without extras, placeName keeps its intent value; if that is null or empty it
			// becomes 无名地.
			if (extras != null)
				placeName = extras.getString("desc");
			if (TextUtils.isEmpty(placeName))
				placeName = "无名地";
			else {
				// Keeps the last space-separated part: "A B C" gives "C", and split drops trailing
				// empty parts.
				String[] arrays = placeName.split(" ");
				placeName = arrays[arrays.length - 1];
			}

			runOnUiThread(new LocationSentTask(this));
		}
	}

	@Override
	public void onClick(View v) {
		// The button is made visible by LocationSentTask after a fix.
		if (v.equals(actionButton)) {
			Intent intent = new Intent();
			intent.putExtra("name", placeName);
			intent.putExtra("latitude", latitude);
			intent.putExtra("longitude", longitude);
			LocationActivity.this.setResult(RESULT_OK, intent);
			LocationActivity.this.finish();
		}
	}
}
