/*
 * Stand-in for the short name of rockerhieu's emoji panel fragment, which no registry serves: a
 * grid of Unicode emoji (U+1F600 to U+1F64F) ending in a delete key. A tap types into the EditText
 * that the host activity, an f, gives.
 */
package com.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class h extends Fragment implements AdapterView.OnItemClickListener {

    private static final String DELETE = "\u232B";

    private final List<String> keys = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        keys.clear();
        // This is only the Emoticons block, on one page; the library shows several category pages
        // under tabs.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            keys.add(new String(Character.toChars(codePoint)));
        }
        keys.add(DELETE);
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, keys));
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(getActivity() instanceof f)) {
            return;
        }
        EditText input = ((f) getActivity()).k();
        if (DELETE.equals(keys.get(position))) {
            // One tap sends one delete in this stub; the library's backspace key repeats while it
            // is held.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            int start = Math.max(input.getSelectionStart(), 0);
            int end = Math.max(input.getSelectionEnd(), 0);
            input.getText().replace(Math.min(start, end), Math.max(start, end), keys.get(position));
        }
    }
}
