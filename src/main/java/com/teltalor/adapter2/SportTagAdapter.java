/*
 * Shows two fixed sports as checkable tags and tracks the checked ids in selectedSportIds, which
 * getSelectedSportIds returns directly. The constructor that takes a list of model Sports
 * pre-checks tags whose ids appear in that list, once per position, on that position's first bind.
 * The adapter is itself the click listener of every tag. On a click it reads the Sport stored as
 * the view's tag, toggles the check, and adds or removes the id.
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
import com.teltalor.dao.Sport;

import java.util.ArrayList;
import java.util.Locale;

public class SportTagAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	private DataManager dataManager;
	private ArrayList<com.teltalor.model.Sport> sports;
	private int sportIds[] = { 28, 0 };
	/**
	 * One flag per position, so pre-checking from the sports list happens only on a position's
	 * first bind and does not overwrite later user changes.
	 */
	private boolean[] seeded = new boolean[sportIds.length];

	private ArrayList<Integer> selectedSportIds = new ArrayList<Integer>();

	public ArrayList<Integer> getSelectedSportIds() {
		return selectedSportIds;
	}

	public SportTagAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		dataManager = DataManager.getInstance();

	}

	public SportTagAdapter(Context context, ArrayList<com.teltalor.model.Sport> sports) {
		this.context = context;
		this.sports = sports;
		inflater = LayoutInflater.from(context);
		dataManager = DataManager.getInstance();

	}

	@Override
	public int getCount() {
		return sportIds.length;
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

		View view = convertView;
		SportTagViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new SportTagViewHolder(this);
			holder.sportTypeView = (CheckedTextView) view.findViewById(R.id.sport_type);
	
			holder.sportTypeView.setOnClickListener(this);
			
			view.setTag(holder);
		} else {
			holder = (SportTagViewHolder) view.getTag();
		}
		Sport sport = dataManager.getSport(sportIds[position]);
		holder.sportTypeView.setText(sport.getName());
		holder.sportTypeView.setTag(sport);
		// Position 0 is pre-checked only if nothing is selected yet, so bind order matters. With
		// both ids in the list, binding position 0 first checks both; binding position 1 first
		// leaves position 0 unchecked.
		if (sports != null && !seeded[position]) {
			seeded[position] = true;
			for (com.teltalor.model.Sport sport2 : sports) {
				if(sport2.getId() ==sport.getId()){
					if(position == 0 && selectedSportIds.size() == 0){
						Integer sportId = Long.valueOf(sport.getId()).intValue();
						holder.sportTypeView.setChecked(true);
						if (!selectedSportIds.contains(sportId)) {
							selectedSportIds.add(sportId);
						} 
					}else if(position != 0){
						Integer sportId = Long.valueOf(sport.getId()).intValue();
						holder.sportTypeView.setChecked(true);
						if (!selectedSportIds.contains(sportId)) {
							selectedSportIds.add(sportId);
						} 
						
					}
				}
			}
		}
		// The checked state always comes from selectedSportIds, so a recycled tag shows its own
		// sport's state. The ids are stored as Integer, so contains needs the int-converted id.
		holder.sportTypeView.setChecked(selectedSportIds.contains(Long.valueOf(sport.getId()).intValue()));
		String code = sport.getCode();
		if (code != null) {
			int iconId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", code),
					"drawable", context.getPackageName());
			holder.sportTypeView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);

		}

		return view;
	}

	@Override
	public void onClick(View v) {
		Sport sport = (Sport) v.getTag();
		Integer sportId = Long.valueOf(sport.getId()).intValue();
		CheckedTextView sportTypeView = (CheckedTextView) v;
		sportTypeView.toggle();
		if (sportTypeView.isChecked()) {
			if (!selectedSportIds.contains(sportId)) {
				selectedSportIds.add(sportId);
			}
		} else {
			// sportId is an Integer, so this calls remove(Object) and drops the id itself, not the
			// element at that index.
			selectedSportIds.remove(sportId);
		}
	}

}
