/*
 * Holds one region row for the region DAO. It can be built from the network model's region, whose
 * fields it maps under different names. Session and DAO references are set only by attach().
 */
package com.teltalor.dao;

public class Region {

    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private String name;
    private String code;
    private Integer parentId;
    private Integer sortIndex;

    public Region() {
    }

    /**
     * Mapping: cityName goes to name, the model's name to code, order to parentId, and parentId to
     * sortIndex.
     */
    public Region(com.teltalor.model.Region o) {
        id = o.getId();
        name = o.getCityName();
        code = o.getName();
        parentId = o.getOrder();
        sortIndex = o.getParentId();
    }

    public Region(long id, String name, String code, Integer parentId, Integer sortIndex) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.parentId = parentId;
        this.sortIndex = sortIndex;
    }

    /** Binds this entity to a session and its DAO. */
    public void attach(Session session) {
         this.session = session;
        // A null session leaves the entity unbound from any DAO.
        myDao = session != null ? session.getRegionDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }


    // KEEP METHODS - put your custom methods here

    private transient Session session;
    /**
     * Transient, so not part of Java serialization.
     */
    private transient RegionDao myDao;

    // KEEP METHODS END

}
