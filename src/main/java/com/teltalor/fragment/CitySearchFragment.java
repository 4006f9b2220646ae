/*
 * Overlay that searches cities as the user types: afterTextChanged refills the cities list from
 * daoManager.searchCities and notifies the adapter, which was built over that same list. A Timer
 * task opens the keyboard 300 ms after the view exists and leaves its InputMethodManager in
 * inputMethodManager. Cancel hides the keyboard if that manager is set and removes this fragment
 * through the activity's fragment manager.
 */
package com.teltalor.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.dao.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * City search laid over CityActivity's list: each change of the text lists the stored cities
 * whose name starts with it. A tap on a city is handled by CityClickListener; cancel removes this
 * fragment again.
 */
public class CitySearchFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    EditText searchInput;
    // Set by ShowKeyboardTask when it opens the keyboard
    InputMethodManager inputMethodManager;
    /**
     * Handed to CityAdapter by reference, so it must be changed in place and never reassigned, or
     * the adapter stops seeing updates.
     */
    private List<City> cities = new ArrayList<City>();
    private CityAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.city_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchInput = (EditText) view.findViewById(R.id.edit_search);
        searchInput.addTextChangedListener(this);
        adapter = new CityAdapter(this, getActivity(), cities);
        ((ListView) view.findViewById(R.id.lv)).setAdapter(adapter);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // The keyboard opens once the field is on screen.
        new Timer().schedule(new ShowKeyboardTask(this), 300);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty text clears the results.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString().trim();
        cities.clear();
        // A key of "  " trims to empty, leaving the list cleared and no query made.
        if (key.length() > 0) {
            cities.addAll(daoManager.searchCities(key));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Still null when cancel is tapped before the 300 ms task has run, so hiding the keyboard
        // is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        // Only the cancel view is registered with this listener, so every click closes the
        // overlay.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
