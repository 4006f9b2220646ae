package com.teltalor.activity.ground;

import android.widget.TextView;

/**
 * Plain field holder carrying the activity plus a popup, a text and a view.
 */
public class PersonalDetailsViewHolder {

    final PersonalDetailsActivity activity;

    public com.teltalor.view.popup.NoteNameEditPopup dialog;
    public String text;
    public TextView textView;

    public PersonalDetailsViewHolder(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

}
