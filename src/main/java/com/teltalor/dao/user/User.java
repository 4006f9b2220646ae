/*
 * Holds the signed-in account's profile, token and counters in one USER row and keeps that row in
 * step with UserProfile. The profile constructor fills a new row, while updateFrom copies the
 * profile into an attached row and writes it. Both go through copyFrom, so both take the same
 * subset of fields. attachSession binds UserDao and keeps the session, which update, save and
 * getProfile need; each throws DaoException while detached. Many getters near the end are extra
 * names over the stored fields, so one setter can change what several getters return.
 */
package com.teltalor.dao.user;

import com.teltalor.model.UserProfile;

import java.util.Date;

/**
 * Row object for USER, the signed-in account. Each field holds the column UserDao binds it to:
 * nickname the CODE, email the NAME, phone the SLOGAN, address the ACCESS_TOKEN, city the EMAIL,
 * province the MOBILE, zipCode the JID, gender the TYPE, level the ACCESS_TYPE, profileId the
 * REGION_ID, remark the COVER_IMAGE, avatarUrl the AVATAR, status the FIRST_LOGIN, type the
 * GENDER, rank to shares the REMIND_* and *_NUM columns 16 to 24, signature the SPORTS, groupId
 * the LOC_REGION_ID, extra the LOC_NAME and verified the IS_SPEAKER column.
 */
public class User {

    /**
     * Primitive long: 0 after the no-arg constructor. copyFrom overwrites it with the profile's
     * id, so updateFrom also replaces the id the entity carries.
     */
    private long id;
    private String nickname;
    private String email;
    private String phone;
    private String address;
    private String city;
    private String province;
    private String zipCode;
    private Integer gender;
    private Integer level;
    private Long profileId;
    private String remark;
    private String avatarUrl;
    private Integer status;
    private Short type;
    private Date birthday;
    private Integer rank;
    private Integer points;
    private Integer visits;
    private Integer followers;
    private Integer following;
    private Integer posts;
    private Integer likes;
    private Integer comments;
    private Integer shares;
    private String signature;
    private Long groupId;
    private String extra;
    private Boolean verified;

    /**
     * Transient handles are lost on Java serialization, so a deserialized User must be re-attached
     * before update, save or getProfile.
     */
    private transient DaoSession daoSession;
    private transient UserDao myDao;

    public User() {
    }

    public User(long id, String nickname, String email, String phone, String address, String city,
                String province, String zipCode, Integer gender, Integer level, Long profileId,
                String remark, String avatarUrl, Integer status, Short type, Date birthday, Integer rank,
                Integer points, Integer visits, Integer followers, Integer following, Integer posts,
                Integer likes, Integer comments, Integer shares, String signature, Long groupId,
                String extra, Boolean verified) {
        this.id = id;
        this.nickname = nickname;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.city = city;
        this.province = province;
        this.zipCode = zipCode;
        this.gender = gender;
        this.level = level;
        this.profileId = profileId;
        this.remark = remark;
        this.avatarUrl = avatarUrl;
        this.status = status;
        this.type = type;
        this.birthday = birthday;
        this.rank = rank;
        this.points = points;
        this.visits = visits;
        this.followers = followers;
        this.following = following;
        this.posts = posts;
        this.likes = likes;
        this.comments = comments;
        this.shares = shares;
        this.signature = signature;
        this.groupId = groupId;
        this.extra = extra;
        this.verified = verified;
    }

    /** A new row for the profile's account; the columns the profile has no value for stay null. */
    public User(UserProfile profile) {
        // The new row stays detached. For example, verified is left null, so isSpeakerOn returns
        // null until it is set, and the counters from rank to shares are null too.
        copyFrom(profile);
    }

    /** Copies the profile's fields into this attached row and writes it. */
    public void updateFrom(UserProfile profile) {
        // The fields are copied before update runs, so on a detached User they still change even
        // though update then throws DaoException. Fields copyFrom does not touch, such as remark,
        // the counters and verified, keep their current values and are written back unchanged.
        copyFrom(profile);
        update();
    }

