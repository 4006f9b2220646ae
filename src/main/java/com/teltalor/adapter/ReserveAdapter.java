/*
 * Lists reservation codes with their status text, one Captcha per row, reusing rows through
 * ReserveViewHolder. Rows whose status text equals one fixed value are drawn in red, and all
 * others in grey.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Captcha;

import java.util.ArrayList;

public class ReserveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    private ArrayList<Captcha> reservations;

    public ReserveAdapter(Context context, ArrayList<Captcha> reservations) {
        this.inflater = LayoutInflater.from(context);
        this.reservations = reservations;
    }

    @Override
    public int getCount() {
        return reservations.size();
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
        ReserveViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout params of reserve_item are not applied.
            convertView = inflater.inflate(R.layout.reserve_item, null);
            holder = new ReserveViewHolder(this);
            holder.captchaView = (TextView) convertView.findViewById(R.id.txt_captcha);
            holder.statusView = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            holder = (ReserveViewHolder) convertView.getTag();
        }
        holder.captchaView.setText(reservations.get(position).getCaptcha());
        // Highlight entries that are still unused
        if ("待消费".equals(reservations.get(position).getShowStatusTxt())) {
            // Both views get a color on every bind, because a recycled row keeps the last color
            // set. The literal's equals is used, so a null status falls through to grey.
            holder.statusView.setTextColor(Color.parseColor("#FF0000"));
            holder.captchaView.setTextColor(Color.parseColor("#FF0000"));
        } else {
            holder.statusView.setTextColor(Color.parseColor("#535353"));
            holder.captchaView.setTextColor(Color.parseColor("#535353"));

        }
        holder.statusView.setText(reservations.get(position).getShowStatusTxt());

        return convertView;
    }
}
