/*
 * Keeps the app's local state behind one lazily created instance: a "settings" SharedPreferences
 * file, a shared SQLite database "databases.db" for cities, sports, stadium types, the current
 * location and regions, and a per-user database named "<userId>.db" for the profile, groups,
 * friends, messages, notifications and favourite stadiums. init must run first, because it loads
 * the preferences, opens the shared database and, when a user id and token are stored, the user
 * database; every other method reads these fields. saveUserInfo opens or switches the user
 * database for a profile's id and marks the session ready, while logout and close drop it. Most
 * user-database methods catch NullPointerException, so with no open user session they return an
 * empty list, null, false or 0, or do nothing, instead of throwing. Methods that insert chat
 * messages post a Summary event for the conversation jid on the default EventBus.
 */
package com.teltalor.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.DaoMaster;
import com.teltalor.dao.user.DaoSession;
import com.teltalor.dao.user.FavStadiumDao;
import com.teltalor.dao.user.FriendDao;
import com.teltalor.dao.user.GroupDao;
import com.teltalor.dao.user.MessageDao;
import com.teltalor.dao.user.NotifyDao;
import com.teltalor.dao.user.NotifyListDao;
import com.teltalor.dao.user.NotifySettingDao;
import com.teltalor.dao.user.UserDao;
import com.teltalor.event.Summary;
import com.teltalor.message.MessageType;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.Group;
import com.teltalor.model.Region;
import com.teltalor.model.Sport;
import com.teltalor.model.Stadium;
import com.teltalor.model.StadiumType;
import com.teltalor.model.UserInfo;
import com.teltalor.model.UserProfile;
import com.teltalor.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager {
    /**
     * Single shared instance, created on the first getInstance call and never replaced afterwards.
     */
    private static DataManager instance;
    /**
     * Set at the end of init; saveMessage and insertMessage post Summary events through it, so
     * they need init to have run.
     */
    private de.greenrobot.event.EventBus eventBus;
    private Context appContext;

    /**
     * Holds login data, location choices, screen metrics, guide flags and per-user counters;
     * opened in init before anything else reads it.
     */
    private SharedPreferences prefs;

    /**
     * Helper and session for the shared database, opened once in init and used whether or not a
     * user is logged in.
     */
    private UpgradeOpenHelper mainOpenHelper;
    private Session mainSession;

    /**
     * Helper for the per-user database file named after the user id, for example "42.db"; logout
     * closes it but keeps the reference.
     */
    private MigrationOpenHelper userOpenHelper;
    private DaoSession userSession;
    /**
     * True only after saveUserInfo has opened a session; init leaves it false even when it opens
     * the user database, and logout resets it.
     */
    private boolean userSessionReady = false;

    private DataManager() {
    }

    /**
     * Lazily creates the instance on first call; none of the other methods work until
     * init(Context) has run on it.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.appContext = context;
        // The preferences must be loaded first, because saveLastOpenTime and hasLoginInfo below
        // both go through prefs.
        prefs = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);

        saveLastOpenTime();

        // getWritableDatabase creates the shared database file on first use and hands back an open
        // connection for the session.
        mainOpenHelper = new UpgradeOpenHelper(context, "databases.db", null);
        SQLiteDatabase mainDb = mainOpenHelper.getWritableDatabase();
        DatabaseMaster mainMaster = new DatabaseMaster(mainDb);
        mainSession = mainMaster.newSession();

        // The user database is opened only when a non-zero user id and a non-empty token are
        // stored; otherwise userSession stays null until saveUserInfo runs.
        if (hasLoginInfo()) {
            userOpenHelper = new MigrationOpenHelper(context, getUserId() + ".db", null);
            SQLiteDatabase userDb = userOpenHelper.getWritableDatabase();
            DaoMaster userDaoMaster = new DaoMaster(userDb);
            userSession = userDaoMaster.newSession();
        }

        eventBus = de.greenrobot.event.EventBus.getDefault();
    }

    /**
     * After this call the user-database methods fall back to their empty results, while
     * shared-database methods such as loadCities throw because mainSession is null.
     */
    public void close() {
        mainSession = null;
        userSession = null;
        if (mainOpenHelper != null) {
            mainOpenHelper.close();
        }
        if (userOpenHelper != null) {
            userOpenHelper.close();
        }
    }

    /**
     * Sends an update-user request with a client_id parameter through DzApplication.a, with a
     * CityListCallback and a ResetCallback built on this instance, then clears notifications
     * through NotificationHelper and drops the user session. The user id and token in preferences
     * are not touched here, so hasLoginInfo can still report true afterwards.
     */
    public void logout() {
        Map params = new HashMap<>();
        params.put("client_id", "");
        DzApplication.a(ApiRequests.updateUser(params, new CityListCallback(this), new ResetCallback(this)));
        NotificationHelper.getInstance().clearAll();
        userSession = null;
        // Only the connection is closed; because the helper reference stays, a later saveUserInfo
        // for the same id finds a matching file name and reuses it.
        if (userOpenHelper != null) {
            userOpenHelper.close();
        }
        userSessionReady = false;
    }

    /**
     * 应用版本更新时重置isFirstRun变量
     */
    public boolean isFirstRun() {
        return prefs.getBoolean("isFirstRun_v3.0.5", true);
    }

    public void markFirstRunDone() {
        // Writes false under the same versioned key that isFirstRun reads; commit, used by every
        // setter here, writes to disk before returning.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstRun_v3.0.5", false);
        editor.commit();
    }

    /**
     * The city table is replaced as a whole only when the list has entries; a null or empty list
     * leaves the stored cities untouched. Each Region is converted to a City row.
     */
    public void saveCities(List<Region> localCities) {
        CityDao cityDao = mainSession.getCityDao();
        if (localCities != null && localCities.size() > 0) {
            cityDao.deleteAll();
            for (Region localCity : localCities) {
                cityDao.insertOrReplace(new City(localCity));
            }
        }
    }

    /**
     * Sorted by category first and by name within each category.
     */
    public List<City> loadCities() {
        return mainSession.getCityDao().queryBuilder()
                .orderAsc(CityDao.Properties.category, CityDao.Properties.name)
                .list();
    }

    /**
     * Prefix match on the city name: the key "Han" becomes the LIKE pattern "Han%", so only names
     * starting with the key match; results use the same ordering as loadCities.
     */
    public List<City> searchCities(String key) {
        return mainSession.getCityDao().queryBuilder()
                .where(CityDao.Properties.name.like(String.format("%s%%", key)))
                .orderAsc(CityDao.Properties.category, CityDao.Properties.name)
                .list();
    }

    /**
     * The sport table is cleared only for a non-empty list, so an empty list keeps the old sports;
     * the list itself must not be null, since size() is called on it. Stadium types are only
     * inserted or replaced, never deleted, so types missing from the input stay stored.
     */
    public void saveSports(List<Sport> sports) {
        SportDao sportDao = mainSession.getSportDao();
        StadiumTypeDao stadiumTypeDao = mainSession.getStadiumTypeDao();

        if (sports.size() > 0) {
            sportDao.deleteAll();
        }

        for (Sport sport : sports) {
            // A sport's stadium types are written before the sport row itself; a sport without a
            // type list is stored alone.
            if (sport.getStadiumTypes() != null) {
                for (StadiumType it : sport.getStadiumTypes()) {
                    stadiumTypeDao.insertOrReplace(new com.teltalor.dao.StadiumType(it));
                }
            }
            sportDao.insertOrReplace(new com.teltalor.dao.Sport(sport));
        }
    }

    public List<com.teltalor.dao.Sport> loadSports() {
        return mainSession.getSportDao().loadAll();
    }

    /**
     * Loads by primary key; null when no sport has this id.
     */
    public com.teltalor.dao.Sport getSport(int id) {
        return mainSession.getSportDao().load((long)id);
    }

    /**
     * Reads the sport table. Example: a stored sport with id 3 yields its name, while id 0, or an
     * id with no row such as 99, yields "其他".
     */
    public String getStadiumTypeName(int id) {
        com.teltalor.dao.Sport sport = mainSession.getSportDao().load((long)id);
        if (sport != null) {
            return sport.getId() == 0 ? "其他" : sport.getName();
        } else {
            return "其他";
        }
    }

    /**
     * Same lookup as getStadiumTypeName, but an id without a row returns null instead of a
     * fallback, and a stored row with id 0 returns "other".
     */
    public String getStadiumTypeCode(int id) {
        com.teltalor.dao.Sport sport = mainSession.getSportDao().load((long)id);
        if (sport != null) {
            return sport.getId() == 0 ? "other" : sport.getCode();
        } else {
            return null;
        }
    }

    /**
     * Forcing the row id to 1 keeps a single current location that each call overwrites.
     * Afterwards the regions whose parent is the location's sort index are requested, and a
     * PrependCallback holding this instance and the location receives the result.
     */
    public void saveLocation(Location2 location) {
        LocationDao locationDao = mainSession.getLocationDao();

        location.setId(1L);
        locationDao.insertOrReplace(location);

        DzApplication.a(ApiRequests.getRegionsByParent(location.getSortIndex(), new PrependCallback(this, location), null));
    }

    /**
     * Reads the single location row with id 1. A stored sort index of 0 is replaced by 122 and
     * saved; with no row, a visible location named "杭州" with sort index 122 is inserted, so this
     * never returns null.
     */
    public Location2 getCurrentLocation() {
        LocationDao locationDao = mainSession.getLocationDao();
        Location2 location = locationDao.loadByRowId(1L);
        if (location != null) {
            if (location.getSortIndex() == 0) {
                location.setSortIndex(122);
                location.update();
            }
        } else {
            location = new Location2();
            location.setSortIndex(122);
            location.setName("杭州");
            location.setVisible(true);
            locationDao.insert(location);
        }
        return location;
    }

    /**
     * 0 stands for no stored user; hasLoginInfo and isSessionReady test for it.
     */
    public int getUserId() {
        return prefs.getInt("id", 0);
    }

    public void setUserId(int userId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("id", userId);
        editor.commit();
    }

    /**
     * Stricter than hasLoginInfo: it also needs an open user session that saveUserInfo has marked
     * ready, so right after init with stored login data it is still false.
     */
    public boolean isSessionReady() {
        return getUserId() != 0 && !TextUtils.isEmpty(getToken()) && userSession != null && userSessionReady;
    }

    /**
     * Checks preferences only; no database is opened or queried.
     */
    public boolean hasLoginInfo() {
        return getUserId() != 0 && !TextUtils.isEmpty(getToken());
    }

    /**
     * Defaults to an empty string, which hasLoginInfo counts as no token.
     */
    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * Before anything else, the profile's jid, email and name are handed to com.b.a.d_2. The
     * method then opens or switches the user database for the profile's id, stores the id and
     * token, marks the session ready and upserts the profile and its region.
     */
    public void saveUserInfo(UserProfile profile) {
        com.b.a.d_2.b(profile.getJid());
        com.b.a.d_2.d(profile.getEmail());
        com.b.a.d_2.c(profile.getName());

        int userId = (int) profile.getId();

        if (userOpenHelper != null) {
            // Compares the open helper's file name with the one this id needs: for user 42 that is
            // "42.db", so a helper on "17.db" is closed and replaced while one already on "42.db"
            // is reused.
            String dbName = String.format("%d.db", userId);
            if (!dbName.equals(userOpenHelper.getName())) {
                userOpenHelper.close();
                userOpenHelper = new MigrationOpenHelper(appContext, userId + ".db", null);
            }
        } else {
            userOpenHelper = new MigrationOpenHelper(appContext, userId + ".db", null);
        }
        // The id is stored before the user row is loaded below, which reads it back through
        // getUserId.
        setUserId(userId);
        // An empty access token keeps whatever token was stored before.
        if (!TextUtils.isEmpty(profile.getAccessToken())) {
            setToken(profile.getAccessToken());
        }
        // A new DaoSession is built even when the helper is reused, so each call replaces
        // userSession.
        SQLiteDatabase db = userOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        userSession = daoMaster.newSession();
        userSessionReady = true;

        // The region goes into the user database's own Region table, separate from the shared one.
        if (profile.getRegion() != null) {
            com.teltalor.dao.user.RegionDao regionDao = userSession.getRegionDao();
            regionDao.insertOrReplace(new com.teltalor.dao.user.Region(profile.getRegion()));
        }

        UserDao dao = userSession.getUserDao();
        // An existing user row is updated from the profile in place; a missing row is inserted.
        com.teltalor.dao.user.User user = dao.load((long) getUserId());
        if (user != null) {
            user.updateFrom(profile);
        } else {
            dao.insert(new com.teltalor.dao.user.User(profile));
        }
    }

    /**
     * Loads the current user's row and, before returning it, writes the stored token into its
     * address field and saves the row. Returns null both when no user session is open and when no
     * row exists for the id, since either case throws the caught NullPointerException.
     */
    public com.teltalor.dao.user.User getUser() {
        com.teltalor.dao.user.User user;
        try {
            UserDao dao = userSession.getUserDao();
            user = dao.load((long) getUserId());
            user.setAddress(getToken());
            user.save();
        } catch (NullPointerException e) {
            user = null;
        }
        return user;
    }

    public List<com.teltalor.dao.user.Group> getGroups() {
        List<com.teltalor.dao.user.Group> groups;
        try {
            groups = userSession.getGroupDao().loadAll();
        } catch (NullPointerException e) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    /**
     * Ordered by member count, smallest first; no rows are filtered out.
     */
    public List<com.teltalor.dao.user.Group> getGroupsWithMembers() {
        List<com.teltalor.dao.user.Group> groups;
        try {
            groups = userSession.getGroupDao().queryBuilder()
                    .orderAsc(GroupDao.Properties.MemberNum)
                    .list();
        } catch (NullPointerException e) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    /**
     * Null both for an unknown id and when no session is open.
     */
    public com.teltalor.dao.user.Group getGroup(int id) {
        com.teltalor.dao.user.Group group = null;
        try {
            group = userSession.getGroupDao().load((long) id);
        } catch (NullPointerException e) {
        }
        return group;
    }

    /**
     * Matches the name against the Jid column and returns at most one row. With no session it
     * returns a new empty Group, but with a session and no match it returns null.
     */
    public com.teltalor.dao.user.Group getGroupByName(String name) {
        com.teltalor.dao.user.Group group;
        try {
            group = userSession.getGroupDao().queryBuilder()
                    .where(GroupDao.Properties.Jid.eq((Object) name))
                    .limit(1)
                    .unique();
        } catch (NullPointerException e) {
            group = new com.teltalor.dao.user.Group();
        }
        return group;
    }

    /**
     * Upserts the converted group, then makes sure a notification-list entry exists for its jid,
     * so a saved group shows up there with zero unread.
     */
    public void saveGroup(Group group) {
        try {
            com.teltalor.dao.user.Group savedGroup = new com.teltalor.dao.user.Group(group);
            userSession.getGroupDao().insertOrReplace(savedGroup);
            ensureNotifyEntry(group.getJid());
        } catch (NullPointerException e) {
        }
    }

    /**
     * Loading a missing id gives null and the delete call then throws the caught exception, so
     * unknown ids are ignored.
     */
    public void deleteGroup(int id) {
        try {
            com.teltalor.dao.user.Group group = userSession.getGroupDao().load((long) id);
            group.delete();
        } catch (NullPointerException e) {
        }
    }

    /**
     * A null list leaves the table alone; an empty list clears it, because deleteAll runs before
     * the empty loop. Otherwise the table ends up holding exactly the given friends.
     */
    public void saveFriends(List<UserProfile> friends) {
        try {
            FriendDao friendDao = userSession.getFriendDao();
            if (friends != null) {
                friendDao.deleteAll();
                for (UserProfile userProfile : friends) {
                    friendDao.insertOrReplace(new com.teltalor.dao.user.Friend(userProfile));
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Ascending by name.
     */
    public List<com.teltalor.dao.user.Friend> getFriendsByName() {
        List<com.teltalor.dao.user.Friend> friends;
        try {
            friends = userSession.getFriendDao().queryBuilder()
                    .orderAsc(FriendDao.Properties.name)
                    .list();
        } catch (NullPointerException e) {
            friends = new ArrayList<>();
        }
        return friends;
    }

    /**
     * Ascending by meetAt, earliest first.
     */
    public List<com.teltalor.dao.user.Friend> getFriendsByTime() {
        List<com.teltalor.dao.user.Friend> friends;
        try {
            friends = userSession.getFriendDao().queryBuilder()
                    .orderAsc(FriendDao.Properties.meetAt)
                    .list();
        } catch (NullPointerException e) {
            friends = new ArrayList<>();
        }
        return friends;
    }

    /**
     * Reads the Recommend table, the same rows saveActivity writes and clearActivityNotice
     * deletes.
     */
    public List<com.teltalor.dao.user.Recommend> getActivities() {
        List<com.teltalor.dao.user.Recommend> recommends;
        try {
            recommends = userSession.getRecommendDao().loadAll();
        } catch (NullPointerException e) {
            recommends = new ArrayList<>();
        }
        return recommends;
    }

    /**
     * Collects each friend's name in name order; loadNotifyList and loadNotifyListRaw match these
     * strings against notification-list jids to tell friends from strangers. The list is empty
     * when no session is open.
     */
    public List<String> getFriendNames() {
        List<String> friendJids = new ArrayList<>();
        try {
            List<com.teltalor.dao.user.Friend> friends = getFriendsByName();
            for (com.teltalor.dao.user.Friend friend : friends) {
                friendJids.add(friend.getName());
            }
        } catch (NullPointerException e) {
        }
        return friendJids;
    }

    /**
     * Loads the friend by id; null for an unknown id or no session.
     */
    public com.teltalor.dao.user.Friend getFriend(int userId) {
        com.teltalor.dao.user.Friend friend = null;
        try {
            friend = userSession.getFriendDao().load((long) userId);
        } catch (NullPointerException e) {
        }
        return friend;
    }

    /**
     * Returns the friend's remark, not the name, and "" when the id is unknown or no session is
     * open.
     */
    public String getFriendName(int userId) {
        com.teltalor.dao.user.Friend friend = getFriend(userId);
        return friend != null ? friend.getRemark() : "";
    }

    /**
     * Deletes the friend row with this id outright; an unknown id does nothing.
     */
    public void clearFriendNotice(int userId) {
        try {
            com.teltalor.dao.user.Friend friend = userSession.getFriendDao().load((long) userId);
            if (friend != null) {
                friend.delete();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Deletes the Recommend row with this id; an unknown id does nothing.
     */
    public void clearActivityNotice(int activityId) {
        try {
            com.teltalor.dao.user.Recommend recommend = userSession.getRecommendDao().load((long) activityId);
            if (recommend != null) {
                recommend.delete();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Not wrapped like its neighbours: it needs an open user session, otherwise the
     * NullPointerException reaches the caller.
     */
    public void clearActivities() {
        userSession.getRecommendDao().deleteAll();
    }

    /**
     * Removes the friend rows stored under this jid.
     */
    public void deleteFriend(String jid) {
        // With no user session nothing is removed and no error is raised.
        try {
            FriendDao friendDao = userSession.getFriendDao();
            for (com.teltalor.dao.user.Friend friend : friendDao.queryBuilder()
                    .where(FriendDao.Properties.jid.eq((Object) jid))
                    .list()) {
                friendDao.delete(friend);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Inserts or overwrites only the friend row matching the converted profile; other friends
     * stay.
     */
    public void saveFriend(UserProfile userProfile) {
        try {
            userSession.getFriendDao().insertOrReplace(new com.teltalor.dao.user.Friend(userProfile));
        } catch (NullPointerException e) {
        }
    }

    /**
     * Inserts or overwrites the Recommend row built from the user info.
     */
    public void saveActivity(UserInfo userInfo) {
        try {
            userSession.getRecommendDao().insertOrReplace(new com.teltalor.dao.user.Recommend(userInfo));
        } catch (NullPointerException e) {
        }
    }

    /**
     * A null stadium does nothing. The stadium's region is upserted into the user Region table
     * first, then the stadium itself.
     */
    public void saveFavStadium(Stadium stadium) {
        try {
            FavStadiumDao stadiumDao = userSession.getFavStadiumDao();
            com.teltalor.dao.user.RegionDao regionDao = userSession.getRegionDao();
            if (stadium != null) {
                if (stadium.getRegion() != null) {
                    regionDao.insertOrReplace(new com.teltalor.dao.user.Region(stadium.getRegion()));
                }
                stadiumDao.insertOrReplace(new com.teltalor.dao.user.FavStadium(stadium));
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Mirrors saveFavStadium: deletes the region row built from the stadium's region as well as
     * the stadium row, matching by the keys the converted entities carry.
     */
    public void removeFavStadium(Stadium stadium) {
        try {
            FavStadiumDao stadiumDao = userSession.getFavStadiumDao();
            com.teltalor.dao.user.RegionDao regionDao = userSession.getRegionDao();
            if (stadium != null) {
                if (stadium.getRegion() != null) {
                    regionDao.delete(new com.teltalor.dao.user.Region(stadium.getRegion()));
                }
                stadiumDao.delete(new com.teltalor.dao.user.FavStadium(stadium));
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * All favourite stadiums; an empty list when no session is open.
     */
    public List<com.teltalor.dao.user.FavStadium> getFavStadiums() {
        List<com.teltalor.dao.user.FavStadium> favStadiums;
        try {
            favStadiums = userSession.getFavStadiumDao().loadAll();
        } catch (NullPointerException e) {
            favStadiums = new ArrayList<>();
        }
        return favStadiums;
    }

    /**
     * Wraps the arguments in a ChatMessage and stores it with an empty stanza; saveMessage only
     * checks for duplicates when the stanza is non-empty, so each call inserts a new row.
     */
    public void sendMessage(String target, Date currentTime, int messageType, UserInfo user, String message) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setTime(currentTime);
        chatMessage.setType(messageType);
        chatMessage.setUser(user);
        chatMessage.setContent(message);
        saveMessage(target, "", chatMessage);
    }

    /**
     * Stores one chat message for a conversation jid unless it is a duplicate; a message carrying
     * a group saves that group first. Example: for stanza "s1" with content "hi", an existing row
     * with the same jid, Uuid "s1" and title "hi" makes the call skip the insert, while content
     * "hello" would be inserted. Every insert posts a Summary for the jid.
     */
    public void saveMessage(String talkWith, String stanza, ChatMessage chatMessage) {
        try {
            if (chatMessage.getGroup() != null) {
                saveGroup(chatMessage.getGroup());
            }
            MessageDao messageDao = userSession.getMessageDao();
            boolean messageSaved = false;
            if (!TextUtils.isEmpty(stanza)) {
                // greenDAO ANDs the conditions passed to where, so both the jid and the Uuid must
                // match.
                List<com.teltalor.dao.user.Message2> messages = messageDao.queryBuilder()
                        .where(MessageDao.Properties.Jid.eq((Object) talkWith),
                                new de.greenrobot.dao.query.WhereCondition[]{MessageDao.Properties.Uuid.eq((Object) stanza)})
                        .list();
                for (com.teltalor.dao.user.Message2 message2 : messages) {
                    // A message with null content never counts as a duplicate.
                    if (chatMessage.getContent() != null && chatMessage.getContent().equals(message2.getTitle())) {
                        messageSaved = true;
                        break;
                    }
                }
            }
            if (!messageSaved) {
                com.teltalor.dao.user.Message2 message = new com.teltalor.dao.user.Message2(null, talkWith, stanza, chatMessage);
                messageDao.insert(message);
                Summary summaryEvent = new Summary(talkWith);
                eventBus.post(summaryEvent);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Inserts without any duplicate check and returns the new row id, or 0 when no user session is
     * open. The row is filed under the message's to-jid, which is also the jid of the posted
     * Summary.
     */
    public long insertMessage(ChatMessage message) {
        long id = 0;
        try {
            long messageId = userSession.getMessageDao().insert(
                    new com.teltalor.dao.user.Message2(null, message.getToJid(), 0, message)
            );
            Summary summaryEvent = new Summary(message.getToJid());
            eventBus.post(summaryEvent);
            id = messageId;
        } catch (NullPointerException e) {
        }
        return id;
    }

    /**
     * Looks up by SQLite row id; null if the row is missing or no session is open.
     */
    public com.teltalor.dao.user.Message2 getMessage(long messageId) {
        com.teltalor.dao.user.Message2 message = null;
        try {
            message = userSession.getMessageDao().loadByRowId(messageId);
        } catch (NullPointerException e) {
        }
        return message;
    }

    /**
     * All messages of the conversation except Type 5 rows, which saveDraft and getDraft use for
     * the draft, oldest first.
     */
    public List<com.teltalor.dao.user.Message2> getRecentMessages(String talkWith) {
        List<com.teltalor.dao.user.Message2> messages;
        try {
            MessageDao messageDao = userSession.getMessageDao();
            messages = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Jid.eq((Object) talkWith),
                            new de.greenrobot.dao.query.WhereCondition[]{MessageDao.Properties.Type.notEq(Integer.valueOf(5))})
                    .orderAsc(MessageDao.Properties.Time)
                    .list();
        } catch (NullPointerException e) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    /**
     * Looks only at the newest non-draft message of the conversation: true when its type is 2,
     * false when it has another type, when there are no messages or when no session is open.
     */
    public boolean hasUnreadMessages(String talkWith) {
        boolean hasUnread = false;
        try {
            MessageDao messageDao = userSession.getMessageDao();
            com.teltalor.dao.user.Message2 unreadMessage = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Jid.eq((Object) talkWith),
                            new de.greenrobot.dao.query.WhereCondition[]{MessageDao.Properties.Type.notEq(Integer.valueOf(5))})
                    .orderDesc(MessageDao.Properties.Time).limit(1).unique();
            if (unreadMessage != null) {
                hasUnread = unreadMessage.getType() == 2;
            }
        } catch (NullPointerException e) {
        }
        return hasUnread;
    }

    /**
     * Keeps one draft per conversation through this method: an existing Type 5 row gets the new
     * text as its title, otherwise a new Message2 built from the jid and text is inserted.
     */
    public void saveDraft(String talkWith, String draftText) {
        try {
            MessageDao messageDao = userSession.getMessageDao();
            com.teltalor.dao.user.Message2 draft = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Jid.eq((Object) talkWith),
                            new de.greenrobot.dao.query.WhereCondition[]{MessageDao.Properties.Type.eq(Integer.valueOf(5))})
                    .limit(1)
                    .unique();
            if (draft != null) {
                draft.setTitle(draftText);
                draft.update();
            } else {
                draft = new com.teltalor.dao.user.Message2(talkWith, draftText);
                messageDao.insert(draft);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Null when the conversation has no Type 5 row or no session is open.
     */
    public com.teltalor.dao.user.Message2 getDraft(String talkWith) {
        com.teltalor.dao.user.Message2 draft = null;
        try {
            MessageDao messageDao = userSession.getMessageDao();
            draft = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Jid.eq((Object) talkWith),
                            new de.greenrobot.dao.query.WhereCondition[]{MessageDao.Properties.Type.eq(Integer.valueOf(5))})
                    .limit(1)
                    .unique();
        } catch (NullPointerException e) {
        }
        return draft;
    }

    /**
     * Deletes every row for the jid, the draft included since no type filter applies, and then
     * zeroes the unread count of its notification-list entry; the sort order does not change the
     * result.
     */
    public void clearMessages(String talkWith) {
        try {
            MessageDao messageDao = userSession.getMessageDao();
            List<com.teltalor.dao.user.Message2> messageList = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Jid.eq((Object) talkWith))
                    .orderAsc(MessageDao.Properties.Time)
                    .list();
            for (com.teltalor.dao.user.Message2 message : messageList) {
                message.delete();
            }
            clearNotifyUnread(talkWith);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Files a notification under a shared category jid picked from the message type, or under the
     * given jid for types not listed. Example: "order_paid" goes to "order@teltalor", "clap" to
     * "comment@teltalor", and "group_invite_refused" returns without writing. Only Notify rows are
     * written here; notification-list entries are updated by other methods.
     */
    public void saveNotify(String jid, String messageType, String content) {
        try {
            NotifyDao notifyDao = userSession.getNotifyDao();

            String targetJid;
            switch (MessageType.parse(messageType)) {
                case new_inquiry:
                case inquiry_update:
                    targetJid = "inquiry@teltalor";
                    break;
                case new_order:
                case order_paid:
                    targetJid = "order@teltalor";
                    break;
                case comment:
                case clap:
                    targetJid = "comment@teltalor";
                    break;
                case activity_create:
                case group_apply:
                case group_invite:
                case group_apply_refused:
                case group_delete:
                    targetJid = "group@teltalor";
                    break;
                case activity_join:
                case activity_quit:
                case activity_update:
                case activity_cancel:
                case activity_news:
                case activity_invite:
                case activity_sign:
                case activity_notsign:
                    targetJid = "activity@teltalor";
                    break;
                case group_invite_refused:
                    return;
                default:
                    targetJid = jid;
            }

            // A null id lets the DAO assign a new key, so every call adds a row.
            com.teltalor.dao.user.Notify notify = new com.teltalor.dao.user.Notify(null, targetJid, messageType, content);
            notifyDao.insert(notify);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Builds the visible conversation list. Non-friend chat entries from loadNotifyListRaw are
     * first folded into one "stranger@teltalor" row whose unread count is their sum, so raw
     * entries with 2 and 3 unread give 5; with no such entries that row is reset through
     * clearNotifyEntry. The final query then returns the shown entries among the stranger row,
     * group chats, the comment and group categories and friends, pinned first, then newest first.
     */
    public List<com.teltalor.dao.user.NotifyList> loadNotifyList() {
        List<com.teltalor.dao.user.NotifyList> notifyLists;
        try {
            NotifyListDao notifyListDao = userSession.getNotifyListDao();
            // 非族友的会话汇总到一个陌生人条目中
            List<com.teltalor.dao.user.NotifyList> otherNotifies = loadNotifyListRaw();
            if (otherNotifies.size() > 0) {
                com.teltalor.dao.user.NotifyList otherNotify = notifyListDao.load("stranger@teltalor");
                int otherUnreadCount = 0;
                for (com.teltalor.dao.user.NotifyList notify : otherNotifies) {
                    otherUnreadCount += notify.getUnreadCount();
                }
                // The first raw entry is taken as the latest because the raw query sorts on IsStick
                // and then LastTime. Its time and url are copied onto the stranger entry.
                com.teltalor.dao.user.NotifyList lastNotify = otherNotifies.get(0);
                if (otherNotify != null) {
                    otherNotify.setUnreadCount(otherUnreadCount);
                    // An existing stranger row gets "content:url" of the latest raw entry as its
                    // url, while a newly created one below gets only the url; both are marked
                    // read.
                    otherNotify.setUrl(lastNotify.getContent() + ":" + lastNotify.getUrl());
                    otherNotify.setCreateTime(lastNotify.getCreateTime());
                    otherNotify.setRead(true);
                    otherNotify.update();
                } else {
                    otherNotify = new com.teltalor.dao.user.NotifyList();
                    otherNotify.setTitle("stranger@teltalor");
                    otherNotify.setContent("非族友对话");
                    otherNotify.setUrl(lastNotify.getUrl());
                    otherNotify.setCreateTime(lastNotify.getCreateTime());
                    otherNotify.setUnreadCount(otherUnreadCount);
                    otherNotify.setRead(true);
                    notifyListDao.insertOrReplace(otherNotify);
                }
            } else {
                clearNotifyEntry("stranger@teltalor");
            }
            // whereOr joins its conditions with OR and the following where is ANDed, so only shown
            // rows of these kinds come back; the inquiry, order and activity category rows are not
            // among them.
            notifyLists = notifyListDao.queryBuilder()
                    .whereOr(NotifyListDao.Properties.Jid.eq((Object) "stranger@teltalor"),
                            NotifyListDao.Properties.Jid.like("%groups.teamapp.example"),
                            new de.greenrobot.dao.query.WhereCondition[]{NotifyListDao.Properties.Jid.eq((Object) "comment@teltalor"),
                                    NotifyListDao.Properties.Jid.eq((Object) "group@teltalor"),
                                    NotifyListDao.Properties.Jid.in(getFriendNames())})
                    .where(NotifyListDao.Properties.IsShown.eq(Integer.valueOf(1)))
                    .orderDesc(NotifyListDao.Properties.IsStick)
                    .orderDesc(NotifyListDao.Properties.LastTime)
                    .list();
        } catch (NullPointerException e) {
            notifyLists = new ArrayList<>();
        }
        return notifyLists;
    }

    public List<com.teltalor.dao.user.NotifyList> loadNotifyListRaw() {
        List<com.teltalor.dao.user.NotifyList> notifyLists;
        try {
            NotifyListDao notifyListDao = userSession.getNotifyListDao();
            notifyLists = notifyListDao.queryBuilder()
                    .where(NotifyListDao.Properties.Jid.notEq("comment@teltalor"),
                            new de.greenrobot.dao.query.WhereCondition[]{NotifyListDao.Properties.Jid.notEq("group@teltalor"),
                                    NotifyListDao.Properties.Jid.notEq("inquiry@teltalor"),
                                    NotifyListDao.Properties.Jid.notEq("order@teltalor"),
                                    NotifyListDao.Properties.Jid.notEq("activity@teltalor"),
                                    NotifyListDao.Properties.Jid.notEq("stranger@teltalor"),
                                    NotifyListDao.Properties.Jid.notIn(getFriendNames()),
                                    NotifyListDao.Properties.Jid.like("%@im.example"),
                                    NotifyListDao.Properties.IsShown.eq(Integer.valueOf(1))})
                    .orderDesc(NotifyListDao.Properties.IsStick)
                    .orderDesc(NotifyListDao.Properties.LastTime)
                    .list();
        } catch (NullPointerException e) {
            notifyLists = new ArrayList<>();
        }
        return notifyLists;
    }

    /**
     * Only the unread count is zeroed; content, time and read flag stay, and a missing row is not
     * created.
     */
    public void clearNotifyUnread(String jid) {
        try {
            NotifyListDao notifyListDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = notifyListDao.load(jid);
            if (notifyList != null) {
                notifyList.setUnreadCount(0);
                notifyList.update();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * All Notify rows filed under the jid, in descending Id order.
     */
    public List<com.teltalor.dao.user.Notify> getNotifies(String jid) {
        List<com.teltalor.dao.user.Notify> notifyList;
        try {
            NotifyDao notifyDao = userSession.getNotifyDao();
            notifyList = notifyDao.queryBuilder()
                    .where(NotifyDao.Properties.Jid.eq((Object) jid))
                    .orderDesc(NotifyDao.Properties.Id)
                    .list();
        } catch (NullPointerException e) {
            notifyList = new ArrayList<>();
        }
        return notifyList;
    }

    /**
     * Returns the row's Deleted flag, the same flag setNotifyEnabled writes. With no row it
     * creates one with zero unread and the current time and returns true; with no session it
     * returns false.
     */
    public boolean isNotifyEnabled(String jid) {
        boolean isEnabled = false;
        try {
            NotifyListDao notifyListDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = notifyListDao.load(jid);
            if (notifyList != null) {
                isEnabled = notifyList.getDeleted();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, null, null, null,
                        new Date(), false, false, true);
                notifyListDao.insertOrReplace(notifyList);
                isEnabled = true;
            }
        } catch (NullPointerException e) {
        }
        return isEnabled;
    }

    /**
     * Writes the flag isNotifyEnabled reads; a missing row is created with the given flag in that
     * position and zero unread.
     */
    public void setNotifyEnabled(String jid, boolean isEnabled) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);
            if (notifyList != null) {
                notifyList.setDeleted(isEnabled);
                notifyList.update();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, null, null, null,
                        new Date(), false, false, isEnabled);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * For an incoming notification: adds one to the unread count and replaces content, url, icon
     * and time with the current values, so a row with 4 unread becomes 5. A missing row is created
     * with 1 unread.
     */
    public void updateNotifyEntry(String jid, String messageTitle, String url, String icon) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);

            if (notifyList != null) {
                notifyList.setUnreadCount(notifyList.getUnreadCount() + 1);
                notifyList.setContent(messageTitle);
                notifyList.setUrl(url);
                notifyList.setIcon(icon);
                notifyList.setCreateTime(new Date());
                notifyList.setRead(true);
                notifyList.update();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 1, messageTitle, url, icon, new Date(), true, false, true);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Like updateNotifyEntry, but the unread count is set to 0 and an existing row takes the given
     * createTime instead of the current time.
     */
    public void updateNotifyEntryAt(String jid, String messageTitle, String url, String icon, Date createTime) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);

            if (notifyList != null) {
                notifyList.setUnreadCount(0);
                notifyList.setContent(messageTitle);
                notifyList.setUrl(url);
                notifyList.setIcon(icon);
                notifyList.setCreateTime(createTime);
                notifyList.setRead(true);
                notifyList.update();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, messageTitle, url, icon, new Date(), true, false, true);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Like updateNotifyEntryAt with the current time: the entry shows the new content but no
     * unread count.
     */
    public void resetNotifyEntry(String jid, String messageTitle, String url, String icon) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);

            if (notifyList != null) {
                notifyList.setUnreadCount(0);
                notifyList.setContent(messageTitle);
                notifyList.setUrl(url);
                notifyList.setIcon(icon);
                notifyList.setCreateTime(new Date());
                notifyList.setRead(true);
                notifyList.update();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, messageTitle, url, icon, new Date(), true, false, true);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Creates a blank entry with zero unread only when none exists; an existing entry is left
     * unchanged.
     */
    public void ensureNotifyEntry(String jid) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);
            Date createTime = new Date();
            if (notifyList == null) {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, null, null, null, createTime, false, false, true);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * An existing row gets zero unread, the current time and read set to false; a missing row is
     * created blank.
     */
    public void clearNotifyEntry(String jid) {
        try {
            NotifyListDao listDao = userSession.getNotifyListDao();
            com.teltalor.dao.user.NotifyList notifyList = listDao.load(jid);

            if (notifyList != null) {
                notifyList.setUnreadCount(0);
                notifyList.setCreateTime(new Date());
                notifyList.setRead(false);
                notifyList.update();
            } else {
                notifyList = new com.teltalor.dao.user.NotifyList(jid, 0, null, null, null, new Date(), false, false, true);
                listDao.insertOrReplace(notifyList);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Deletes every Notify row filed under the jid instead of flagging them.
     */
    public void markNotifiesRead(String jid) {
        try {
            NotifyDao notifyDao = userSession.getNotifyDao();
            List<com.teltalor.dao.user.Notify> notifyList = notifyDao.queryBuilder()
                    .where(NotifyDao.Properties.Jid.eq((Object) jid))
                    .list();
            for (com.teltalor.dao.user.Notify notify : notifyList) {
                notify.delete();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Upserts into the shared database without clearing it, so regions absent from the list stay
     * stored; the list must not be null.
     */
    public void saveRegions(List<Region> regions) {
        RegionDao regionDao = mainSession.getRegionDao();
        for (Region region : regions) {
            regionDao.insertOrReplace(new com.teltalor.dao.Region(region));
        }
    }

    /**
     * Every region in the shared database, unordered.
     */
    public List<com.teltalor.dao.Region> getRegions() {
        return mainSession.getRegionDao().loadAll();
    }

    /**
     * Direct children of the given region, matched on parentId.
     */
    public List<com.teltalor.dao.Region> getRegions(int regionId) {
        RegionDao regionDao = mainSession.getRegionDao();
        return regionDao.queryBuilder()
                .where(RegionDao.Properties.parentId.eq(regionId))
                .list();
    }

    /**
     * Settings live in row 1 of the user database. A missing row is inserted with every flag true
     * and read back; with no session an unsaved object with every flag false is returned.
     */
    public com.teltalor.dao.user.NotifySetting getNotifySetting() {
        com.teltalor.dao.user.NotifySetting notifySetting;
        try {
            NotifySettingDao settingDao = userSession.getNotifySettingDao();
            notifySetting = settingDao.load((long) 1);
            if (notifySetting == null) {
                notifySetting = new com.teltalor.dao.user.NotifySetting((long) 1, true, true, true, true, true, true, true);
                settingDao.insert(notifySetting);
                notifySetting = settingDao.load((long) 1);
            }
        } catch (NullPointerException e) {
            notifySetting = new com.teltalor.dao.user.NotifySetting((long) 1, false, false, false, false, false, false, false);
        }

        return notifySetting;
    }

    public void setAccount(String account) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("account", account);
        editor.commit();
    }

    /**
     * Location status is 0 until set.
     */
    public void setLocStatus(int status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("loc_status", status);
        editor.commit();
    }

    public int getLocStatus() {
        return prefs.getInt("loc_status", 0);
    }

    public void setLocId(int id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("loc_id", id);
        editor.commit();
    }

    public int getLocId() {
        return prefs.getInt("loc_id", 0);
    }

    /**
     * Returned by getLocName, which yields "" until set.
     */
    public void setLocName(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("loc_name", name);
        editor.commit();
    }

    public String getLocName() {
        return prefs.getString("loc_name", "");
    }

    public void setGpsId(int id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gps_id", id);
        editor.commit();
    }

    public int getGpsId() {
        return prefs.getInt("gps_id", 0);
    }

    /**
     * Reads the current count and writes count + 1, so 3 becomes 4; a missing key starts from 0,
     * making the first call store 1.
     */
    public void incrementOrderCount() {
        SharedPreferences.Editor editor = prefs.edit();
        int orderCount = prefs.getInt("order_count", 0);
        editor.putInt("order_count", orderCount + 1);
        editor.commit();
    }

    public void resetOrderCount() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("order_count", 0);
        editor.commit();
    }

    public void setGpsName(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gps_name", name);
        editor.commit();
    }

    public String getGpsName() {
        return prefs.getString("gps_name", "");
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    /**
     * Copies the activity count stored for the current location into a "_pre" key: with sort index
     * 5, "5_activityNum" (0 if unset) is copied into "5_activityNum_pre". getCurrentLocation may
     * insert a default location as a side effect.
     */
    public void saveActivityNumPre() {
        SharedPreferences.Editor editor = prefs.edit();
        Integer sortIndex = getCurrentLocation().getSortIndex();
        int num = prefs.getInt(String.format("%d_activityNum", sortIndex), 0);
        editor.putInt(String.format("%d_activityNum_pre", sortIndex), num);
        editor.commit();
    }

    /**
     * These versioned guide keys default to true, so each guide reads as needed until its setter
     * stores false.
     */
    public boolean needShowGuide() {
        return prefs.getBoolean("needShowGuide_3.0.5", true);
    }

    public void setNeedShowGuide(boolean need) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needShowGuide_3.0.5", need);
        editor.commit();
    }

    public boolean needActivityGuide() {
        return prefs.getBoolean("needActivityGuide_3.0.5", true);
    }

    public void setNeedActivityGuide(boolean needActivityGuide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needActivityGuide_3.0.5", needActivityGuide);
        editor.commit();
    }

    public boolean needCreateGroupGuide() {
        return prefs.getBoolean("needCreateGroupGuide_3.0.5", true);
    }

    public void setNeedCreateGroupGuide(boolean needCreateGroupGuide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needCreateGroupGuide_3.0.5", needCreateGroupGuide);
        editor.commit();
    }

    public boolean needCreateActivityGuide() {
        return prefs.getBoolean("needCreateActivityGuide_3.0.5", true);
    }

    public void setNeedCreateActivityGuide(boolean needCreateActivityGuide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needCreateActivityGuide_3.0.5", needCreateActivityGuide);
        editor.commit();
    }

    /**
     * Per-user key: for user 42 it is "recommend_friend_dot_42"; with no stored user the id is 0
     * and the key becomes "recommend_friend_dot_0". The other per-user keys below follow the same
     * pattern.
     */
    public void setRecommendFriendDot(int dotCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("recommend_friend_dot_%d", getUserId()), dotCount);
        editor.commit();
    }

    /**
     * 0 until a measured value has been stored.
     */
    public void setSoftInputHeight(int softInputHeight) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("softInputHeight", softInputHeight);
        editor.commit();
    }

    public int getSoftInputHeight() {
        return prefs.getInt("softInputHeight", 0);
    }

    public void setScreenWidth(int screenWidth) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("screenWidth", screenWidth);
        editor.commit();
    }

    public int getScreenWidth() {
        return prefs.getInt("screenWidth", 0);
    }

    public void setScreenHeight(int screenHeight) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("screenHeight", screenHeight);
        editor.commit();
    }

    public int getScreenHeight() {
        return prefs.getInt("screenHeight", 0);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("statusBarHeight", statusBarHeight);
        editor.commit();
    }

    public int getStatusBarHeight() {
        return prefs.getInt("statusBarHeight", 0);
    }

    /**
     * Height of the system navigation bar, or 0 where the system defines none.
     */
    public int getNavigationBarHeight() {
        // getIdentifier returns 0 when the platform defines no such dimen, hence the test for a
        // positive id.
        int resourceId = appContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? appContext.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Example: a 1920 screen height minus a 72 status bar gives 1848; both default to 0, so the
     * result is 0 before they are stored.
     */
    public int getContentHeight() {
        return getScreenHeight() - getStatusBarHeight();
    }

    public void setScreenDensity(float scale) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("screenDensity", scale);
        editor.commit();
    }

    /**
     * 0 until a density has been stored.
     */
    public float getScreenDensity() {
        return prefs.getFloat("screenDensity", 0);
    }

    public void setInquiryDot(int dotCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("inquiry_dot_%d", getUserId()), dotCount);
        editor.commit();
    }

    public void setOrderDot(int dotCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("order_dot_%d", getUserId()), dotCount);
        editor.commit();
    }

    /**
     * Called from init on every launch, so the stored value is the start of the current run, not
     * of the previous one.
     */
    private void saveLastOpenTime() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_open_time", DateUtils.now().getTime());
        editor.commit();
    }

    /**
     * 0 only if init has never stored a time.
     */
    public long getLastOpenTime() {
        return prefs.getLong("last_open_time", 0);
    }

    public void setStrangerNotify(boolean notify) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(String.format("stranger_notify_%d", getUserId()), notify);
        editor.commit();
    }

    /**
     * Defaults to true for each user id until setStrangerNotify stores a value.
     */
    public boolean isStrangerNotify() {
        return prefs.getBoolean(String.format("stranger_notify_%d", getUserId()), true);
    }

    /**
     * "square_show_" and "square_shows_" below are distinct keys, so setSquareShow and
     * setSquareShows keep separate values; the same holds for the article pair.
     */
    public void setSquareShow(int showCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("square_show_%d", getUserId()), showCount);
        editor.commit();
    }

    public void setSquareArticle(int articleCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("square_article_%d", getUserId()), articleCount);
        editor.commit();
    }

    public void setSquareShows(int showCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("square_shows_%d", getUserId()), showCount);
        editor.commit();
    }

    public void setSquareArticles(int articleCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(String.format("square_articles_%d", getUserId()), articleCount);
        editor.commit();
    }

    /**
     * Versioned key that defaults to true in needGroupGuide until false is stored.
     */
    public void setNeedGroupGuide(boolean need) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needGroupGuide_3.2", need);
        editor.commit();
    }

    public boolean needGroupGuide() {
        return prefs.getBoolean("needGroupGuide_3.2", true);
    }

    /**
     * Unversioned and shared by all users, unlike the per-user keys above.
     */
    public void setNeedFirstLoginActivity(boolean need) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("needFirstLoginActivity", need);
        editor.commit();
    }

    public boolean needFirstLoginActivity() {
        return prefs.getBoolean("needFirstLoginActivity", true);
    }

    /**
     * Writes false under the key isFirstChooseCity reads, which otherwise defaults to true.
     */
    public void markFirstChooseCityDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstChooseCity_3.2", false);
        editor.commit();
    }

    public boolean isFirstChooseCity() {
        return prefs.getBoolean("isFirstChooseCity_3.2", true);
    }

    public void markFirstSubscribed() {
        SharedPreferences.Editor editor = prefs.edit();
        // %s formats the int id as decimal, giving a key such as "isFirstSubscribed_3.2_42";
        // isFirstSubscribed builds the same key.
        editor.putBoolean(String.format("isFirstSubscribed_3.2_%s", getUserId()), false);
        editor.commit();
    }

    public boolean isFirstSubscribed() {
        return prefs.getBoolean(String.format("isFirstSubscribed_3.2_%s", getUserId()), true);
    }
}
