package com.teltalor.model;

import java.util.Date;

/**
 * Topic record. id, userId and commentNum are int here, while Comment2 and ArticleComment use long
 * ids.
 */
public class Topic {

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "id")
    private int id;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "user_id")
    private int userId;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "comment_num")
    private int commentNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "title")
    private String title;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "cover_image")
    private String coverImage;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "creator")
    private UserProfile creator;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "time")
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
     * This is the only setter, so commentNum is the one field that can be changed through this
     * class after creation.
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
