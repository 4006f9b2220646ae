/*
 * Independent static helpers used around the app. They cover MD5 hex digests, a JSON POST over
 * Apache HttpClient, and regex or weight checks for email, phone and names. There is also a
 * two-second click throttle on one shared timestamp, and conversions that read screen density or
 * the current location from the DataManager singleton. Sport ids 0 to 28 key three parallel
 * switches for group icons, highlighted icons and display names. Only postJson depends on another
 * member here: it builds a fresh client through createHttpClient on every call.
 */
package com.teltalor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Location2;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class StringUtils {

	public static double PI = 3.14159265358979323;

	/**
	 * Hashes the string's bytes in the platform default charset and formats each byte as two
	 * lowercase hex digits, so the result has 32 characters. For example, byte -1 masked with 0xff
	 * is 255, which becomes "ff". Returns null if MD5 is unavailable.
	 */
	public static String md5(String string) {
		String ciphertext = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest())
				sb.append(String.format("%02x", b & 0xff));
			ciphertext = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ciphertext;
	}

	/**
	 * Gives the same 32-character lowercase hex form as md5, but starts from raw bytes and uses a
	 * lookup table. Returns null on any exception.
	 */
	public static final String bytesToMd5Hex(byte[] bytes) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			bytes = md.digest();
			int j = bytes.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte b = bytes[i];
				// The byte is sign-extended to an int before the shift, and the & 0xf keeps only
				// the high nibble. For example, (byte) 0xA5 is -91; shifting and masking gives
				// 0xA, so 'a', and the low nibble gives '5'.
				str[k++] = hexDigits[b >>> 4 & 0xf];
				str[k++] = hexDigits[b & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Builds an HTTP/1.1 client with a UTF-8 content charset and a thread-safe connection manager.
	 * It registers http on port 80 and https on port 443 with the default SSL socket factory. If
	 * any step throws, it falls back to a default DefaultHttpClient.
	 */
	private static HttpClient createHttpClient() {
		HttpClient client = null;
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			client = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			client = new DefaultHttpClient();
		}
		return client;
	}

	/**
	 * Sends json as a UTF-8 body with JSON Accept and Content-type headers. Returns the response
	 * body bytes only for status 200. It returns null for a null or empty url, for any other
	 * status (including other 2xx codes), or for any exception; each of these is logged.
	 */
	public static byte[] postJson(String url, String json) {
		if (url == null || url.length() == 0) {
			Log.e("---", "httpPost, url is null");
			return null;
		}
		HttpClient httpClient = createHttpClient();
		HttpPost request = new HttpPost(url);
		byte[] bytes = null;
		try {
			request.setEntity(new StringEntity(json, "UTF-8"));
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Log.e("---",
						"httpGet fail, status code = "
								+ response.getStatusLine().getStatusCode());
			} else {
				bytes = EntityUtils.toByteArray(response.getEntity());
			}
		} catch (Exception e) {
			Log.e("---", "httpPost exception, e = " + e.getMessage());
			e.printStackTrace();
		}
		return bytes;
	}

	public static boolean isEmail(String email) {
		String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * Accepts exactly 11 digits whose first two are 13, 15, 17 or 18. For example, "13812345678"
	 * splits into "138" plus the eight digits "12345678". Null or empty input returns false before
	 * the regex runs.
	 */
	public static boolean isPhoneNumber(String phone) {
		if (TextUtils.isEmpty(phone))
			return false;
		String str = "^((13[0-9])|(15[0-9])|(17[0-9])|(18[0,0-9]))\\d{8}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * Each character outside 0x00–0xff becomes two asterisks, so the length counts it as 2. For
	 * example, "ab中" becomes "ab**", which gives 4.
	 */
	public static int getByteLength(String s) {
		return s.replaceAll("[^\\x00-\\xff]", "**").length();
	}

	/**
	 * Accepts one or more characters from CJK ideographs U+4E00–U+9FA5, '_', ASCII letters and
	 * digits. An empty string returns false.
	 */
	public static boolean isValidName(String name) {
		String str = "^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(name);
		return m.matches();
	}

	// ASCII digits, letters and '_' count 1, any other character counts 2
	public static int getCharWeight(String s) {
		// The ranges below are codes 48–57 (digits), 65–90 (upper case) and 97–122 (lower case),
		// plus 95 ('_'). For example, "a中_" weighs 1 + 2 + 1 = 4.
		int weight = 0;
		for (int i = 0; i < s.length(); ++i) {
			char c = s.charAt(i);
			if (c < 58 && c > 47)
				++weight;
			else if (c < 91 && c > 64)
				++weight;
			else if (c < 123 && c > 96)
				++weight;
			else if (c == 95)
				++weight;
			else
				weight += 2;
		}
		return weight;
	}

	/**
	 * Shared by every caller of isFastClick. It starts at 0 and is updated only when a click is
	 * accepted.
	 */
	private static long lastClickTime;

	/**
	 * 防止快速点击
	 * 
	 * @return 2秒内快速点击
	 */
	public static boolean isFastClick() {
		// A click is fast when it comes 1 to 1999 ms after the last accepted click. Rejected
		// clicks don't move the window. For example, with an accepted click at 10000, a click at
		// 11500 returns true, and one at 12100 returns false and becomes the new reference. A zero
		// or negative gap also counts as accepted.
		boolean ret = false;
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 2000) {
			ret = true;
		} else {
			lastClickTime = time;
		}
		return ret;
	}

	public static int dpToPx(int dp) {
		float density = DataManager.getInstance().getScreenDensity();
		// Adding 0.5 before the int cast rounds half up for positive values. For example, 3 dp at
		// density 1.5 is 4.5 + 0.5, which gives 5 px.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Counts each of Wi-Fi and mobile as up when its NetworkInfo exists and is in any state other
	 * than DISCONNECTED. CONNECTING therefore counts as available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifi = wifiInfo != null
				&& !wifiInfo.getState().equals(NetworkInfo.State.DISCONNECTED);
		NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean internet = mobileInfo != null
				&& !mobileInfo.getState().equals(NetworkInfo.State.DISCONNECTED);
		if (internet || wifi) {
			return true;
		}
		return false;
	}

	// Great-circle distance from the current location, in kilometres
	public static String getDistanceKm(double latitude, double longitude) {
		Location2 location = DataManager.getInstance().getCurrentLocation();
		// This factor is pi/180. The next lines apply the spherical law of cosines with a 6371 km
		// Earth radius.
		double radian = 0.017453292519943295;
		double x = radian * location.getLatitude();
		double y = radian * latitude;
		double lng = radian * location.getLongitude();
		double t1 = Math.sin(x) * Math.sin(y);
		double fdata = Math.acos(Math.cos(x) * Math.cos(y)
				* Math.cos(radian * longitude - lng) + t1) * 6371.0;
		// Keeps one decimal, so 12.36 km is shown as "12.4km".
		return String.format("%.1fkm", fdata);
	}

	/**
	 * Returns the same drawable whatever type is passed.
	 */
	public static int getDefaultActivityIcon(int type) {
		return R.drawable.default_activity;
	}

	/**
	 * Sport ids 0–28 map to group placeholder drawables. Any other id returns 0, which is not a
	 * resource.
	 */
	public static int getGroupDefaultIcon(int sportId) {
		switch (sportId) {
		case 0:
			return R.drawable.group_default;
		case 1:
			return R.drawable.group_football_default;
		case 2:
			return R.drawable.group_basketball_default;
		case 3:
			return R.drawable.group_table_tennis_default;
		case 4:
			return R.drawable.group_badmiton_default;
		case 5:
			return R.drawable.group_fitness_default;
		case 6:
			return R.drawable.group_billiards_default;
		case 7:
			return R.drawable.group_outdoor_default;
		case 8:
			return R.drawable.group_riding_default;
		case 9:
			return R.drawable.group_running_default;
		case 10:
			return R.drawable.group_swimming_default;
		case 11:
			return R.drawable.group_tennis_default;
		case 12:
			return R.drawable.group_yujia_default;
		case 13:
			return R.drawable.group_wudao_default;
		case 14:
			return R.drawable.group_gaoerfu_default;
		case 15:
			return R.drawable.group_baolingqiu_default;
		case 16:
			return R.drawable.group_paiqiu_default;
		case 17:
			return R.drawable.group_diaoyu_default;
		case 18:
			return R.drawable.group_liubing_default;
		case 19:
			return R.drawable.group_taiquandao_default;
		case 20:
			return R.drawable.group_huaban_default;
		case 21:
			return R.drawable.group_bangqiu_default;
		case 22:
			return R.drawable.group_ganlanqiu_default;
		case 23:
			return R.drawable.group_biqiu_default;
		case 24:
			return R.drawable.group_lunhua_default;
		case 25:
			return R.drawable.group_shejian_default;
		case 26:
			return R.drawable.group_saiche_default;
		case 27:
			return R.drawable.group_lunhua_default;
		case 28:
			return R.drawable.group_sheji_default;
		default:
			return 0;
		}
	}

	/**
	 * Id 0 and any id outside 1–28 return 0, meaning no highlighted icon.
	 */
	public static int getSportClickIcon(int sportId) {
		switch (sportId) {
		case 0:
			return 0;
		case 1:
			return R.drawable.sport_football_click2;
		case 2:
			return R.drawable.sport_basketball_click2;
		case 3:
			return R.drawable.sport_table_tennis_click2;
		case 4:
			return R.drawable.sport_badminton_click2;
		case 5:
			return R.drawable.sport_fitness_click2;
		case 6:
			return R.drawable.sport_billiards_click2;
		case 7:
			return R.drawable.sport_outdoor_click2;
		case 8:
			return R.drawable.sport_riding_click2;
		case 9:
			return R.drawable.sport_running_click2;
		case 10:
			return R.drawable.sport_swimming_click2;
		case 11:
			return R.drawable.sport_tennis_click2;
		case 12:
			return R.drawable.sport_yujia_click2;
		case 13:
			return R.drawable.sport_wudao_click2;
		case 14:
			return R.drawable.sport_gaoerfu_click2;
		case 15:
			return R.drawable.sport_baolingqiu_click2;
		case 16:
			return R.drawable.sport_paiqiu_click2;
		case 17:
			return R.drawable.sport_diaoyu_click2;
		case 18:
			return R.drawable.sport_liubing_click2;
		case 19:
			return R.drawable.sport_taiquandao_click2;
		case 20:
			return R.drawable.sport_huaban_click2;
		case 21:
			return R.drawable.sport_bangqiu_click2;
		case 22:
			return R.drawable.sport_ganlanqiu_click2;
		case 23:
			return R.drawable.sport_biqiu_click2;
		case 24:
			return R.drawable.sport_lunhua_click2;
		case 25:
			return R.drawable.sport_shejian_click2;
		case 26:
			return R.drawable.sport_saiche_click2;
		case 27:
			return R.drawable.sport_huaxue_click2;
		case 28:
			return R.drawable.sport_sheji_click2;
		default:
			return 0;
		}
	}

	/**
	 * Checks only whether each digit 1–7 appears anywhere in text. The list is in ascending order
	 * and holds each id at most once. For example, "3,1,3" gives [1, 3], and "12" gives [1, 2].
	 */
	public static ArrayList<Integer> parseSportIds(String text) {
		ArrayList<Integer> sportIds = new ArrayList<Integer>();
		if (text.contains("1"))
			sportIds.add(1);
		if (text.contains("2"))
			sportIds.add(2);
		if (text.contains("3"))
			sportIds.add(3);
		if (text.contains("4"))
			sportIds.add(4);
		if (text.contains("5"))
			sportIds.add(5);
		if (text.contains("6"))
			sportIds.add(6);
		if (text.contains("7"))
			sportIds.add(7);
		return sportIds;
	}

	/**
	 * Returns the Chinese display name for ids 0–28 and an empty string for any other id.
	 */
	public static String getSportName(int sportId) {
		String name = "";
		switch (sportId) {
		case 0:
			name = "其他";
			break;
		case 1:
			name = "足球";
			break;
		case 2:
			name = "篮球";
			break;
		case 3:
			name = "乒乓球";
			break;
		case 4:
			name = "羽毛球";
			break;
		case 5:
			name = "健身";
			break;
		case 6:
			name = "台球";
			break;
		case 7:
			name = "户外";
			break;
		case 8:
			name = "骑行";
			break;
		case 9:
			name = "跑步";
			break;
		case 10:
			name = "游泳";
			break;
		case 11:
			name = "网球";
			break;
		case 12:
			name = "瑜伽";
			break;
		case 13:
			name = "舞蹈";
			break;
		case 14:
			name = "高尔夫";
			break;
		case 15:
			name = "保龄球";
			break;
		case 16:
			name = "排球";
			break;
		case 17:
			name = "钓鱼";
			break;
		case 18:
			name = "溜冰";
			break;
		case 19:
			name = "跆拳道";
			break;
		case 20:
			name = "滑板";
			break;
		case 21:
			name = "棒球";
			break;
		case 22:
			name = "橄榄球";
			break;
		case 23:
			name = "壁球";
			break;
		case 24:
			name = "轮滑";
			break;
		case 25:
			name = "射箭";
			break;
		case 26:
			name = "赛车";
			break;
		case 27:
			name = "滑雪";
			break;
		case 28:
			name = "射击";
			break;
		}
		return name;
	}

	/**
	 * Sums the measured heights of all adapter rows and adds one divider between each pair of
	 * rows. It sets this as the layout height so the list can show every row inside a scrolling
	 * parent. For example, 3 rows of 100 px with a 2 px divider give 304. Without an adapter, the
	 * height stays unchanged.
	 */
	public static void setListViewHeight(ListView listView) {

		ListAdapter listadp = listView.getAdapter();
		if (listadp == null) {
			return;
		}

		int totalheight = 0;
		for (int i = 0, count = listadp.getCount(); i < count; i++) {
			// Passing null as the convert view makes the adapter inflate a fresh row for each
			// position.
			View listitem = listadp.getView(i, null, listView);
			// Both specs of 0 are MeasureSpec.UNSPECIFIED with size 0, so each row measures at its
			// wanted size.
			listitem.measure(0, 0);
			totalheight += listitem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalheight
				+ (listView.getDividerHeight() * (listadp.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * Tests only whether /data/data/<packageName> exists.
	 */
	public static boolean isAppDataPresent(String packageName) {
		File file = new File("/data/data/" + packageName);
		return file.exists();
	}

	/**
	 * Copies the latitude and longitude of a search-service point into a map LatLng.
	 */
	public static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}
}
