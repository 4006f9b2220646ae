/*
 * Holds a topic parsed from JSON: ids, comment count, title, cover image, creator profile and
 * time. Every field is serialize=false, so under @Expose-aware Gson a Topic serializes to an empty
 * object.
 */
package com.teltalor.model;

import java.util.Date;

public class Topic {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("id")
    private int id;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("user_id")
    private int userId;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("comment_num")
    private int commentNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("cover_image")
    private String coverImage;

    /**
     * A nested UserProfile, null when the creator key is absent.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("creator")
    private UserProfile creator;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("time")
    private Date time;

    public UserProfile getCreator(){
        return creator;
    }
    public int getId(){
        return id;
    }
    public int getUserId(){
        return userId;
    }
    public int getCommentNum(){
        return commentNum;
    }
    /**
     * Adjusts the count in memory only. The new value is never serialized, and nothing here keeps
     * it in step with any server-side count.
     */
    public void setCommentNum(int commentNum){
        this.commentNum = commentNum;
    }
    public String getTitle(){
        return title;
    }
    public String getCoverImage(){
        return coverImage;
    }
    public Date getTime(){
        return time;
    }
}
