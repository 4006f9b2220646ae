package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalDetailsFinishCallback implements w {

    final PersonalDetailsActivity activity;

    PersonalDetailsFinishCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    /**
     * Any failure simply closes the screen, with no message shown.
     */
    @Override
    public void a(ac error) {

        activity.finish();

    }
}
