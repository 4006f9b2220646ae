/*
 * Shows a string list in a focusable, outside-touchable popup over a translucent dark background
 * and hands item clicks back to the caller. ListAdapter draws the rows and marks the selected
 * index. ListDismissListener on the root view closes the popup when a click reaches that view.
 * onItemClick forwards to the caller's listener first and only then dismisses, so the listener
 * runs while the popup is still showing.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

/**
 * Drop-down list popup; the selected item is highlighted.
 */
public class ListDownPopupWindow extends PopupWindow implements OnItemClickListener{
	
	private Context context;
    private OnItemClickListener itemListener;
 
    public ListDownPopupWindow(Context context,String[] items,
                               OnItemClickListener listener, int selectedIndex,
                               /* 2: 65% of screen width, otherwise full width */ int type) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
        this.itemListener = listener;
        // 获取自定义布局文件list_down_popup_window.xml的视图
        View customView = inflater.inflate(R.layout.list_down_popup_window, null,
                false);
        setContentView(customView);
        // A click that reaches the root layout dismisses the popup without calling the caller's
        // item listener.
        customView.setOnClickListener(new ListDismissListener(this));
        ListView mListView = (ListView) customView.findViewById(R.id.lv_popup);
        ListAdapter adapter = new ListAdapter(this, context, items, selectedIndex);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
         /* 设置弹出窗口特征 */
        
        if(type == 2 /* HALF */) {
        	/* 设置视图的大小 */
            this.setWidth((int)(DataManager.getInstance().getScreenWidth() * 0.65));
        } else {
        	/* 设置视图的大小 */
            this.setWidth(LayoutParams.MATCH_PARENT);
        }
        // The width set just above comes from type: for type 2 it is 65% of DataManager's screen
        // width, truncated to int, so 1080 px gives 702, and any other type fills the parent. The
        // height always wraps the list.
        this.setHeight(LayoutParams.WRAP_CONTENT);
        
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
 
        // 实例化一个ColorDrawable颜色为半透明 设置背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
 
        // 允许触摸弹出窗体外部
        this.setOutsideTouchable(true);

    }
 
    /**
     * The caller's listener is called unconditionally, so a null listener passed to the
     * constructor fails here on the first item tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemListener.onItemClick(parent, view, position, id);
        this.dismiss();
    }
	
}
