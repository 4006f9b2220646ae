package com.teltalor.model;

import java.util.Date;

public class ActivityStartHolder {
    private Date startTime;
    private Activity2 activity;

    /**
     * Copies the start time once, so later setStartTime calls on the activity do not update it. A
     * null activity throws NullPointerException.
     */
    public void setActivity(Activity2 activity) {
        this.activity = activity;
        this.startTime = activity.getStartTime();
    }
}
