/*
 * Holds one stored notice and exposes its TYPE column under two names, content and type. Instances
 * are detached until setSession binds NotifyDao; update, save and delete each need that binding
 * and otherwise throw DaoException.
 */
package com.teltalor.dao.user;

/**
 * Row object for NOTIFY. Each field holds the column NotifyDao binds it to: title the JID,
 * content the TYPE (the message type name) and url the CONTENT (the notice JSON) column.
 */
public class Notify {

    /**
     * Boxed Long, so a notice built with the no-arg constructor has a null id until one is set.
     */
    private Long id;
    private String title;
    private String content;
    private String url;

    private transient DaoSession daoSession;
    private transient NotifyDao myDao;

    public Notify() {
    }

    public Notify(Long id, String title, String content, String url) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNotifyDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The message type name, held in the content field (TYPE column). */
    public String getType() {
        return content;
    }

    /**
     * Writes the same field as setContent, so both setters change the TYPE column and the last
     * call wins.
     */
    public void setType(String type) {
        this.content = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Same as update: callers use this name after changing fields. */
    public void save() {
        // Only forwards to update, so it also throws DaoException when detached.
        update();
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
