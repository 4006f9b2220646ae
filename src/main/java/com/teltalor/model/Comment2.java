/*
 * Holds a comment on an activity, the element type of Activity2's comments list, which may point
 * at an earlier comment through a nested Comment2. Under @Expose-aware Gson, serializing writes
 * content, activity_id and to_id. The id, author, time and nested target are read from responses
 * only.
 */
package com.teltalor.model;

import java.util.Date;

public class Comment2 {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("id")
    private long id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("content")
    private String content;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("user_id")
    private long userId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("activity_id")
    private long activityId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("to_id")
    private long toId;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("time")
    private Date time;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("user")
    private UserProfile user;

    /**
     * A nested Comment2 of the same type; it is parse-only, so output never includes the
     * replied-to comment, however deep the nesting.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("to_comment")
    private Comment2 toComment;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public long getActivityId(){
        return activityId;
    }

    public void setActivityId(long activityId){
        this.activityId = activityId;
    }

    public long getToId() {
        return toId;
    }

    /**
     * Example: with content "ok", activity_id 4 and to_id 12 set, the written JSON carries those
     * three keys; to_id left unset is written as 0.
     */
    public void setToId(long toId) {
        this.toId = toId;
    }

    public Date getTime() {
        return time;
    }

    public UserProfile getUser() {
        return user;
    }

    /**
     * Null unless the input carried a to_comment object.
     */
    public Comment2 getToComment(){
        return toComment;
    }

}
