/*
 * Adapter for one level of the region picker: each row shows a region name and gets a
 * RegionItemClickListener. That listener either loads the next level into one of the CityPicker's
 * popups or, at the last level, commits the choice. The listener and its load callbacks reach the
 * picker, its popups and selectedIndex through this adapter.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Region;
import com.teltalor.view.popup.CityPicker;

import java.util.ArrayList;

public class RegionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Region> regions;
    /**
     * Index of the popup that receives the children of a clicked region; when it equals the number
     * of popups, the clicked region is final.
     */
    int selectedIndex;
    Context context;
    CityPicker pickerDialog;

    public RegionAdapter(Context context, ArrayList<Region> regions,
                         CityPicker pickerDialog, int index) {
        this.regions = regions;
        this.context = context;
        this.pickerDialog = pickerDialog;
        this.selectedIndex = index;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    /**
     * Rows are bound straight from regions by position, so getItem and getItemId play no part in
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

        RegionViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.region_item, null);
            holder = new RegionViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (RegionViewHolder) convertView.getTag();
        }

        Region region = regions.get(position);
        holder.nameView.setText(region.getName());
        holder.nameView.setTag(region);

        // The listener is replaced on each bind, so a recycled row acts on the region it shows
        // now.
        holder.nameView.setOnClickListener(new RegionItemClickListener(this, region));
        return convertView;
    }
}
