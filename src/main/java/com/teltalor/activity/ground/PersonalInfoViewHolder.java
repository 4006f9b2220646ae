/*
 * Plain holder of a NoteNameEditPopup, a TextView, a text string and an int position, tied to an
 * info screen activity.
 */
package com.teltalor.activity.ground;

import android.widget.TextView;

public class PersonalInfoViewHolder {

    final PersonalInfoActivity activity;

    public com.teltalor.view.popup.NoteNameEditPopup dialog;
    public TextView textView;
    public String text;
    public int position;

    public PersonalInfoViewHolder(PersonalInfoActivity activity) {

        this.activity = activity;

    }
}
