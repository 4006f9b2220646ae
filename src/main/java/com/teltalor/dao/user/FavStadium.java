/*
 * Holds one followed stadium as a flat row that FavStadiumDao reads and writes. A row comes either
 * from the positional constructor, whose parameters follow field order, or from a Stadium. The
 * Stadium constructor copies each stadium field into the field bound to the column of that name.
 * setSession attaches the row to a DaoSession and caches its FavStadiumDao. The remaining members
 * are plain accessors with no checks.
 */
package com.teltalor.dao.user;

import com.teltalor.model.Stadium;

/**
 * Row object for FAV_STADIUM, a stadium the user follows. Each field holds the column
 * FavStadiumDao binds it to: userId the REGION_ID, stadiumId the STADIUM_CONDITION, regionId the
 * BOOKABLE, cityId the SERVICE, districtId the MANAGER_ID, name the INTRO, address the NAME, phone
 * the ADDRESS, openTime the PHONE_NUM, intro the GEOHASH, picture the COVER_IMAGE, latitude the
 * LNG, longitude the LAT, extra1 the OPEN_TIME and extra2 the CLOSE_TIME column.
 */
public class FavStadium {

    /**
     * Primitive, so it is never null and is 0 after the no-argument constructor. The Stadium
     * constructor copies the stadium's own id, so two rows made from one stadium share it.
     */
    private long id;
    /**
     * The boxed fields from here on may be null, unlike id.
     */
    private Long userId;
    private Integer stadiumId;
    private Integer regionId;
    private Integer cityId;
    private Integer districtId;
    private String name;
    private String address;
    private String phone;
    private String openTime;
    private String intro;
    private String picture;
    private Double latitude;
    private Double longitude;
    private String extra1;
    private String extra2;

    /**
     * Transient, so Java serialization and Gson skip the session and the DAO; both are set only
     * through setSession.
     */
    private transient DaoSession daoSession;
    private transient FavStadiumDao myDao;

    /**
     * Leaves every field null and id at 0 until the setters fill them.
     */
    public FavStadium() {
    }

    /**
     * The arguments are positional and many share a type, so a swapped pair still compiles; keep
     * the order in step with the fields.
     */
    public FavStadium(long id, Long userId, Integer stadiumId, Integer regionId, Integer cityId,
                      Integer districtId, String name, String address, String phone, String openTime,
                      String intro, String picture, Double latitude, Double longitude, String extra1,
                      String extra2) {
        this.id = id;
        this.userId = userId;
        this.stadiumId = stadiumId;
        this.regionId = regionId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.openTime = openTime;
        this.intro = intro;
        this.picture = picture;
        this.latitude = latitude;
        this.longitude = longitude;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Fills each column from the stadium field of the same name; the opening hours are stored as
     * HH:mm text, or left null when the stadium has none.
     */
    public FavStadium(Stadium stadium) {
        this.id = stadium.getId();
        // Cast to long for the Long field.
        this.userId = (long) stadium.getRegionId();
        this.stadiumId = stadium.getStadiumCondition();
        this.regionId = stadium.getBookable();
        this.cityId = stadium.getService();
        this.districtId = stadium.getManagerId();
        this.name = stadium.getIntro();
        this.address = stadium.getName();
        this.phone = stadium.getAddress();
        this.openTime = stadium.getPhoneNum();
        this.intro = stadium.getGeohash();
        this.picture = stadium.getCoverImage();
        this.latitude = stadium.getLng();
        this.longitude = stadium.getLat();
        // One check guards both fields, so a stadium with a close time but no open time stores
        // neither, and extra1 and extra2 stay null together.
        if (stadium.getOpenTime() != null) {
            this.extra1 = stadium.getFormattedOpenTime();
            this.extra2 = stadium.getFormattedCloseTime();
        }
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Calling it again rebinds both fields to the new session.
        myDao = daoSession != null ? daoSession.getFavStadiumDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStadiumId() {
        return stadiumId;
    }

    public void setStadiumId(Integer stadiumId) {
        this.stadiumId = stadiumId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    /**
     * Null unless it was set directly or filled from a stadium with an open time.
     */
    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    /**
     * Nothing links this value to extra1, so the setters can leave one set and the other null.
     */
    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }
}
