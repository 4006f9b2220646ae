/*
 * Turns a UserInfo into a RECOMMEND row for a recommended friend. The entity offers delete but no
 * update, so changes to a stored row are not written through this class. delete needs setSession
 * to have bound RecommendDao and throws DaoException otherwise.
 */
package com.teltalor.dao.user;

import com.teltalor.model.UserInfo;

/**
 * Row object for RECOMMEND, a recommended friend. Each field holds the column RecommendDao binds
 * it to: title the NAME, imageUrl the AVATAR, weight the ACCESS_TYPE and linkUrl the ALIAS column.
 */
public class Recommend {

    /**
     * Primitive long: 0 after the no-arg constructor; the UserInfo constructor takes the user's
     * id.
     */
    private long id;
    private String title;
    private String imageUrl;
    private Integer weight;
    private String linkUrl;

    private transient DaoSession daoSession;
    private transient RecommendDao myDao;

    public Recommend() {
    }

    public Recommend(long id, String title, String imageUrl, Integer weight, String linkUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.weight = weight;
        this.linkUrl = linkUrl;
    }

    /** Fills each column from the user field of the same name. */
    public Recommend(UserInfo user) {
        // No null checks: a null user throws NullPointerException here, while null fields just
        // become null columns.
        this.id = user.getId();
        this.title = user.getName();
        this.imageUrl = user.getAvatar();
        this.weight = user.getAccessType();
        this.linkUrl = user.getAlias();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO handle, making delete throw.
        myDao = daoSession != null ? daoSession.getRecommendDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
