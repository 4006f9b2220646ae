/*
 * Backs a sticky-header city picker. Row 0 shows the GPS-located city, the next rows show a fixed
 * hot-city list, and the remaining rows show the supplied cities, grouped under the first letter
 * of each city's category. Which row gets the flag icon depends on the stored location id and
 * status from the shared DataManager. Taps go to CityClickListener and LocateClickListener, which
 * write back to the same preferences and close the Activity.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.City;
import com.teltalor.dao.DataManager;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class CityListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private LayoutInflater inflater;
    private List<City> cities;
    /**
     * These fill rows 1 through 9, and their ids are compared with the stored location id to place
     * the flag.
     */
    private List<City> hotCities = new ArrayList<City>(Arrays.asList(
            new City(34L, "北京"),
            new City(107L, "上海"),
            new City(232L, "广州"),
            new City(234L, "深圳"),
            new City(122L, "杭州"),
            new City(109L, "南京"),
            new City(35L, "天津"),
            new City(204L, "武汉"),
            new City(270L, "重庆"))
    );


    /**
     * An identity map built from the list size, so label i always belongs to cities.get(i).
     */
    private int[] sectionIndexes;
    /**
     * Holds the upper-cased first character of each city's category, parallel to cities. Every
     * category must be non-empty, because substring(0, 1) throws otherwise.
     */
    private String[] sectionLabels;
    /**
     * Holds the distinct labels in sorted String order, and a label's index here is its section
     * number.
     */
    private List<String> sectionTitles = new ArrayList<String>();
    /**
     * Package-visible so the click listeners can show toasts and finish it; it must be an
     * Activity.
     */
    Context context;
    final DataManager cityPreferences;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
        // The indexes must be built first, because buildSectionLabels sizes its array from
        // sectionIndexes.
        this.sectionIndexes = buildSectionIndexes();
        this.sectionLabels = buildSectionLabels();
        cityPreferences = DataManager.getInstance();
    }

    @Override
    public int getCount() {
        // Example: 50 cities give 1 located row + 9 hot rows + 50 = 60 rows.
        return hotCities.size() + 1 + cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return getSectionTitles();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_item, parent, false);
            holder = new CityViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.text);
            holder.flagView = (ImageView) convertView.findViewById(R.id.current);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Recycled state is reset first, so a reused view never keeps another row's flag or click
        // handler.
        holder.flagView.setVisibility(View.GONE);
        convertView.setOnClickListener(null);
        if (position == 0) {
            // First row shows the located city
            switch (cityPreferences.getLocStatus()) {
                // Status 1 shows the GPS name with no click handler, so the row cannot be chosen.
                case 1:
                    holder.nameView.setText(cityPreferences.getGpsName());
                    holder.flagView.setVisibility(View.GONE);
                    break;
                // Status 2 lets a tap choose the GPS city. A GPS id of zero shows the failure text
                // instead, and LocateClickListener then only toasts.
                case 2:
                    if (cityPreferences.getGpsId() != 0) {
                        holder.nameView.setText(cityPreferences.getGpsName());
                    } else
                        holder.nameView.setText("定位失败");
                    convertView.setOnClickListener(new LocateClickListener(this));
                    break;
                default:
                    holder.nameView.setText("定位失败");
                    break;
            }

        } else if (position < hotCities.size() + 1) {
            // Stored ids 10 and 33 are remapped to 107 and 34 only for hot rows, so a saved id of
            // 10 flags the hot entry with id 107. The full list below compares the raw id.
            int currentId = cityPreferences.getLocId();
            switch (currentId) {
                case 10:
                    currentId = 107;
                    break;
                case 33:
                    currentId = 34;
                    break;
                default:
                    break;
            }
            City city = hotCities.get(position - 1);
            // Show corrected names for misspelled cities
            if ("宠庆市".equals(city.getName())) {
                holder.nameView.setText("重庆市");
            } else if ("下门市".equals(city.getName())) {
                holder.nameView.setText("厦门市");
            } else if ("场沙市".equals(city.getName())) {
                holder.nameView.setText("长沙市");
            } else {
                holder.nameView.setText(city.getName());
            }
            if (cityPreferences.getLocStatus() != 1 && currentId == city.getId()) {
                holder.flagView.setVisibility(View.VISIBLE);
            }
            convertView.setOnClickListener(new CityClickListener(this, city));

        } else {
            // Example: position 12 reads cities.get(12 - 1 - 9), which is cities.get(2).
            City city = cities.get(position - 1 - hotCities.size());
            if ("宠庆市".equals(city.getName())) {
                holder.nameView.setText("重庆市");
            } else if ("下门市".equals(city.getName())) {
                holder.nameView.setText("厦门市");
            } else if ("场沙市".equals(city.getName())) {
                holder.nameView.setText("长沙市");
            } else {
                holder.nameView.setText(city.getName());
            }
            int currentId = cityPreferences.getLocId();
            if (cityPreferences.getLocStatus() != 1 && currentId == city.getId()) {
                holder.flagView.setVisibility(View.VISIBLE);
            }
            convertView.setOnClickListener(new CityClickListener(this, city));

        }
        return convertView;
    }

    private int[] buildSectionIndexes() {
        int[] indexes = new int[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            indexes[i] = i;
        }
        return indexes;
    }

    private String[] buildSectionLabels() {
        String[] sectionLabels = new String[sectionIndexes.length];
        TreeSet<String> set = new TreeSet<String>();
        for (int i = 0; i < sectionIndexes.length; ++i) {
            // Example: the categories "beijing", "Baoding" and "chengdu" give the labels B, B, C
            // and the titles [B, C].
            sectionLabels[i] = cities.get(sectionIndexes[i]).getCategory().substring(0, 1).toUpperCase();
            set.add(sectionLabels[i]);
        }
        sectionTitles.addAll(set);
        return sectionLabels;
    }

    // Header ids: 0 for the located city, 1 for hot cities, then one per letter section
    @Override
    public long getHeaderId(int i) {
        if (i == 0) {
            return 0;
        } else if (i < hotCities.size() + 1) {
            return 1;
        }
        // Adding 2 keeps letter sections apart from header ids 0 and 1. Example: a row whose label
        // is title index 1 gets header id 3.
        return getSectionForPosition(i) + 2;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = inflater.inflate(R.layout.city_header, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        // Row 0 and the hot rows get fixed titles. Every other row shows its own letter from
        // sectionLabels.
        if (i == 0) {
            textView.setText("定位城市");
        } else if (i < hotCities.size() + 1) {
            textView.setText("热门城市");
        } else
            textView.setText(sectionLabels[i - 1 - hotCities.size()]);
        return view;
    }

    public String[] getSectionTitles() {
        return sectionTitles.toArray(new String[sectionTitles.size()]);
    }

    @Override
    public int getSectionForPosition(int position) {
        // A linear scan over the titles. It is valid only for positions past the hot rows, since a
        // smaller position gives a negative label index. It falls back to section 0 when no title
        // matches.
        for (int i = 0; i < sectionTitles.size(); ++i) {
            if (sectionTitles.get(i).equals(sectionLabels[position - 1 - hotCities.size()])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getPositionForSection(int i) {
        // Returns the first row carrying title i, shifted past the 10 fixed rows. Example: the
        // first C at cities index 5 is row 15. An unmatched title returns row 0.
        for (int j = 0; j < sectionLabels.length; ++j) {
            if (sectionLabels[j].equals(sectionTitles.get(i))) {
                return j + 1 + hotCities.size();
            }
        }
        return 0;
    }
}
