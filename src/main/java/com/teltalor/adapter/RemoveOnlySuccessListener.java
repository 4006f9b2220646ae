package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.x;
import com.teltalor.event.Shell;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

class RemoveOnlySuccessListener implements x<ArrayList<Integer>> {
    final RemoveOnlyMenuItemClickListener parent;

    RemoveOnlySuccessListener(final RemoveOnlyMenuItemClickListener listener) {
        this.parent = listener;
    }
    
    @Override
	public void a(ArrayList<Integer> response) {
        Toast.makeText(parent.parent.adapter.context, "", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new Shell());
	}
}
