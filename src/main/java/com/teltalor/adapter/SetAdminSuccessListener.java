package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.x;
import com.teltalor.event.Shell;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class SetAdminSuccessListener implements x<ArrayList<Integer>> {
    final MemberMenuItemClickListener parent;

    SetAdminSuccessListener(final MemberMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
	public void a(ArrayList<Integer> response) {
        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new Shell());
	}
}
