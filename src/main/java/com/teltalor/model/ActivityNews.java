/*
 * Reads one news entry tied to an activity from JSON: its id, title, time, cover image and owning
 * activity_id. Every field is serialize=false and there are no setters, so instances are filled by
 * parsing and nothing here is written back. Absent keys leave null or 0.
 */
package com.teltalor.model;

import java.sql.Date;

public class ActivityNews {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("id")
    private long id;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("title")
    private String title;

    /**
     * Declared as java.sql.Date through the import, unlike the java.util.Date fields in Activity2.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("time")
    private Date time;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("cover_image")
    private String coverImage;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("activity_id")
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
