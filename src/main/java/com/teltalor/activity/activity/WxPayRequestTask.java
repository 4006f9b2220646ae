package com.teltalor.activity.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.teltalor.api.ApiRequests;
import com.teltalor.util.StringUtils;

import java.util.Map;

/**
 * Requests a prepay result off the main thread, then builds the pay request in onPostExecute.
 */
class WxPayRequestTask extends AsyncTask<Void, Void, Map<String, String>> {

	final WXPayActivity activity;

	WxPayRequestTask(WXPayActivity act) {
		activity = act;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Map<String, String> result) {
		storeResult(result);
	}

	/**
	 * Stores the parsed reply before calling genPayReq, so the field is already set when it runs.
	 */
	protected void storeResult(Map<String, String> result) {
		activity.prepayResult = result;
		activity.genPayReq();
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		return fetchPrepayResult(params);
	}

	/**
	 * Posts genProductArgs to the unified order address (the setting teltalor.wxpay, by default
	 * pay/unifiedorder on the app's server, teltalor.server) and parses the XML reply into a map.
	 */
	protected Map<String, String> fetchPrepayResult(Void... params) {
		String url = String
				.format(System.getProperty("teltalor.wxpay",
						ApiRequests.getServer() + "pay/unifiedorder"));

		String entity = activity.genProductArgs();

		Log.e("orion", entity);

		byte[] buf = StringUtils.postJson(url, entity);
		String content = new String(buf);
		Log.e("orion", content);
		return activity.parseXml(content);
	}
}
