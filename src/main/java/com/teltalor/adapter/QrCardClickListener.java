/*
 * Click handler that opens QRCodeCardActivity for the group held by the given GroupDetailsAdapter.
 * It copies the group's jid, name, code, type, sport id and cover image into extras, so the card
 * screen receives them from the intent.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.mine.QRCodeCardActivity;

class QrCardClickListener implements View.OnClickListener {
    final GroupDetailsAdapter holder;

    QrCardClickListener(GroupDetailsAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activityDetails.startActivity(new Intent(holder.activityDetails, QRCodeCardActivity.class).putExtra("jid", holder.groupInfo.getJid())
                .putExtra("name", holder.groupInfo.getName()).putExtra("code", holder.groupInfo.getCode()).putExtra("type", holder.groupInfo.getType())
                .putExtra("sportId", holder.groupInfo.getSportId()).putExtra("avatar", holder.groupInfo.getCoverImage()));
    }
}
