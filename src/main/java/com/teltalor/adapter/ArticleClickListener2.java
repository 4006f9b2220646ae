/*
 * Opens ArticleActivity for the Topic bound to a chat row, using the Context held by the
 * ChatAdapter that created the listener.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ArticleActivity;
import com.teltalor.model.Topic;

class ArticleClickListener2 implements View.OnClickListener {
    final ChatAdapter adapter;
    final Topic article;

    ArticleClickListener2(ChatAdapter adapter, Topic article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The topic id is sent under the "articleId" extra key, so ArticleActivity has to read
        // that same key.
        adapter.context.startActivity(new Intent(adapter.context, ArticleActivity.class)
                .putExtra("articleId", article.getId()));
    }
}
