/*
 * Adapter that renders each string of a fixed array as one row of the drop-down list. It paints
 * the row at selectedIndex with the blue background and light text, and every other row white with
 * black text.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalor.R;

class ListAdapter extends BaseAdapter {
	private final ListDownPopupWindow owner;
	private final LayoutInflater inflater;
    private final String[] items;
    private int selectedIndex;
 
    public ListAdapter(ListDownPopupWindow popup, Context context, String[] items, int selectedIndex) {
    	owner = popup;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedIndex = selectedIndex;
    }
 
    @Override
    public int getCount() {
        return items.length;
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
        View view=convertView;
        // When ListView supplies a recycled row it is reused; only fresh rows are inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.list_down_popup_window_item, null);
        }
        TextView tv=(TextView) view.findViewById(R.id.tv_text);
 
        tv.setText(items[position]);
        // Both branches set the text colour and the background because a recycled view may still
        // carry the other state. A selectedIndex of -1 or one past the end highlights no row.
        if(position == selectedIndex) {
        	tv.setTextColor(Color.parseColor("#f0f0f0"));
        	view.setBackgroundResource(R.drawable.background_rectangle_blue);
        } else {
        	view.setBackgroundResource(R.drawable.button_rectangle_white);
        	tv.setTextColor(Color.parseColor("#000000"));
        }
 
        return view;
    }
}
