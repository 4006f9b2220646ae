/*
 * Shows one location on an AMap 2D map and lets the user hand it to an installed map app for
 * navigation. onCreate binds the views, then initData reads the coordinate and address extras and
 * starts an asynchronous reverse-geocode through searchAddress. The spinner is shown before the
 * request and hidden in the callback. A successful onRegeocodeSearched moves the camera and calls
 * fetchData to place a marker, whose info window is built by getInfoContents and fillInfoWindow.
 * The back image and the info window's navigate button both route to onClick, and each lifecycle
 * call is forwarded to the MapView.
 */
package com.teltalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.teltalor.R;
import com.teltalor.util.StringUtils;

import java.net.URISyntaxException;

public class GeocoderActivity extends BaseActivity
		implements View.OnClickListener, AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener
		{



	/**
	 * Needs every lifecycle callback forwarded, including onSaveInstanceState, or the map will not
	 * render or restore.
	 */
	private MapView mapView;
	private AMap map;
	private ProgressDialog progressDialog = null;
	/**
	 * Taken from the "address_name" extra; used as the screen title and inserted into both
	 * navigation URIs.
	 */
	private String addressName;
	private GeocodeSearch geocodeSearch;
	private String addressText;
	/**
	 * Fall back to fixed defaults when the launching intent carries no "lat"/"lon" extras.
	 */
	private double lat,lon;
	/**
	 * Marker snippet from the "address" extra; fillInfoWindow reads it back from the marker.
	 */
	private String snippet;
	private LatLng latLng;
	/**
	 * The point queried by searchAddress, and also the camera target once the reverse-geocode
	 * succeeds.
	 */
	private LatLonPoint searchPoint;
	private TextView titleText;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geocoder_activity);
		mapView = (MapView) findViewById(R.id.map);
		// Must run before initData, because getMap is called there.
		mapView.onCreate(savedInstanceState);
		titleText = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
	    findViewById(R.id.img_back).setOnClickListener(this);
		// Runs last because it writes titleText and uses mapView, both bound above.
		initData();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	private void initData() {
		if (map == null) {
			// The adapter registered here makes the SDK ask this activity for info window views.
			map = mapView.getMap();
			map.setInfoWindowAdapter(this);
		}
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
		progressDialog = new ProgressDialog(this);
		lat = getIntent().getDoubleExtra("lat",30.23292125);
		lon = getIntent().getDoubleExtra("lon",120.43677449);
		snippet = getIntent().getStringExtra("address");
		addressName = getIntent().getStringExtra("address_name");
		titleText.setText(addressName);
		searchPoint = new LatLonPoint(lat,lon);
		latLng = new LatLng(lat, lon);
		// The result arrives later in onRegeocodeSearched; no marker exists until then.
		searchAddress(searchPoint);
	}

	public void fetchData(){
		// Each call adds another marker. Anchor 0.5,0.5 centres the icon on latLng, and hue 0
		// picks the default marker's colour.
		map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
				.position(latLng).snippet(snippet)
				.icon(BitmapDescriptorFactory.defaultMarker(0.0f))
				.draggable(true)).showInfoWindow();//设置默认显示一个infowinfow
	}


	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}


	/**
	 * 显示进度条对话框
	 */
	public void showProgress() {
		// Reconfigures the dialog on every call; setCancelable(true) lets the back key dismiss it
		// while the query is still running.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("正在获取地址");
		progressDialog.show();
	}

	/**
	 * 隐藏进度条对话框
	 */
	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	/**
	 * 逆地理编码查询
	 */
	public void searchAddress(LatLonPoint searchPoint) {

		showProgress();
		// 200 is the search radius given to RegeocodeQuery; the third argument names the
		// coordinate system of searchPoint.
		RegeocodeQuery query = new RegeocodeQuery(searchPoint, 200, "autonavi");
		// 逆地理编码异步查询
		geocodeSearch.getFromLocationAsyn(query);
	}
	

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null keeps the SDK's default frame, so the SDK then calls getInfoContents for
		// the inner view only.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View infoContent = getLayoutInflater().inflate(
						R.layout.custom_info_window, null);
		fillInfoWindow(marker, infoContent);
		return infoContent;
	}

	public void fillInfoWindow(Marker marker, View view) {
		String title = marker.getSnippet();
		TextView t = (TextView) view.findViewById(R.id.snippet);
		// Caps the text at 60% of the screen width stored in dao by LoadingActivity; for example,
		// 1080 px gives a 648 px cap.
		t.setMaxWidth((int) (dao.getScreenWidth() * 0.6));
		// A missing "address" extra leaves the snippet null; that case shows an empty line.
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			t.setText(titleText);

		} else {
			t.setText("");
		}
		// The navigate button sits inside the info window, so its clicks reach onClick as
		// txt_navigate.
		view.findViewById(R.id.txt_navigate).setOnClickListener(this);
	}

	/**
	 * 地理编码查询回调
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		hideProgress();
		// 0 is success; 27 and 32 get the messages shown in their toasts, and any other code is
		// shown to the user as a number.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first candidate is used; the camera zooms to it at level 15.
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				map.animateCamera(CameraUpdateFactory
						.newLatLngZoom(StringUtils.toLatLng(address
								.getLatLonPoint()), 15));
				addressText = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
						+ address.getFormatAddress();
			} else {
				showToast("对不起，没有搜索到相关数据！");
			}
		} else if (rCode == 27) {
			showToast("搜索失败,请检查网络连接！");
		} else if (rCode == 32) {
			showToast("key验证无效！");
		} else {
			showToast("未知错误，请稍后重试!错误码为" + rCode);
		}
	}

	/**
	 * 逆地理编码回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		hideProgress();
		// A marker is placed only on this success path, so a failed lookup leaves the map without
		// one.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressText = result.getRegeocodeAddress().getFormatAddress()
						+ "附近";
				// Centres on the query point rather than on any point returned by the search.
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(
						StringUtils.toLatLng(searchPoint), 15));
				fetchData();
			} else {
				showToast("对不起，没有搜索到相关数据！");
			}
		} else if (rCode == 27) {
			showToast("搜索失败,请检查网络连接！");
		} else if (rCode == 32) {
			showToast("key验证无效！");
		} else {
			showToast("未知错误，请稍后重试!错误码为" + rCode);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_back:
				finish();
				break;
			case R.id.txt_navigate:/**使用高德或者百度导航  */
				try {
					// Map apps are tried in a fixed order, and the first one installed is
					// launched.
					if(StringUtils.isAppDataPresent("com.autonavi.minimap")){
						Intent intent =
								new Intent("android.intent.action.VIEW",
										Uri.parse("androidamap://viewMap?sourceApplication="+"乐行"+"&poiname="+addressName+"&lat="+lat+"&lon="+lon+"&dev=0"));
						intent.setPackage("com.autonavi.minimap");
						startActivity(intent);
					}else if(StringUtils.isAppDataPresent("com.baidu.BaiduMap")){
						// Intent.getIntent parses the intent: URI and may throw
						// URISyntaxException. The coordinates are shifted by fixed offsets first;
						// for example, lat 30.0 is formatted as 30.006.
						Intent intent = Intent.getIntent(String
								.format("intent://map/marker?location=%s,%s&title=目的地&content="+addressName+"&src="+"乐行"+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
										lat+0.006, lon+0.0065));
						startActivity(intent);
					}else if(StringUtils.isAppDataPresent("com.baidu.BaiduMap.samsung")){
						Intent intent = Intent.getIntent(String
								.format("intent://map/marker?location=%s,%s&title=目的地&content="+addressName+"&src="+"乐行"+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap.samsung;end",
										lat+0.006, lon+0.0065));
						startActivity(intent);
					}else{
						showToast("您的手机未安装百度或者高德地图，无法为您导航！");
					}
				} catch (URISyntaxException e) {
					// Only logged; the user sees no message when the URI fails to parse.
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

}
