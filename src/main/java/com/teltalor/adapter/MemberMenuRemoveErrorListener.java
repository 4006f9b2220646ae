package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

class MemberMenuRemoveErrorListener implements w {
    final MemberMenuItemClickListener parent;

    MemberMenuRemoveErrorListener(final MemberMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
    public void a(ac e) {
        commonErrorListener(e);
    }

    /**
     * 请求失败时显示提示
     */
    private void commonErrorListener(ac e) {
        m networkResponse = e.a;
    	if (networkResponse != null) {
	    	if (networkResponse.a == 404) {
    	        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
	    	} else {
    	        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
	    	}
             
    	} else {
	        Toast.makeText(parent.parent.adapter.context, "无法连接服务器", Toast.LENGTH_SHORT).show();
    	}
    }
}
