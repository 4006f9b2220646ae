package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Only shows a short toast. The popup opened by the click stays visible with its previous
 * contents.
 */
class RegionLoadErrorListener implements w {

    final RegionItemClickListener clickListener;

    RegionLoadErrorListener(RegionItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(ac error) {
        Toast.makeText(clickListener.adapter.context, "获取地区列表失败！", Toast.LENGTH_SHORT).show();
    }
}
