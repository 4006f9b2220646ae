/*
 * Holds an id and two nullable flags for one row, plus a transient link to a DaoSession and its
 * ActivityStatusDao that stays null until attachSession is called.
 */
package com.teltalor.dao.user;

public class BaseEntity {

    private long id;
    private Boolean flag;
    private Boolean otherFlag;

    private transient ActivityStatusDao statusDao;
    private transient DaoSession daoSession;

    public BaseEntity() {
    }

    public BaseEntity(long id, Boolean flag, Boolean otherFlag) {
        this.id = id;
        this.flag = flag;
        this.otherFlag = otherFlag;
    }

    /** Binds this entity to the given session. */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both links; calling again with another session replaces both.
        statusDao = daoSession != null ? daoSession.getActivityStatusDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public Boolean getOtherFlag() {
        return otherFlag;
    }

    public void setOtherFlag(Boolean otherFlag) {
        this.otherFlag = otherFlag;
    }
}
