/*
 * Static collection page: it sets its title and fake-bolds the two email text views in its layout.
 */
package com.teltalor.activity.square;

import android.os.Bundle;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;

/**
 * 草根谈之征集
 */
public class ArticleCollectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_collection_activity);
        final TextView titleText = (TextView)findViewById(R .id .title_text);
        titleText.setText("征集");
        TextView email1 = (TextView) findViewById(R.id.email1);
        TextView email2 = (TextView) findViewById(R.id.email2);
        // Fake bold is applied through each view's Paint and not through a typeface.
        email1.getPaint().setFakeBoldText(true);
        email2.getPaint().setFakeBoldText(true);
    }
}
