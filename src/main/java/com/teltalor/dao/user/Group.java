/*
 * Carries one group between the server-side com.teltalor.model.Group and its GROUPS row.
 * Construction leaves the entity detached. setSession binds it to the session's GroupDao, and
 * update, save and delete all go through that DAO; each throws DaoException while it is unbound.
 * getGroupName, getGroupAvatar and getAvatar are extra names for fields that already have getters
 * of their own, so changing one field changes every name that reads it.
 */
package com.teltalor.dao.user;

/**
 * Row object for GROUPS. Each field holds the column GroupDao binds it to: name the JID,
 * description the NAME, icon the COVER_IMAGE, memberCount the SPORT_ID, maxMembers the REGION_ID,
 * ownerId the ROLE, type the MEMBER_NUM, state the CREATOR_ID, createTime the ACTIVITY_NUM, level
 * the IS_INTERNAL, tag the SLOGAN and flags the TYPE column.
 */
public class Group {

    /**
     * Primitive long: 0 after the no-arg constructor, otherwise copied from the server group's id.
     */
    private long id;
    private String name;
    private String description;
    private String icon;
    private Integer memberCount;
    private Integer maxMembers;
    private Integer ownerId;
    private Integer type;
    private Integer state;
    private Integer createTime;
    private Integer level;
    private String tag;
    private Integer flags;

    private transient DaoSession daoSession;
    /**
     * Transient, so neither handle is part of the row; a Group rebuilt by Java serialization comes
     * back detached and must be given a session again.
     */
    private transient GroupDao myDao;

    public Group() {
    }

    public Group(long id, String name, String description, String icon, Integer memberCount,
                 Integer maxMembers, Integer ownerId, Integer type, Integer state, Integer createTime,
                 Integer level, String tag, Integer flags) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.memberCount = memberCount;
        this.maxMembers = maxMembers;
        this.ownerId = ownerId;
        this.type = type;
        this.state = state;
        this.createTime = createTime;
        this.level = level;
        this.tag = tag;
        this.flags = flags;
    }

    /**
     * Fills each column from the server group's field of the same name.
     */
    public Group(com.teltalor.model.Group group) {
        this.id = group.getId();
        this.name = group.getJid();
        this.description = group.getName();
        this.icon = group.getCoverImage();
        this.memberCount = group.getSportId();
        this.maxMembers = group.getRegionId();
        this.ownerId = group.getRole();
        this.type = group.getMemberNum();
        this.state = group.getCreatorId();
        this.createTime = group.getActivityNum();
        this.level = group.getIsInternal();
        this.tag = group.getSlogan();
        this.flags = group.getType();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao, detaching the entity so that update, save and delete throw.
        myDao = daoSession != null ? daoSession.getGroupDao() : null;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The group's display name, held in the description field (NAME column). */
    public String getGroupName() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** The group's cover image, held in the icon field (COVER_IMAGE column). */
    public String getGroupAvatar() {
        return icon;
    }

    /** The group's cover image, held in the icon field (COVER_IMAGE column). */
    public String getAvatar() {
        return icon;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public Integer getMaxMembers() {
        return maxMembers;
    }

    public void setMaxMembers(Integer maxMembers) {
        this.maxMembers = maxMembers;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        // The null check comes first, so a detached group fails with DaoException before any write
        // is attempted.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Same as update: callers use this name after changing fields. */
    public void save() {
        // Only forwards to update, so it needs an attached entity and throws the same DaoException
        // when detached.
        update();
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        // Same detached check as update, so deleting a group that was never given a session
        // throws.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
