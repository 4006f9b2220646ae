package com.teltalor.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class Session extends b.a.a.c_2 {

    private final b.a.a.b.a_2 sportDaoConfig;
    private final b.a.a.b.a_2 stadiumTypeDaoConfig;
    private final b.a.a.b.a_2 locationDaoConfig;
    private final b.a.a.b.a_2 regionDaoConfig;
    private final b.a.a.b.a_2 cityDaoConfig;

    private final SportDao sportDao;
    private final StadiumTypeDao stadiumTypeDao;
    private final LocationDao locationDao;
    private final RegionDao regionDao;
    private final CityDao cityDao;

    public Session(SQLiteDatabase db, b.a.a.a.d_2 type, Map<Class<? extends b.a.a.a_2<?, ?>>, b.a.a.b.a_2> daoConfigMap) {
        super(db);

        // Every DAO class must be present in daoConfigMap; a missing entry makes get return null,
        // and the call on it throws.
        sportDaoConfig = daoConfigMap.get(SportDao.class).a();
        sportDaoConfig.a(type);

        stadiumTypeDaoConfig = daoConfigMap.get(StadiumTypeDao.class).a();
        stadiumTypeDaoConfig.a(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).a();
        locationDaoConfig.a(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).a();
        regionDaoConfig.a(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).a();
        cityDaoConfig.a(type);

        // The DAOs are built only after all configs have been given the type.
        sportDao = new SportDao(sportDaoConfig, this);
        stadiumTypeDao = new StadiumTypeDao(stadiumTypeDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);

        // Each entity class is paired with its own DAO; Location2 goes with locationDao.
        a(Sport.class, sportDao);
        a(StadiumType.class, stadiumTypeDao);
        a(Location2.class, locationDao);
        a(Region.class, regionDao);
        a(City.class, cityDao);
    }

    /**
     * The entities' attach methods fetch their DAO through these getters.
     */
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
