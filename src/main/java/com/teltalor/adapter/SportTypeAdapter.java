/*
 * Lists the sport types a user can pick, leaving out those already in the given sports list and
 * ending with an "other" entry. Each row is a CheckedTextView showing the sport's name, topped
 * with a drawable looked up by the sport's code. Tapping a row goes through
 * SportTypeClickListener, which returns the choice to the hosting activity and closes it.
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
import com.teltalor.dao.Sport;

import java.util.ArrayList;
import java.util.Locale;

public class SportTypeAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<com.teltalor.model.Sport> sports;
    private int initialSportId;
    private int selectedSportId;
    private LayoutInflater inflater;
    private DataManager dao;
    Context context;
    private boolean hasSelection = false;

    private ArrayList<Integer> availableSportIds = new ArrayList<>();
    /**
     * Candidate ids 1 to 28; 29 is appended separately as the "other" entry.
     */
    private int[] sportIds = new int[]{1, 2, 3, 4, 5, 6, 7,8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,20, 21, 22, 23, 24, 25, 26,27,28};

    public SportTypeAdapter(Context context, int initialSportId, ArrayList<com.teltalor.model.Sport> sports) {
        this.context = context;
        this.sports = sports;
        this.initialSportId = initialSportId;
        inflater = LayoutInflater.from(context);
        dao = DataManager.getInstance();
        // Keeps each candidate id that matches no id in sports. If sports holds ids 2 and 5, the
        // list becomes 1, 3, 4, 6 to 28, then 29: 27 entries in all.
        for (int i = 0; i < sportIds.length; i++) {
            hasSelection = false;
            for (int j = 0; j < sports.size(); j++)
                if (sportIds[i] == sports.get(j).getId()) {
                    hasSelection = true;
                    break;
                }
            if (!hasSelection)
                availableSportIds.add(sportIds[i]);
        }
        availableSportIds.add(29);
    }

    @Override
    public int getCount() {
        return availableSportIds.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SportTypeViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_sport_type, null);
            holder = new SportTypeViewHolder(this);
            holder.label = (CheckedTextView) view.findViewById(R.id.sport_type);
            holder.label.setOnClickListener(this);
            view.setTag(holder);
        } else {
            holder = (SportTypeViewHolder) view.getTag();
        }
        Sport sport;
        // Id 29 has no DAO lookup. It becomes a Sport with id 0 and code "other", so it shows as
        // checked when initialSportId is 0.
        if (availableSportIds.get(i) == 29) {
            sport = new Sport(0L,"其他","other");
        } else {
            sport = dao.getSport(availableSportIds.get(i));
        }
        holder.label.setText(sport.getName());
        holder.label.setTag(sport);
        if (sport.getId() == initialSportId)
            holder.label.setChecked(true);
        String sportCode = sport.getCode();
        if (sportCode != null) {
            // Builds a name such as "sport_other_selector"; Locale.US keeps the formatting
            // independent of the device locale. getIdentifier returns 0 when no such drawable
            // exists, which sets no top drawable.
            int res = context.getResources().getIdentifier(String.format(Locale.US, "sport_%s_selector", sportCode), "drawable", context.getPackageName());
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        }
        // Set on each bind, so the listener holds the sport this recycled row now shows.
        holder.label.setOnClickListener(new SportTypeClickListener(this, sport));
        return view;
    }

    @Override
    public void onClick(View view) {
        int sportId = Long.valueOf(((Sport) view.getTag()).getId()).intValue();
        CheckedTextView check = (CheckedTextView) view;
        check.toggle();
        if (check.isChecked()) {
            selectedSportId = sportId;
        } else
            selectedSportId = 0;
    }
}
