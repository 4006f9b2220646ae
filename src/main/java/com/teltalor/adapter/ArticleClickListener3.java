/*
 * Opens ArticleActivity from the EventAdapter's EventDetailActivity when an article row is tapped,
 * passing the article's id and its activity id as the "articleId" and "activityId" extras.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ArticleActivity;
import com.teltalor.model.ActivityNews;

class ArticleClickListener3 implements View.OnClickListener {

    final ActivityNews article;
    final EventAdapter adapter;

    ArticleClickListener3(EventAdapter adapter,ActivityNews article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, ArticleActivity.class)
                .putExtra("articleId",article.getId())
                .putExtra("activityId",article.getActivityId()));
    }
}
