package com.teltalor.model;

import java.sql.Date;

/**
 * News item tied to an activity by activityId. time is a java.sql.Date, unlike the java.util.Date
 * used by Activity2 and Comment2.
 */
public class ActivityNews {

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "id")
    private long id;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "title")
    private String title;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "time")
    private Date time;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "cover_image")
    private String coverImage;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "activity_id")
    private long activityId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getTime() {
        return time;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getActivityId() {
        return activityId;
    }

}
