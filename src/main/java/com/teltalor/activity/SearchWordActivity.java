/*
 * Keyword search over activities, where SearchWordKeyListener watches the input field and the
 * result list is bound to activities before any request is sent. searchWords asks for page 1 of 20
 * matching the keyword field, with sport id 0, and g() asks for pageIndex using load-more
 * listeners. Replies go to listener objects built with this activity, and the list is enabled for
 * both pull refresh and pull load.
 */
package com.teltalor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.ActivityListAdapter2;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Activity2;
import com.teltalor.view.ClearEditText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import me.maxwin.view.XListView;

public class SearchWordActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2,
    me.maxwin.view.b_2 {

  ClearEditText searchInput;
  private TextView searchButton;
  XListView resultList;
  TextView noResultView;

  int pageIndex;
  int pageSize = 20;
  ArrayList<Activity2> activities = new ArrayList<Activity2>();
  ActivityListAdapter2 adapter;
  private InputMethodManager inputMethodManager;
  String keyword;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_word_activity);

    searchInput = (ClearEditText) findViewById(R.id.search_word);
    searchButton = (TextView) findViewById(R.id.search_button);
    resultList = (XListView) findViewById(R.id.search_history);

    searchInput.setOnKeyListener(new SearchWordKeyListener(this));

    searchButton.setOnClickListener(this);

    resultList.setPullRefreshEnable(this);
    resultList.setPullLoadEnable(this);
    adapter = new ActivityListAdapter2(this, activities);
    resultList.setAdapter(adapter);

    noResultView = (TextView) findViewById(R.id.no_activities);

    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }


  final void searchWords() {
    try {
      // If building the request throws UnsupportedEncodingException, the stack trace is printed
      // and no request is sent.
      executeRequest(ApiRequests.searchActivitiesByKeyword(1, pageSize, this.keyword, 0, "",
        new SearchWordLoadSuccessListener(this), new SearchWordErrorListener(this)));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    // The search_button closes this screen rather than starting a search.
    case R.id.search_button:
      finish();
      break;
    }

  }

  @Override
  public void f() {
    searchWords();
  }

  @Override
  public void g() {
    try {
      // This continues the same keyword query at pageIndex, with the load-more listeners receiving
      // the reply.
      executeRequest(ApiRequests.searchActivitiesByKeyword(pageIndex, pageSize,
        this.keyword, 0, "", new SearchWordLoadMoreSuccessListener(this),
        new SearchWordLoadMoreErrorListener(this)));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
