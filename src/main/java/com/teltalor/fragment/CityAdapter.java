/*
 * Lists City rows for a city picker. Each name is shown with every 市 character removed, and the
 * selection icon is hidden on every row. Each bound row gets a new CityClickListener holding that
 * row's city and stripped name, and that listener records the choice through the owning
 * CitySearchFragment.
 */
package com.teltalor.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.City;

import java.util.List;

class CityAdapter extends BaseAdapter {
    final CitySearchFragment owner;

    Context context;
    private LayoutInflater inflater;
    private List<City> cities;

    public CityAdapter(CitySearchFragment owner, Context context, List data) {
        this.owner = owner;

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cities = data;
    }

    @Override
    public int getCount() {
        return cities.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        CityViewHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (v == null) {
            v = inflater.inflate(R.layout.city_item, parent, false);
            holder = new CityViewHolder(this);
            holder.nameView = (TextView)v.findViewById(R.id.text);
            holder.selectedIcon = (ImageView)v.findViewById(R.id.current);
            v.setTag(holder);
        } else {
            holder = (CityViewHolder)v.getTag();
        }
        holder.selectedIcon.setVisibility(View.GONE);

        // Drops the listener a recycled row got for its previous position before attaching one for
        // this position's city.
        v.setOnClickListener(null);

        City city = cities.get(position);
        // Every 市 is removed, not just a trailing one. The stripped name is also the one the click
        // listener shows and saves.
        String cityName = city.getName().replaceAll("市", "");
        holder.nameView.setText(cityName);
        View.OnClickListener clickListener = new CityClickListener(this, cityName, city);
        v.setOnClickListener(clickListener);
        return v;
    }
}
