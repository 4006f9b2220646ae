/*
 * Gives each unit of database work its own set of the five DAOs. The constructor copies each DAO
 * configuration from the master's map, sets its identity scope, builds the DAO on it and registers
 * the DAO against its entity class. Attached entities reach their DAO through the getters.
 */
package com.teltalor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class Session extends de.greenrobot.dao.AbstractDaoSession {

    private final de.greenrobot.dao.internal.DaoConfig sportDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig stadiumTypeDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig locationDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig regionDaoConfig;
    private final de.greenrobot.dao.internal.DaoConfig cityDaoConfig;

    private final SportDao sportDao;
    private final StadiumTypeDao stadiumTypeDao;
    private final LocationDao locationDao;
    private final RegionDao regionDao;
    private final CityDao cityDao;

    public Session(SQLiteDatabase db, de.greenrobot.dao.identityscope.IdentityScopeType type, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set here private to this session instead of changing
        // the master's shared configuration; a class missing from the map would make get return
        // null and fail here.
        sportDaoConfig = daoConfigMap.get(SportDao.class).clone();
        sportDaoConfig.initIdentityScope(type);

        stadiumTypeDaoConfig = daoConfigMap.get(StadiumTypeDao.class).clone();
        stadiumTypeDaoConfig.initIdentityScope(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        // The configs must be fully prepared before the DAOs are built, since each DAO is
        // constructed from its config.
        sportDao = new SportDao(sportDaoConfig, this);
        stadiumTypeDao = new StadiumTypeDao(stadiumTypeDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);

        // Maps entity classes to DAOs, so generic session calls on a Location2, for example, reach
        // the location DAO.
        registerDao(Sport.class, sportDao);
        registerDao(StadiumType.class, stadiumTypeDao);
        registerDao(Location2.class, locationDao);
        registerDao(Region.class, regionDao);
        registerDao(City.class, cityDao);
    }

    public SportDao getSportDao() {
        return sportDao;
    }

    public StadiumTypeDao getStadiumTypeDao() {
        return stadiumTypeDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }
}
