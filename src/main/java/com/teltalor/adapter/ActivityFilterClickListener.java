/*
 * Click handler for the homepage adapter that starts ActivityFilterActivity. The host's context is
 * read at click time and serves both as the Intent origin and as the launcher.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityFilterActivity;

class ActivityFilterClickListener implements View.OnClickListener {
    private final HomepageAdapter host;

    ActivityFilterClickListener(HomepageAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.context.startActivity(new Intent(host.context, ActivityFilterActivity.class));
    }
}
