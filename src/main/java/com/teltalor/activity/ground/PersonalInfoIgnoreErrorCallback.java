package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalInfoIgnoreErrorCallback implements w {

    final PersonalInfoActivity activity;

    PersonalInfoIgnoreErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    /**
     * Failures are ignored; the screen keeps whatever it already shows.
     */
    @Override
    public void a(ac error) {

    }
}
