/*
 * Shows stadiums as checkable rows and keeps the user's selection across row recycling. Each row's
 * checkbox carries its stadium as a tag. The adapter itself listens for check changes and keeps
 * three parallel selection lists of ids, names and stadiums in step. Each change updates the next
 * button's background and its count of selected stadiums. Clicking a row's touch area toggles its
 * checkbox, which goes through the same listener.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Stadium;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

public class StadiumPickAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{

	private LayoutInflater inflater;
	private Context c;

	private ArrayList<Stadium> items;
	/**
	 * The three selection lists are added to and removed from together, so the first name matches
	 * the first id.
	 */
	private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	private ArrayList<String> selectedNames = new ArrayList<String>();
	private ArrayList<Stadium> selectedItems = new ArrayList<Stadium>();
	private TextView nextButton;
	
	public StadiumPickAdapter(Context c, ArrayList<Stadium> data, TextView nextButton){
		inflater = LayoutInflater.from(c);
		this.items = data;
		this.nextButton = nextButton;
		this.c = c;
	}
	
	public ArrayList<Integer> getSelectedIds(){
		return selectedIds;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when nothing is selected, so call it only after at least
	 * one pick.
	 */
	public String getFirstSelectedName(){
		return selectedNames.get(0);
	}
	
	public ArrayList<Stadium> getSelectedItems(){
		return selectedItems;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PickViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.stadium_publish_needs_pick_stadium_item, null);
			
			holder = new PickViewHolder(this);
			holder.venueName = (TextView)convertView.findViewById(R.id.venueName);
			holder.address = (TextView)convertView.findViewById(R.id.address);
			holder.distance = (TextView)convertView.findViewById(R.id.distance);
			holder.touch = (LinearLayout) convertView.findViewById(R.id.touch);

			holder.type1 = (TextView)convertView.findViewById(R.id.type1);
			holder.type2 = (TextView)convertView.findViewById(R.id.type2);
			holder.type3 = (TextView)convertView.findViewById(R.id.type3);
			holder.typeList = (LinearLayout)convertView.findViewById(R.id.type_list);

			
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkBox);
			// The listener is attached once, at inflation. It finds the stadium through the
			// checkbox tag, not through the position.
			holder.checkBox.setOnCheckedChangeListener(this);
			
			convertView.setTag(holder);
		} else {
			holder = (PickViewHolder) convertView.getTag();
		}
		
		final Stadium stadium = items.get(position);
		holder.venueName.setText(stadium.getName());
		
		// The tag must be updated before setChecked below, because setChecked fires
		// onCheckedChanged. Otherwise that callback would act on the stadium this recycled row
		// showed before.
		holder.checkBox.setTag(stadium);
		
		if(stadium.getRegion()==null){
			holder.address.setText(stadium.getAddress());
		}else{
			holder.address.setText(stadium.getRegion().getName() +"·"+ stadium.getAddress());
		}
		
		// A latitude or longitude of exactly zero counts as unknown, and the distance is left
		// blank.
		if(stadium.getLat()==0||stadium.getLng()==0){
			holder.distance.setText("");
		}else{
			holder.distance.setText("距离： " + StringUtils.getDistanceKm(stadium.getLat(), stadium.getLng()));
		}
		
		
		// Restores this stadium's checked state from the selection. The resulting callback does
		// not add duplicates, and it removes nothing that is not already in the lists.
		holder.checkBox.setChecked(selectedIds.contains((Integer)stadium.getId()));
		holder.touch.setOnClickListener(new CheckToggleListener(this, holder));
		// One to three types fill that many labels in order. All three labels are first hidden, so
		// a recycled row shows no stale types.
		if(stadium.getTypes()!=null&&stadium.getTypes().size()!=0){
			holder.typeList.setVisibility(View.VISIBLE);
			holder.type1.setVisibility(View.GONE);
			holder.type2.setVisibility(View.GONE);
			holder.type3.setVisibility(View.GONE);
			switch(stadium.getTypes().size())
			{
				case 1:
					holder.type1.setText(stadium.getTypes().get(0).getName());
					holder.type1.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.type1.setText(stadium.getTypes().get(0).getName());
					holder.type2.setText(stadium.getTypes().get(1).getName());
					holder.type2.setVisibility(View.VISIBLE);
					holder.type1.setVisibility(View.VISIBLE);
					break;
				case 3:
					holder.type1.setText(stadium.getTypes().get(0).getName());
					holder.type2.setText(stadium.getTypes().get(1).getName());
					holder.type3.setText(stadium.getTypes().get(2).getName());
					holder.type1.setVisibility(View.VISIBLE);
					holder.type2.setVisibility(View.VISIBLE);
					holder.type3.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}else{
			holder.typeList.setVisibility(View.GONE);
		}
		return convertView;
	} 

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The tag is the stadium set during binding.
		Stadium s = (Stadium) buttonView.getTag();
		Integer id = s.getId();
		String name = s.getName();
		if (isChecked) {
			// The contains check keeps a repeated check event from adding the stadium twice.
			if (!selectedIds.contains(id)) {
				selectedIds.add(id);
				selectedNames.add(name);
				selectedItems.add(s);
			}
		} else {
			selectedItems.remove(s);
			// id is an Integer, so this calls remove(Object) and removes by value. A plain int
			// would remove by index instead.
			selectedIds.remove(id);
			selectedNames.remove(name);
		}
		
		// Zero selections give the dark background, and any selection gives red. With two picks,
		// for example, the text reads "下一步(已选择2家)".
		if(getSelectedIds().size() == 0){
			nextButton.setBackgroundResource(R.drawable.background_activity_status_dark);
		}else{
			nextButton.setBackgroundResource(R.drawable.background_activity_status_red);
		}
		nextButton.setText(String.format("下一步(已选择%d家)", getSelectedIds().size()));
	}
}
