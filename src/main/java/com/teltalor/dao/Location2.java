/*
 * Holds one location row in nullable wrapper fields, so a missing coordinate, sort index or
 * visibility is stored as null rather than zero. An instance is written back through update(),
 * which works only after attach() has bound it to a Session's location DAO.
 */
package com.teltalor.dao;

public class Location2 {

    private Long id;
    private String name;
    private Double latitude;
    private Double longitude;
    private Integer sortIndex;
    private Boolean visible;

    public Location2() {
    }

    /**
     * Sets all six fields as given; any of them, the id included, may be null.
     */
    public Location2(Long id, String name, Double latitude, Double longitude, Integer sortIndex, Boolean visible) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sortIndex = sortIndex;
        this.visible = visible;
    }

    /** Binds this entity to a session and its DAO. */
    public void attach(Session session) {
         this.session = session;
        // Attaching null clears the DAO reference, which makes a later update() throw.
        myDao = session != null ? session.getLocationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    // KEEP METHODS - put your custom methods here

    private transient Session session;
    /**
     * Transient, so the session and DAO references are left out of Java serialization of the
     * entity.
     */
    private transient LocationDao myDao;

    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        // Writes every field back to the row whose key is this entity's id.
        myDao.update(this);
    }
    // KEEP METHODS END

}
