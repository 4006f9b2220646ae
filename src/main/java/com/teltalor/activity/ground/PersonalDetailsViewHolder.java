package com.teltalor.activity.ground;

/**
 * The details screen's note holder: the popup, text, view and position of the info screen's
 * holder, with this screen as its activity.
 */
public class PersonalDetailsViewHolder extends PersonalInfoViewHolder {

    final PersonalDetailsActivity activity;

    public PersonalDetailsViewHolder(PersonalDetailsActivity activity) {

        super(null);
        this.activity = activity;

    }

}
