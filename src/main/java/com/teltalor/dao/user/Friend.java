/*
 * Carries one friend between the UserProfile model and its FRIEND row. Every constructor leaves
 * the entity detached. setSession must bind FriendDao before update or delete, which otherwise
 * throw DaoException. getJid and getDisplayName are views over the stored fields and hold no extra
 * state.
 */
package com.teltalor.dao.user;

import android.text.TextUtils;

import com.teltalor.model.UserProfile;

/**
 * Row object for FRIEND. Each field holds the column FriendDao binds it to: name the JID,
 * nickname the NAME, remark the ALIAS, gender the REGION_ID, status the GENDER, level the TYPE
 * and groupId the MEET_AT column.
 */
public class Friend {

    /**
     * Primitive long, so a Friend made with the no-arg constructor has id 0 until it is set; the
     * profile constructor copies the profile's id.
     */
    private long id;
    private String name;
    private String nickname;
    private String remark;
    private String avatar;
    private Integer gender;
    private Short status;
    private Integer level;
    private Integer groupId;

    /**
     * Transient: neither handle is part of the row, and both are dropped on Java serialization, so
     * a deserialized Friend comes back detached.
     */
    private transient DaoSession daoSession;
    private transient FriendDao myDao;

    public Friend() {
    }

    public Friend(long id, String name, String nickname, String remark, String avatar, Integer gender,
                  Short status, Integer level, Integer groupId) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.remark = remark;
        this.avatar = avatar;
        this.gender = gender;
        this.status = status;
        this.level = level;
        this.groupId = groupId;
    }

    /**
     * Fills each column from the profile field of the same name; MEET_AT stays null.
     */
    public Friend(UserProfile profile) {
        this.id = profile.getId();
        this.name = profile.getJid();
        this.nickname = profile.getName();
        this.remark = profile.getAlias();
        this.avatar = profile.getAvatar();
        // Each nullable profile value is checked before unboxing, so a missing region id or gender
        // leaves its column null instead of throwing NullPointerException.
        this.gender = profile.getRegionId() != null ? profile.getRegionId().intValue() : null;
        this.status = profile.getGender() != null ? profile.getGender().shortValue() : null;
        this.level = (int) profile.getType();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both handles, after which update and delete throw.
        myDao = daoSession != null ? daoSession.getFriendDao() : null;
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

    /** The friend's jid, held in the name field (JID column). */
    public String getJid() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The remark when one is set, otherwise the nickname. */
    public String getDisplayName() {
        // TextUtils.isEmpty treats both null and "" as empty, so a remark of "" falls back to the
        // nickname; when both are empty, the nickname itself (null or "") is returned.
        return TextUtils.isEmpty(remark) ? nickname : remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        // Checked before the DAO is touched, so a detached entity fails with a DaoException rather
        // than a NullPointerException.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
