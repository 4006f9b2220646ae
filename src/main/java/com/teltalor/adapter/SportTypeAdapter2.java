/*
 * Shows one checkable tile per sport. Each model Sport is looked up in DataManager by id, and the
 * dao Sport found there supplies the name, code and id used on screen. checkedId decides which
 * tile starts checked. Each bind puts a SportSelectListener on the tile, and that listener
 * finishes the activity with the chosen sport.
 */
package com.teltalor.adapter;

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

public class SportTypeAdapter2 extends BaseAdapter implements View.OnClickListener {

	Context context;
	private LayoutInflater inflater;
	private DataManager sportDao;
	private int selectedId;
	private ArrayList<Sport> sports;
	private int checkedId;

	public SportTypeAdapter2(Context context, int checkedId,ArrayList<Sport> sports) {
		this.context = context;
		this.sports = sports;
		this.checkedId = checkedId;
		this.inflater = LayoutInflater.from(context);
		sportDao = DataManager.getInstance();
	}

	public int getCount() {
		return sports.size();
	}

	public Object getItem(int i) {
		return sports.get(i);
	}

	public long getItemId(int i) {
		return 0L;
	}

	/**
	 * The holder and its CheckedTextView are created once per inflated row and reused through the
	 * view's tag.
	 */
	public View getView(int i, View view, ViewGroup parent) {
		SportTypeViewHolder2 holder;
		if (view == null) {
			view = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new SportTypeViewHolder2(this);
			holder.nameView = (CheckedTextView) view
					.findViewById(R.id.sport_type);

			holder.nameView.setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (SportTypeViewHolder2) view.getTag();
		}
		// Takes the name, code and id from the DataManager record, not from the list item, so a
		// sport missing there fails on the next line.
		com.teltalor.dao.Sport sport = sportDao.getSport(sports.get(i).getId());
		holder.nameView.setText(sport.getName());
		holder.nameView.setTag(sport);
		// The long id is compared with the int checkedId after widening, so only an exact id match
		// is checked.
		holder.nameView.setChecked(sport.getId() == checkedId);

		String code = sport.getCode();
		// The icon is found by name, for example code "abc" looks for drawable
		// "sport_abc_selector". getIdentifier returns 0 when no such drawable exists, and 0 here
		// sets no top icon.
		if (code != null) {
			int icon = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", code),
					"drawable", context.getPackageName());
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0,
					icon, 0, 0);
		}

		// This replaces the adapter listener set when the row was inflated, so a tap goes to
		// SportSelectListener.
		holder.nameView.setOnClickListener(new SportSelectListener(this, sport));
		
		return view;
	}

	@Override
	public void onClick(View sportCheckItme) {
		// The tag is the dao Sport stored by getView. Toggling sets selectedId to that sport's id,
		// or to 0 when the tile ends up unchecked.
		com.teltalor.dao.Sport sport = (com.teltalor.dao.Sport) sportCheckItme.getTag();
		int sportId = Long.valueOf(sport.getId()).intValue();
		CheckedTextView sportCheckedItem = (CheckedTextView) sportCheckItme;
		sportCheckedItem.toggle();
		if (sportCheckedItem.isChecked()) {
			selectedId = sportId;
		} else {
			selectedId = 0;
		}
	}
}
