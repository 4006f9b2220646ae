/*
 * Holds one sport row for the sport DAO, with nullable type, sort index and status. It can be
 * built directly or from the network model's sport, and attach() binds it to a session's sport
 * DAO.
 */
package com.teltalor.dao;

public class Sport {

    /**
     * Primitive long, so the id defaults to 0 when unset.
     */
    private long id;
    private String name;
    private String code;
    private Integer type;
    private Integer sortIndex;
    private Integer status;

    public Sport() {
    }

    /**
     * Mapping: label becomes code, stadiumNum becomes type, bookableNum becomes sortIndex, and
     * bookLimit becomes status.
     */
    public Sport(com.teltalor.model.Sport o) {
        id = o.getId();
        name = o.getName();
        code = o.getLabel();
        type = o.getStadiumNum();
        sortIndex = o.getBookableNum();
        status = o.getBookLimit();
    }

    /**
     * Leaves type, sortIndex and status null.
     */
    public Sport(long id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public Sport(long id, String name, String code, Integer type, Integer sortIndex, Integer status) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.type = type;
        this.sortIndex = sortIndex;
        this.status = status;
    }

    /** Binds this entity to a session and its DAO. */
    public void attach(Session session) {
         this.session = session;
        // Passing null unbinds the entity from its DAO.
        myDao = session != null ? session.getSportDao() : null;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    // KEEP METHODS - put your custom methods here

    private transient Session session;
    /**
     * Transient, so the session and DAO references stay out of Java serialization.
     */
    private transient SportDao myDao;

    // KEEP METHODS END

}
