/*
 * Opens PersonalInfoActivity for the tapped clapper, passing the Clap's user id as the "userId"
 * extra and starting it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Clap;

class ClapperClickListener implements View.OnClickListener {
    final ClapListAdapter adapter;
    final Clap clapper;

    ClapperClickListener(ClapListAdapter adapter, Clap clapper) {
        this.adapter = adapter;
        this.clapper = clapper;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PersonalInfoActivity.class);
        intent.putExtra("userId", clapper.getUserId());
        adapter.context.startActivity(intent);
    }
}
