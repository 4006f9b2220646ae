/*
 * Lists launched articles 20 per page in an XListView that has both pull-to-refresh and load-more
 * listeners. f() reloads page 1 and g() requests the page after the last one loaded, and each uses
 * its own pair of success and error callbacks. The title action button opens the collection page,
 * and the back image finishes the activity.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.ArticleListAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Topic;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 草根谈列表
 */
public class ArticleListActivity extends BaseActivity implements View.OnClickListener, me.maxwin.view.a_2, me.maxwin.view.b_2 {
    XListView listView;
    ArticleListAdapter adapter;
    List<Topic> articles = new ArrayList<Topic>();
    /**
     * The last loaded page number, used by g() as page + 1.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout .article_list);
        final TextView titleText = (TextView)findViewById(R .id .title_text);
        titleText.setText("草根谈");
        listView = (XListView)findViewById(R .id .listView);
        adapter = new ArticleListAdapter(this, articles);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.b();
        TextView actionButton = (TextView)findViewById(R .id .action);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("征集");
        actionButton.setOnClickListener(this);
        findViewById(R.id .img_back).setOnClickListener(this);
        findViewById(R.id .img_back).setVisibility(View.VISIBLE);
    }

    @Override
    public void g() {
        // For example, with page 3 this asks for page 4, with 20 items.
        executeRequest(ApiRequests.getLaunchedArticles(page + 1, 20, new ArticleListLoadSuccessListener(this),
                        new ArticleListLoadErrorListener(this))
        );
    }

    @Override
    public void f() {
        // A refresh always starts again from page 1 and uses callbacks separate from load-more.
        executeRequest(ApiRequests.getLaunchedArticles(1, 20, new ArticleListRefreshSuccessListener(this),
                        new ArticleListRefreshErrorListener(this))
        );
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id .img_back:
                finish();
                break;
            case R.id .action:
                Intent intent = new Intent(this, ArticleCollectionActivity.class);
                startActivity(intent);
                break;
        }
    }
}
