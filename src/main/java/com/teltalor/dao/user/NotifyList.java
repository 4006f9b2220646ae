/*
 * Holds one conversation entry in the chat list: its unread count, last text, avatar, last time
 * and three flags. There is no separate id field; title serves as the key. setSession binds
 * NotifyListDao, and update and delete throw DaoException until it is set.
 */
package com.teltalor.dao.user;

import java.util.Date;

/**
 * Row object for NOTIFY_LIST, one conversation entry. Each field holds the column NotifyListDao
 * binds it to: title the JID key, unreadCount the UNREAD, content the TITLE, url the CONTENT, icon
 * the AVATAR, createTime the LAST_TIME, read the IS_SHOWN, pinned the IS_STICK and deleted the
 * IS_NOTIFIABLE column.
 */
public class NotifyList {

    /**
     * Being the only key this entity carries, it should hold the conversation's JID before the row
     * is written or deleted.
     */
    private String title;
    /**
     * Boxed Integer: unboxing a null count for arithmetic throws NullPointerException, so check it
     * first.
     */
    private Integer unreadCount;
    private String content;
    private String url;
    private String icon;
    /**
     * Date is mutable, and the getter and setter hand out the same instance, so changing a
     * returned Date changes this entry's time too.
     */
    private Date createTime;
    /**
     * The flags are boxed and may be null on a row that never had them set; using a null flag in a
     * condition unboxes it and throws NullPointerException.
     */
    private Boolean read;
    private Boolean pinned;
    private Boolean deleted;

    private transient DaoSession daoSession;
    private transient NotifyListDao myDao;

    public NotifyList() {
    }

    public NotifyList(String title, Integer unreadCount, String content, String url, String icon,
                      Date createTime, Boolean read, Boolean pinned, Boolean deleted) {
        this.title = title;
        this.unreadCount = unreadCount;
        this.content = content;
        this.url = url;
        this.icon = icon;
        this.createTime = createTime;
        this.read = read;
        this.pinned = pinned;
        this.deleted = deleted;
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, making update and delete throw.
        myDao = daoSession != null ? daoSession.getNotifyListDao() : null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
