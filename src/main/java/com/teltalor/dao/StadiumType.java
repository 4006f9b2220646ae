/*
 * Holds one stadium type row, made of an id, a Long code and a name; attach() binds it to a
 * session's stadium type DAO.
 */
package com.teltalor.dao;

public class StadiumType {

    private long id;
    private Long code;
    private String name;

    public StadiumType() {
    }

    public StadiumType(com.teltalor.model.StadiumType o) {
        id = o.getId();
        // The model's sport id is stored as code, widened to long and boxed into the Long field.
        code = (long) o.getSportId();
        name = o.getName();
    }

    public StadiumType(long id, Long code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    /** Binds this entity to a session and its DAO. */
    public void attach(Session session) {
         this.session = session;
        // A null session clears the DAO reference.
        myDao = session != null ? session.getStadiumTypeDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    // KEEP METHODS - put your custom methods here

    private transient Session session;
    private transient StadiumTypeDao myDao;

    // KEEP METHODS END

}
