/*
 * Lists phone contacts as LabelSet items, showing the title as the name and the subtitle as the
 * phone number, with an invite button that opens an SMS invitation. inviteStates remembers for
 * each position whether the contact was invited, so a recycled row shows either the button or an
 * invited label. getView also sets sportName from sportType, and buildInviteText reads it later
 * when SmsInviteClickListener2 composes the message.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.LabelSet;

import java.util.ArrayList;

public class MobileInviteAdapter extends BaseAdapter {

    /**
     * Positions in this list must stay aligned with the keys of inviteStates, which are filled
     * once in the constructor.
     */
    private ArrayList<LabelSet> contacts;
    private LayoutInflater inflater;
    /**
     * Stays null until the first getView. buildInviteText reads it, so at least one row must have
     * been bound first.
     */
    private String sportName;
    private int sportType;
    private String groupName;
    private String groupNumber;
    // per position: 0 = not yet invited, 1 = invited
    SparseIntArray inviteStates;

    /**
     * Package-private so SmsInviteClickListener2 can start the SMS screen with it.
     */
    Context context;

    public MobileInviteAdapter(
            Context context, ArrayList<LabelSet> contacts, int sportType, String gname, String gnumber) {
        this.contacts = contacts;
        this.sportType = sportType;
        this.groupName = gname;
        this.groupNumber = gnumber;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Every position starts at 0. SparseIntArray.get also returns 0 for a missing key.
        inviteStates = new SparseIntArray();
        for (int i = 0; i < contacts.size(); i++) {
            inviteStates.put(i, 0);
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MobileInviteViewHolder holder;
        if (convertView == null) {
            holder = new MobileInviteViewHolder(this);
            convertView = inflater.inflate(R.layout.ground_add_friend_mobile_simple_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            holder.statusView = (TextView) convertView.findViewById(R.id.isAdd);
            holder.inviteButton = (Button) convertView.findViewById(R.id.add);
            convertView.setTag(holder);
        } else {
            holder = (MobileInviteViewHolder) convertView.getTag();
        }
        LabelSet contact = contacts.get(position);

        holder.nameView.setText(contact.getTitle());

        holder.inviteButton = (Button) convertView.findViewById(R.id.add);

        // sportType never changes after construction, so every bind yields the same name. A value
        // outside 0 to 11 leaves sportName unchanged.
        switch (sportType) {
            case 0:
                sportName = "其他";
                break;
            case 1:
                sportName = "足球";
                break;
            case 2:
                sportName = "篮球";
                break;
            case 3:
                sportName = "乒乓球";
                break;
            case 4:
                sportName = "羽毛球";
                break;
            case 5:
                sportName = "健身";
                break;
            case 6:
                sportName = "台球";
                break;
            case 7:
                sportName = "户外";
                break;
            case 8:
                sportName = "骑行";
                break;
            case 9:
                sportName = "跑步";
                break;
            case 10:
                sportName = "游泳";
                break;
            case 11:
                sportName = "网球";
                break;
            default:
                break;
        }
        // State 0 shows the invite button and hides the label, and state 1 does the reverse. Each
        // branch sets every view because the row may be recycled from a contact in the other
        // state.
        if (inviteStates.get(position) == 0) {
            holder.phoneView.setText(contact.getSubtitle());
            holder.phoneView.setVisibility(View.VISIBLE);
            holder.inviteButton.setText("邀请");
            holder.inviteButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
        }
        if (inviteStates.get(position) == 1) {
            holder.phoneView.setText(contact.getSubtitle());
            holder.phoneView.setVisibility(View.VISIBLE);
            holder.inviteButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("已邀请");
        }

        // The listener keeps this holder and position so a tap can update the visible row at once
        // and record the new state.
        holder.inviteButton.setOnClickListener(new SmsInviteClickListener2(this, holder, contact, position));
        return convertView;
    }

    /**
     * Fills the template with sportName, groupName and groupNumber plus a fixed download address.
     * A null sportName is written as "null".
     */
    public String buildInviteText() {
        String text = String.format("我加入了动族%s群【%s】，团队号：%s，你也来下载动族加入吧：%s",
                sportName, groupName, groupNumber, "www.sportsgroup.example");
        return text;
    }

}