    /**
     * Copies only the columns the profile supplies and leaves every other field as it was, which
     * is what lets updateFrom keep local values.
     */
    private void copyFrom(UserProfile profile) {
        this.id = profile.getId();
        this.nickname = profile.getCode();
        this.email = profile.getName();
        this.phone = profile.getSlogan();
        this.address = profile.getAccessToken();
        this.city = profile.getEmail();
        this.province = profile.getMobile();
        this.zipCode = profile.getJid();
        this.gender = (int) profile.getType();
        this.level = (int) profile.getAccessType();
        // profileId is the field getRegionId and getProfile read, so this line decides which
        // region getProfile loads.
        this.profileId = profile.getRegionId();
        this.avatarUrl = profile.getAvatar();
        // Checked before shortValue, so a missing gender leaves the GENDER column null instead of
        // throwing NullPointerException.
        this.type = profile.getGender() != null ? profile.getGender().shortValue() : null;
        this.birthday = profile.getBirthday();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both daoSession and myDao, after which update, save and getProfile
        // throw.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getProfileId() {
        return profileId;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getVisits() {
        return visits;
    }

    public void setVisits(Integer visits) {
        this.visits = visits;
    }

    public Integer getFollowers() {
        return followers;
    }

    public void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public Integer getFollowing() {
        return following;
    }

    public void setFollowing(Integer following) {
        this.following = following;
    }

    public Integer getPosts() {
        return posts;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public Integer getShares() {
        return shares;
    }

    public void setShares(Integer shares) {
        this.shares = shares;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    /** The user's name, held in the email field (NAME column). */
    public String getName() {
        // getName and getNickName both read email, while getNickname (lowercase n) reads the CODE
        // value in nickname, so these similar names return different values.
        return email;
    }

    /** The user's name, held in the email field (NAME column). */
    public String getNickName() {
        return email;
    }

    /** The user's slogan, held in the phone field (SLOGAN column). */
    public String getSlogan() {
        return phone;
    }

    /** The gender (0 female, 1 male), held in the type field (GENDER column). */
    public Short getSex() {
        // Returns the value copyFrom took from profile.getGender(); the separate gender field
        // holds the profile's type instead.
        return type;
    }

    /** The access token, held in the address field (ACCESS_TOKEN column). */
    public String getAccessToken() {
        return address;
    }

    /** The account's jid, held in the zipCode field (JID column). */
    public String getJid() {
        return zipCode;
    }

    /** The account code, held in the nickname field (CODE column). */
    public String getUsername() {
        // getUsername, getDzCode and getUserNum all return the CODE value in nickname, so
        // setNickname changes all three.
        return nickname;
    }

    /** The account code, held in the nickname field (CODE column). */
    public String getDzCode() {
        return nickname;
    }

    /** The account code, held in the nickname field (CODE column). */
    public String getUserNum() {
        return nickname;
    }

    /** The avatar file name, held in the avatarUrl field (AVATAR column). */
    public String getAvatar() {
        // Same field as getAvatarUrl; setAvatarUrl changes both.
        return avatarUrl;
    }

    /** The region id, held in the profileId field (REGION_ID column). */
    public Long getRegionId() {
        // Same field as getProfileId; getProfile loads the Region with this id.
        return profileId;
    }

    /** The region stored under REGION_ID in this user's database, or null when there is none. */
    public Region getProfile() {
        // This checks daoSession rather than myDao and comes before the null-id test, so a
        // detached User throws even when it has no region id.
        if (daoSession == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        // Each call queries RegionDao; a region id with no matching row yields null, just as a
        // null id does.
        return profileId != null ? daoSession.getRegionDao().load(profileId) : null;
    }

    /** The speaker mode, held in the verified field (IS_SPEAKER column). */
    public Boolean isSpeakerOn() {
        // Returns the boxed value, so a user whose verified was never set gives null, and using
        // that directly in a condition throws NullPointerException.
        return verified;
    }

    public void setSpeakerOn(Boolean speakerOn) {
        // Writes verified, the same field setVerified writes.
        this.verified = speakerOn;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        // Fails with DaoException before any write when no session is bound.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Same as update: callers use this name after changing fields. */
    public void save() {
        // Only forwards to update, so it also throws when detached.
        update();
    }
}
