/*
 * Backs a fixed nine-cell grid for a third set of sport ids, with the checked state held in
 * selectedIds. Each getView call loads the sport from DataManager by its hard-coded id and stores
 * it as the label's tag. On a position's first bind it checks any sport that also appears in
 * checkins. onClick toggles a label and mirrors the change in selectedIds. getSelectedIds returns
 * that same list to callers.
 */
package com.teltalor.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Sport;

import java.util.ArrayList;
import java.util.Locale;

public class SportTypeAdapterC extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private DataManager dao;
	private LayoutInflater inflater;
	private ArrayList<Sport> checkins;
	/**
	 * Ids of checked sports; the contains check before each add keeps each id unique.
	 */
	private ArrayList<Integer> selectedIds=new ArrayList<Integer>();
	/**
	 * Display order of sport ids; index n maps position n to a DataManager sport, and the length
	 * is the item count.
	 */
	private int[] sportTypeIds = new int[] { 3, 11, 12, 13, 14, 15, 16, 17, 18 };
	/**
	 * Per-position flag so checkins pre-check each position only once, leaving the user's later
	 * changes intact.
	 */
	private boolean[] seeded = new boolean[sportTypeIds.length];

	public ArrayList<Integer> getSelectedIds() {
		return selectedIds;
	}


	public SportTypeAdapterC(Context context){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.dao=DataManager.getInstance();
	}
	
	public SportTypeAdapterC(Context context,ArrayList<Sport> checkins){
		this.context=context;
		this.checkins=checkins;
		this.inflater=LayoutInflater.from(context);
		this.dao=DataManager.getInstance();
	}
	
	@Override
	public int getCount() {
		return this.sportTypeIds.length;
	}

	@Override
	public Object getItem(int index) {
		// No item objects are provided; each cell's data is fetched in getView.
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		SportTypeViewHolderC holder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.activity_sport_type,null);
			holder = new SportTypeViewHolderC(this);

			holder.label = (CheckedTextView) convertView.findViewById(R.id.sport_type);
			holder.label.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (SportTypeViewHolderC) convertView.getTag();
		}
		
		com.teltalor.dao.Sport sport = this.dao.getSport(sportTypeIds[index]);
		holder.label.setText(sport.getName());
		// onClick reads this tag back as a com.teltalor.dao.Sport.
		holder.label.setTag(sport);
		
		// Example: checkins holding id 13 makes position 3 add 13 on its first bind; scrolling
		// back to it later does not add it again.
		if(checkins!=null && !seeded[index]){
			seeded[index]=true;
			for(Sport s:checkins)
			{
				if(s.getId()==sport.getId()){
					// Position 0 is pre-checked only while nothing is selected yet. Other matching
					// positions are checked on their first bind. contains() keeps ids unique.
					if(index==0&selectedIds.size()==0){
						Integer sportId = Long.valueOf(sport.getId()).intValue();
						holder.label.setChecked(true);
						if(!selectedIds.contains(sportId))
							selectedIds.add(sportId);
					}
					else if(index!=0)
					{
						Integer sportId = Long.valueOf(sport.getId()).intValue();
						holder.label.setChecked(true);
						if(!selectedIds.contains(sportId))
							selectedIds.add(sportId);
					}
				}
			}
		}
		
		// Reset on every bind so a recycled view does not keep the checked state of the position
		// it showed before.
		holder.label.setChecked(selectedIds.contains(Long.valueOf(sport.getId()).intValue()));
		String code = sport.getCode();
		if (code != null) {
			// Builds a drawable name from the sport code and resolves it at runtime; a missing
			// drawable gives id 0, which means no top drawable.
			int drawableId = this.context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", code),
					"drawable", this.context.getPackageName());
			holder.label.setCompoundDrawablesWithIntrinsicBounds(0, drawableId,
					0, 0);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		com.teltalor.dao.Sport sport=(com.teltalor.dao.Sport) v.getTag();
		// Narrowed from long to int so the Integer matches the values in selectedIds.
		Integer sportId = Long.valueOf(sport.getId()).intValue();
		
		CheckedTextView ctv=(CheckedTextView) v;
		
		ctv.toggle();
		if(ctv.isChecked()){
			if(!selectedIds.contains(sportId))
				selectedIds.add(sportId);
		}
			
		else{
			// Removes the value sportId; because the argument is an Integer, the index overload of
			// remove is not used.
			selectedIds.remove(sportId);
		}
	}
}
