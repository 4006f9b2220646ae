/*
 * Holds one row of the CITY table: a primitive id, a name, a nullable order and parent id, and a
 * category string. CityDao builds instances through the five-argument constructor when reading,
 * and calls attach to give them the session. The Region constructor fills every field from a
 * Region.
 */
package com.teltalor.dao;

import com.teltalor.model.Region;
import com.teltalor.util.PinyinHelper;

public class City {

    private long id;
    private String name;
    private Integer order;
    private Integer parentId;
    private String category;
    /**
     * Set only by attach. Being transient, Java serialization skips it, so a deserialized City has
     * it null until it is attached again.
     */
    private transient CityDao cityDao;

    private transient Session daoSession;

    /**
     * category is derived from the region name, not copied from the Region.
     */
    public City (Region region){

        this.id = region.getId();
        this.name = region.getName();
        this.order = region.getOrder();
        this.parentId = region.getParentId();
        this.category = PinyinHelper.toPinyin(region.getName());
    }

    /**
     * Leaves order, parentId and category null, so CityDao.bindValues writes NULL to those three
     * columns.
     */
    public City(long id, String name){
        this.id = id;
        this.name = name;
    }

    public City(){
    }
    
    public City(long id, String name, Integer order, Integer parentId, String category){
        this.id = id;
        this.name = name;
        this.order = order;
        this.parentId = parentId;
        this.category = category;
    }


    /**
     * A null session clears both the session and cityDao rather than failing.
     */
    public void attach(Session session){

        this.daoSession = session;
        cityDao = session != null? session.getCityDao() : null;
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

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer d_order) {
        this.order = d_order;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
