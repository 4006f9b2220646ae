/*
 * Error side of the child-region request: it shows a short toast through the adapter's context and
 * leaves the picker's selection and popups unchanged.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegionLoadErrorListener implements Response.ErrorListener {

    final RegionItemClickListener clickListener;

    RegionLoadErrorListener(RegionItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(clickListener.adapter.context, "获取地区列表失败！", Toast.LENGTH_SHORT).show();
    }
}
