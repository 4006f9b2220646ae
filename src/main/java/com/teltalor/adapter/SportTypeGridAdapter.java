/*
 * Shows a grid of 12 fixed sport types; each cell shows the icon and name of a sport loaded from
 * DataManager by id. Cell clicks go to SportTypeItemClickListener, which uses mode to choose
 * between returning the sport to the calling activity and offering to create a group for it. The
 * constructor also collects DataManager groups whose getOwnerId is 2.
 */
package com.teltalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Sport;
import com.teltalor.dao.user.Group;
import com.teltalor.model.User;

import java.util.ArrayList;
import java.util.Locale;

public class SportTypeGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Group> joinedGroups = new ArrayList<>();
	private DataManager sportDao;
	/**
	 * The table order is the display order: position 0 is sport 9 and position 11 is sport 12;
	 * getCount is its length.
	 */
	private int[] sportTypeIds = new int[]{9,7,1,2,10,6,4,8,5,3,11,12};//包含的运动类型id
	private ArrayList<User> regionList;
	/**
	 * Read by SportTypeItemClickListener: a non-zero value returns the chosen sport as the result,
	 * and zero starts group creation.
	 */
	int mode;
	BaseActivity activity;
	
	public SportTypeGridAdapter(BaseActivity activity, int mode, ArrayList<User> regionList){
		
		this.activity = activity;
        inflater = LayoutInflater.from(activity);
		
		this.mode = mode;
		this.regionList = regionList;
		sportDao = DataManager.getInstance();

        for(Group group : sportDao.getGroups()){
            if(group.getOwnerId() == 2){
                joinedGroups.add(group);
            }
        }
	}

	@Override
	public int getCount() {
		return sportTypeIds.length;
	}

	/**
	 * Cells are bound from sportTypeIds by position, so getItem and getItemId are not used for
	 * binding.
	 */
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
		
		SportTypeViewHolder3 holder;
		if (convertView == null) {
            convertView = inflater.inflate(R.layout.gridview_item, null);
            holder = new SportTypeViewHolder3(this);
			holder.sportName = (TextView) convertView.findViewById(R.id.sportName);
			holder.sportIcon = (ImageView) convertView.findViewById(R.id.sportIcon);
			holder.turnLayout = (RelativeLayout) convertView.findViewById(R.id.turn);
            holder.createdIcon = (ImageView) convertView.findViewById(R.id.created);
			convertView.setTag(holder);
		} else {
			holder = (SportTypeViewHolder3) convertView.getTag();
		}

		// getSport's result is used without a null check, so each id in sportTypeIds must exist in
		// DataManager.
		Sport sport = sportDao.getSport(sportTypeIds[position]);
		if (mode != 0) {
            String code = sport.getCode();
            if (code != null) {
                // A code "x" looks up drawable sport_x_click2; a missing drawable gives id 0,
                // which leaves the icon with no background.
                int ret = activity.getResources().getIdentifier(
                        String.format(Locale.US, "sport_%s_click2", code),
                        "drawable",activity.getPackageName());
                holder.sportIcon.setBackgroundResource(ret);
            }
            // Enabling the cell and clearing its background resets any state a recycled cell
            // carried.
            holder.turnLayout.setEnabled(true);
            holder.turnLayout.setBackgroundResource(0);
		} else {
			String code = sport.getCode();
			if (code != null) {
				int ret = activity.getResources().getIdentifier(
						String.format(Locale.US, "sport_%s_click2", code),
						"drawable", activity.getPackageName());
				holder.sportIcon.setBackgroundResource(ret);
			}
            holder.turnLayout.setEnabled(true);
            holder.turnLayout.setBackgroundResource(0);
        }
        holder.sportName.setText(sport.getName());
		// A new listener on each bind keeps a recycled cell tied to the sport it now shows.
		holder.turnLayout.setOnClickListener(new SportTypeItemClickListener(this, sport));
		return convertView;
	}
}
