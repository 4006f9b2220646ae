/*
 * Searches stadiums by a typed keyword and lists the results, backed by the venues list through
 * StadiumAdapter2. The search button's listener receives this activity and reaches fetchData.
 * fetchData trims the keyword and rejects it with a toast when it is empty or contains any of a
 * set of punctuation characters. Otherwise it clears the current results, sends searchStadiums
 * with result and error callbacks, and shows a cancellable loading dialog.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.StadiumAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Stadium;
import com.teltalor.view.ClearEditText;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import me.maxwin.view.XListView;

/**
 * 搜索场馆页面
 */

public class StadiumInOrderSearchActivity extends BaseActivity {

	Dialog loadingDialog;

	private ClearEditText keywordEdit;
	public InputMethodManager inputMethodManager;
	RelativeLayout noResultLayout;
	XListView venueList;
	ArrayList<Stadium> venues = new ArrayList<Stadium>();
	StadiumAdapter2 adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_in_order_search);
		keywordEdit = (ClearEditText) findViewById(R.id.keyWord);

		ImageView searchButton = (ImageView) findViewById(R.id.searchBut);
		venueList = (XListView) findViewById(R.id.venues);
		noResultLayout = (RelativeLayout) findViewById(R.id.noResult);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		adapter = new StadiumAdapter2(this, venues);
		venueList.setAdapter(adapter);
		searchButton.setOnClickListener(new StadiumInOrderSearchClickListener(this));
		// This asks for the soft keyboard for the keyword field as soon as the screen opens.
		inputMethodManager.showSoftInput(keywordEdit, InputMethodManager.SHOW_IMPLICIT);

		findViewById(R.id.img_back).setOnClickListener(new StadiumInOrderSearchBackListener(this));
	}


	/**
	 * A new loading dialog is created on every call, even when the input is then rejected. For
	 * example, "abc." fails because of the '.', while "ab c" passes because a space is not in the
	 * character class.
	 */
	final void fetchData() throws UnsupportedEncodingException {
		loadingDialog = LoadingDialogFactory.create(this, "场馆信息加载中");
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setOnCancelListener(new StadiumInOrderSearchCancelListener(this));
		String keyword = keywordEdit.getText().toString().trim();
		boolean space = Pattern.compile("[~!@#$%^&*()>,.;'{}/?`:]").matcher(keyword).find();
		if (keyword.equals("")) {
			showToast("请输入搜索关键词");
		} else if (space) {
			showToast("请输入正确的关键词，不要包含除中文、字母、数字以外的其他特殊符号");
		} else {
			if (!keyword.equals("") && !space) {
				// The request is sent before the dialog is shown; the dialog can be cancelled by
				// touching outside it.
				loadSearchResults(keyword);
				loadingDialog.show();
			}
		}
	}

	private void loadSearchResults(String keyword) throws UnsupportedEncodingException {
		// Old results are cleared and the adapter is notified before the request, so earlier
		// results disappear while the new search runs.
		venues.clear();
		adapter.notifyDataSetChanged();
		executeRequest(ApiRequests.searchStadiums(keyword, new StadiumInOrderSearchResultCallback(this), new
				StadiumInOrderSearchErrorCallback(this)));
	}


}
