/*
 * Turns a server region into a row of this user's region table, which User.getProfile reads by id.
 * The class has no update or delete of its own. setSession only binds the RegionDao handle, so any
 * write goes through RegionDao itself.
 */
package com.teltalor.dao.user;

/**
 * Row object for the per-user REGION table. level holds the ORDER column, as RegionDao binds it.
 */
public class Region {

    /**
     * Primitive long: 0 after the no-arg constructor, otherwise the server region's id.
     */
    private long id;
    private String fullname;
    private String name;
    private Integer level;
    private Integer parentId;

    private transient DaoSession daoSession;
    private transient RegionDao myDao;

    public Region() {
    }

    public Region(long id, String fullname, String name, Integer level, Integer parentId) {
        this.id = id;
        this.fullname = fullname;
        this.name = name;
        this.level = level;
        this.parentId = parentId;
    }

    /** Fills each column from the server region's field of the same name. */
    public Region(com.teltalor.model.Region region) {
        // No null checks: a null region throws NullPointerException at the first getter, while
        // null values become null columns.
        this.id = region.getId();
        this.fullname = region.getFullname();
        this.name = region.getName();
        this.level = region.getOrder();
        this.parentId = region.getParentId();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRegionDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
