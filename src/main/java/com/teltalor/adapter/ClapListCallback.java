/*
 * Renders one topic row's clap area from a fetched clap list. The summary line combines the list
 * size with the topic's comment count, and the clap button is styled from the topic's clapped
 * flag.
 */
package com.teltalor.adapter;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class ClapListCallback implements Response.Listener<ArrayList<Clap>> {
    private final TopicListAdapter owner;
    private final Feed topic;
    private final TopicViewHolder holder;

    ClapListCallback(TopicListAdapter owner, Feed topic, TopicViewHolder holder) {
        this.owner = owner;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Clap> response) {
        // Hidden only when there are no claps and no comments; for example, 3 claps and 0 comments
        // still shows a summary reading 3 claps and 0 comments.
        if (response.size() == 0 && topic.getCommentNum() == 0){
            holder.clapperSummary.setVisibility(View.GONE);
        }else{
            holder.clapperSummary.setVisibility(View.VISIBLE);
            holder.clapperSummary.setText(response.size() + "人喝彩，" + topic.getCommentNum() + "条评论");
        }
        // Only the value 1 counts as clapped, and any other value gets the unclapped styling. Both
        // branches set the visibility of clapIcon and clappedText and the backgrounds of
        // clapLayout and clapIcon, so a recycled row does not keep the other state.
        if (topic.getClapped() == 1) {
            holder.clappedText.setText("喝彩了");
            holder.clappedText.setTextColor(Color.parseColor("#ffffff"));
            holder.clapIcon.setVisibility(View.GONE);
            holder.clappedText.setVisibility(View.VISIBLE);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
            holder.clapIcon.setBackgroundResource(R.drawable.icon_clap_click);
        }else{
            holder.clappedText.setVisibility(View.GONE);
            holder.clapIcon.setVisibility(View.VISIBLE);
            holder.clapIcon.setBackgroundResource(R.drawable.icon_clap);
            holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
        }
    }

}
