/*
 * Holds the user's notification switches: sound, vibrate and one flag for each kind of event. Only
 * update is offered, so the row is changed in place once it exists and cannot be deleted through
 * this class. The entity needs setSession to bind NotifySettingDao before update, which otherwise
 * throws DaoException.
 */
package com.teltalor.dao.user;

/**
 * Row object for NOTIFY_SETTING, the single row with id 1. Each flag holds the column of its
 * name (newComment the NEW_COMMENT column, and so on).
 */
public class NotifySetting {

    /**
     * Boxed Long; the no-arg constructor leaves it null, so it has to carry the single row's id
     * before update.
     */
    private Long id;
    /**
     * All flags are boxed and nullable. A null flag used in an if condition is unboxed and throws
     * NullPointerException, whereas Boolean.TRUE.equals(flag) treats null as off.
     */
    private Boolean sound;
    private Boolean vibrate;
    private Boolean newComment;
    private Boolean newFriend;
    private Boolean newActivity;
    private Boolean newGroup;
    private Boolean newNews;

    private transient DaoSession daoSession;
    private transient NotifySettingDao myDao;

    public NotifySetting() {
    }

    public NotifySetting(Long id, Boolean sound, Boolean vibrate, Boolean newComment,
                         Boolean newFriend, Boolean newActivity, Boolean newGroup, Boolean newNews) {
        this.id = id;
        this.sound = sound;
        this.vibrate = vibrate;
        this.newComment = newComment;
        this.newFriend = newFriend;
        this.newActivity = newActivity;
        this.newGroup = newGroup;
        this.newNews = newNews;
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNotifySettingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getSound() {
        return sound;
    }

    public void setSound(Boolean sound) {
        this.sound = sound;
    }

    public Boolean getVibrate() {
        return vibrate;
    }

    public void setVibrate(Boolean vibrate) {
        this.vibrate = vibrate;
    }

    public Boolean getNewComment() {
        return newComment;
    }

    public void setNewComment(Boolean newComment) {
        this.newComment = newComment;
    }

    public Boolean getNewFriend() {
        return newFriend;
    }

    public void setNewFriend(Boolean newFriend) {
        this.newFriend = newFriend;
    }

    public Boolean getNewActivity() {
        return newActivity;
    }

    public void setNewActivity(Boolean newActivity) {
        this.newActivity = newActivity;
    }

    public Boolean getNewGroup() {
        return newGroup;
    }

    public void setNewGroup(Boolean newGroup) {
        this.newGroup = newGroup;
    }

    public Boolean getNewNews() {
        return newNews;
    }

    public void setNewNews(Boolean newNews) {
        this.newNews = newNews;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        // Fails with DaoException when no session has been set, before any write is attempted.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
