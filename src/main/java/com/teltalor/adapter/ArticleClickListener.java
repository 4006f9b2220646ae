/*
 * Opens ArticleActivity for the bound topic from the owning adapter's context, passing the topic
 * id under the "articleId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ArticleActivity;
import com.teltalor.model.Topic;

class ArticleClickListener implements View.OnClickListener {

	final ArticleListAdapter owner;
	final Topic topic;
	
	ArticleClickListener(ArticleListAdapter adapter, Topic topic) {
		this.owner = adapter;
		this.topic = topic;
	}
	
	@Override
	public void onClick(View view) {
		owner.context.startActivity(new Intent(owner.context, ArticleActivity.class).putExtra("articleId", topic.getId()));
	}

}
