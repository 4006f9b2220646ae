/*
 * Lists contacts, each row with an SMS invite button. inviteStates records for each list position
 * whether the contact was invited (0 not yet, 1 invited). getView reads that state to show either
 * the button or an "已邀请" (invited) label. SmsInviteClickListener sets the state to 1 after it
 * launches the SMS screen with getInviteMessage as the message body.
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

public class InviteContactsAdapter extends BaseAdapter{

	private ArrayList<LabelSet> contacts;
	private LayoutInflater inflater;
	/**
	 * Keyed by position, not by contact, so states match rows only while the contacts list keeps
	 * its order.
	 */
	SparseIntArray inviteStates;
	private String eventName;
	Context context;

	public InviteContactsAdapter(Context context, ArrayList<LabelSet> contacts,String eventName) {
		this.contacts = contacts;
		this.eventName = eventName;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		inviteStates = new SparseIntArray();
		// Every position starts at 0, the not-invited state.
		for(int i=0;i<contacts.size();i++){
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		InviteViewHolder holder;
		if(convertView==null){
			holder = new InviteViewHolder(this);
			convertView = inflater.inflate(R.layout.ground_add_friend_mobile_simple_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
			holder.statusView = (TextView) convertView.findViewById(R.id.isAdd);
			holder.inviteButton = (Button) convertView.findViewById(R.id.add);
			convertView.setTag(holder);
		}
		else{
			holder = (InviteViewHolder) convertView.getTag();
		}
		final LabelSet contact = contacts.get(position);
		holder.nameView.setText(contact.getTitle());
		holder.inviteButton = (Button) convertView.findViewById(R.id.add);
		// State 0 shows the phone and the invite button and hides the label; state 1 hides the
		// button and shows the label. Both branches set every visibility they touch, so a recycled
		// row does not keep another contact's look.
		if(inviteStates.get(position)==0){
			holder.phoneView.setText(contact.getSubtitle());
			holder.phoneView.setVisibility(View.VISIBLE);
			holder.inviteButton.setText("邀请");
			holder.inviteButton.setVisibility(View.VISIBLE);
			holder.statusView.setVisibility(View.GONE);
		}
		if(inviteStates.get(position)==1){
			holder.phoneView.setText(contact.getSubtitle());
			holder.phoneView.setVisibility(View.VISIBLE);
			holder.inviteButton.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText("已邀请");
		}
		// The listener receives this row's holder, contact and position, so one click updates both
		// the visible row and inviteStates.
		holder.inviteButton.setOnClickListener(new SmsInviteClickListener(this,holder,contact,position));
		return convertView;
	}

	/**
	 * The event name fills the %s in a fixed invitation text.
	 */
	public String getInviteMessage() {
		return String.format(
				"我在乐跑参加了一个足球活动：%s，邀请你一起参加哦。请先下载安装乐跑：" +
				"www.lepao.example【乐跑，运动 er必备App】", eventName);
	}
}
