/*
 * Builds, for one SQLiteDatabase, one instance of each of the eleven DAOs, each with its own copy
 * of the master's config and an identity scope of the requested type. The constructor works in
 * three steps in order. It clones and scopes every config, then constructs every DAO around its
 * config and this session, then registers every DAO under its entity class so the session can find
 * a DAO from an entity's class. The getters return those same DAO instances for the life of the
 * session.
 */
package com.teltalor.dao.user;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the master's configs, each carrying this session's identity scope.
     */
    private final DaoConfig regionDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig notifyDaoConfig;
    private final DaoConfig notifyListDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig favStadiumDaoConfig;
    private final DaoConfig activityStatusDaoConfig;
    private final DaoConfig notifySettingDaoConfig;
    private final DaoConfig recommendDaoConfig;

    /**
     * One DAO per table, created once in the constructor and shared by every caller of the
     * matching getter.
     */
    private final RegionDao regionDao;
    private final UserDao userDao;
    private final NotifyDao notifyDao;
    private final NotifyListDao notifyListDao;
    private final MessageDao messageDao;
    private final GroupDao groupDao;
    private final FriendDao friendDao;
    private final FavStadiumDao favStadiumDao;
    private final ActivityStatusDao activityStatusDao;
    private final NotifySettingDao notifySettingDao;
    private final RecommendDao recommendDao;

    /**
     * The map must hold an entry for each of the eleven DAO classes, as DaoMaster's constructor
     * guarantees; otherwise the clone call on a null entry throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so the scope is set on this session's
        // copy. The map entry shared by every session from the same DaoMaster is left unchanged.
        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        notifyDaoConfig = daoConfigMap.get(NotifyDao.class).clone();
        notifyDaoConfig.initIdentityScope(type);

        notifyListDaoConfig = daoConfigMap.get(NotifyListDao.class).clone();
        notifyListDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        favStadiumDaoConfig = daoConfigMap.get(FavStadiumDao.class).clone();
        favStadiumDaoConfig.initIdentityScope(type);

        activityStatusDaoConfig = daoConfigMap.get(ActivityStatusDao.class).clone();
        activityStatusDaoConfig.initIdentityScope(type);

        notifySettingDaoConfig = daoConfigMap.get(NotifySettingDao.class).clone();
        notifySettingDaoConfig.initIdentityScope(type);

        recommendDaoConfig = daoConfigMap.get(RecommendDao.class).clone();
        recommendDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are scoped, because each DAO receives its
        // finished config together with this session.
        regionDao = new RegionDao(regionDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        notifyDao = new NotifyDao(notifyDaoConfig, this);
        notifyListDao = new NotifyListDao(notifyListDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        favStadiumDao = new FavStadiumDao(favStadiumDaoConfig, this);
        activityStatusDao = new ActivityStatusDao(activityStatusDaoConfig, this);
        notifySettingDao = new NotifySettingDao(notifySettingDaoConfig, this);
        recommendDao = new RecommendDao(recommendDaoConfig, this);

        // Each entity class maps to exactly one DAO. Here BaseEntity maps to activityStatusDao and
        // Message2 maps to messageDao, so lookups by those classes reach those DAOs.
        registerDao(Region.class, regionDao);
        registerDao(User.class, userDao);
        registerDao(Notify.class, notifyDao);
        registerDao(NotifyList.class, notifyListDao);
        registerDao(Message2.class, messageDao);
        registerDao(Group.class, groupDao);
        registerDao(Friend.class, friendDao);
        registerDao(FavStadium.class, favStadiumDao);
        registerDao(BaseEntity.class, activityStatusDao);
        registerDao(NotifySetting.class, notifySettingDao);
        registerDao(Recommend.class, recommendDao);
    }
    
    /**
     * Each getter returns the single instance built in the constructor, never a new one.
     */
    public RegionDao getRegionDao() {
        return regionDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public NotifyDao getNotifyDao() {
        return notifyDao;
    }

    public NotifyListDao getNotifyListDao() {
        return notifyListDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FavStadiumDao getFavStadiumDao() {
        return favStadiumDao;
    }

    public ActivityStatusDao getActivityStatusDao() {
        return activityStatusDao;
    }

    public NotifySettingDao getNotifySettingDao() {
        return notifySettingDao;
    }

    public RecommendDao getRecommendDao() {
        return recommendDao;
    }

}
