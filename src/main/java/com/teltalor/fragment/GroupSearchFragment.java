/*
 * Searches groups by a typed keyword, started by the search label or the keyboard's search action,
 * and fills two grids with SportAdapter and OtherSportAdapter. A non-empty keyword sends one
 * request through submitRequest. Replies go to a GroupSearchResultCallback built for that search,
 * and failures go to the single GroupSearchErrorHandler held in errorHandler.
 */
package com.teltalor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.adapter.OtherSportAdapter;
import com.teltalor.adapter.SportAdapter;
import com.teltalor.api.ApiRequests;

/**
 * Search groups with keyword.
 */
public class GroupSearchFragment extends BaseFragment 
        implements View.OnClickListener, TextView.OnEditorActionListener {

    private EditText searchEdit;
    private TextView searchButton;
    private GridView sportGrid, otherSportGrid;

    // Shows why a group search failed
    private com.android.volley.Response.ErrorListener errorHandler = new GroupSearchErrorHandler(this);

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.add_group, null);
        return layout;
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchButton = (TextView) view.findViewById(R.id.txt_search);
        searchButton.setOnClickListener(this);
        searchEdit = (EditText) view.findViewById(R.id.edit_search);
        // Sets the IME action so the keyboard's action key reports IME_ACTION_SEARCH to
        // onEditorAction.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(this);
        sportGrid = (GridView) view.findViewById(R.id.sport_gridview);
        otherSportGrid = (GridView) view.findViewById(R.id.other_sport_gridview);
        sportGrid.setAdapter(new SportAdapter(getActivity()));
        otherSportGrid.setAdapter(new OtherSportAdapter(getActivity()));
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                search();
                break;
            
            default:
                break;
        }
        // Returns true for every action, so non-search actions are also consumed without default
        // handling.
        return true;
    }

    public void search() {
        String keyword = searchEdit.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text, so a keyword of a single space is still
        // sent.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索条件");
        } else {
            // A new callback per search pairs each reply with the keyword that produced it, even
            // if the field is edited before the reply arrives.
            GroupSearchResultCallback callback = new GroupSearchResultCallback(this, keyword);
            submitRequest(ApiRequests.searchGroups(keyword, 0,
                    0, 1, 20, callback, errorHandler));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                search();
                break;

            default:
                break;
        }
    }
}
