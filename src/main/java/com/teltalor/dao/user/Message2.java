/*
 * Converts chat messages between the ChatMessage model and MESSAGE rows, and stores conversation
 * drafts in the same table. The ChatMessage constructors serialize the sender to JSON with one
 * shared Gson instance. getPayloadObject parses that JSON back as UserInfo, so the payload column
 * round-trips the sender. A new Message2 is detached: setSession binds MessageDao, after which
 * update, refresh and delete work; before that, each throws DaoException.
 */
package com.teltalor.dao.user;

import com.google.gson.Gson;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.UserInfo;

import java.util.Date;

/**
 * Row object for MESSAGE. Each field holds the column MessageDao binds it to: targetId the JID,
 * content the UUID, type the STATUS (0 sending, 1 done, 2 failed), createTime the TIME, title the
 * CONTENT, imageUrl the FILENAME, payload the USER (sender JSON), status the TYPE (message kind,
 * 5 for a draft), unreadCount the DURATION, priority the WIDTH and expireDays the HEIGHT column.
 */
public class Message2 {

    /**
     * One instance for the whole class. It writes the payload in the constructor and reads it in
     * getPayloadObject, so both directions use the same default field mapping.
     */
    private static final Gson gson = new Gson();

    /**
     * Boxed Long, so a draft or an unsaved message can have a null id; the ChatMessage
     * constructors take the id from the caller, who may pass null.
     */
    private Long id;
    private String targetId;
    private String content;
    private Integer type;
    private Date createTime;
    private String title;
    private String imageUrl;
    private String payload;
    private Integer status;
    private Integer unreadCount;
    private Double latitude;
    private Double longitude;
    private Integer priority;
    private Integer expireDays;

    /** Not stored: ChatAdapter uses it to mark the rows that show a time header. */
    private transient boolean read;

    /**
     * Transient handles are not columns and are lost on Java serialization, so a deserialized
     * message must be re-attached before update, refresh or delete.
     */
    private transient DaoSession daoSession;
    private transient MessageDao myDao;

    public Message2() {
    }

    public Message2(Long id, String targetId, String content, Integer type, Date createTime, String title,
                    String imageUrl, String payload, Integer status, Integer unreadCount, Double latitude,
                    Double longitude, Integer priority, Integer expireDays) {
        this.id = id;
        this.targetId = targetId;
        this.content = content;
        this.type = type;
        this.createTime = createTime;
        this.title = title;
        this.imageUrl = imageUrl;
        this.payload = payload;
        this.status = status;
        this.unreadCount = unreadCount;
        this.latitude = latitude;
        this.longitude = longitude;
        this.priority = priority;
        this.expireDays = expireDays;
    }

    /**
     * A received message: the stanza id goes to the UUID column and the send state is 1 (done).
     */
    public Message2(Long id, String jid, String stanza, ChatMessage message) {
        // Delegating first fills every column, including content with message.getId(); the stanza
        // is assigned afterwards so that it replaces that id. Example: a message whose getId() is
        // "a", received in stanza "b", stores "b" in the UUID column with send state 1.
        this(id, jid, 1, message);
        this.content = stanza;
    }

    /**
     * A message in the given send state; its own id goes to the UUID column. The inverse of
     * ChatMessage(Message2).
     */
    public Message2(Long id, String jid, int state, ChatMessage message) {
        this.id = id;
        this.targetId = jid;
        this.content = message.getId();
        // The state argument goes into type, while the message's own kind goes into status a few
        // lines below; keep these two in step with the columns MessageDao binds.
        this.type = state;
        this.createTime = message.getTime();
        this.title = message.getContent();
        // A null sender is stored as a null payload rather than Gson's JSON text null, so
        // getPayloadObject later returns null for it.
        this.payload = message.getUser() != null ? gson.toJson(message.getUser()) : null;
        this.status = message.getType();
        this.unreadCount = message.getDuration();
        this.latitude = message.getLatitude();
        this.longitude = message.getLongitude();
        this.priority = message.getWidth();
        this.expireDays = message.getHeight();
    }

    /** The draft of a conversation: message kind 5 with the text in the CONTENT column. */
    public Message2(String jid, String draft) {
        // A draft gets no id, no UUID and no send state. Only the JID, the text, kind 5 and the
        // current time are set, so every other column stays null.
        this.targetId = jid;
        this.title = draft;
        this.status = 5;
        // The time is taken when the object is built, not when it is saved.
        this.createTime = new Date();
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /** The sender parsed from the payload JSON, or null when there is none. */
    public UserInfo getPayloadObject() {
        // Parses on every call and returns a new UserInfo each time; malformed JSON makes Gson
        // throw JsonSyntaxException rather than return null.
        return payload != null ? gson.fromJson(payload, UserInfo.class) : null;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(Integer expireDays) {
        this.expireDays = expireDays;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reads this entity's fields back from its row; throws when the entity is not attached. */
    public void refresh() {
        // Needs an attached entity, like update; the values it loads come from MessageDao.
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Deletes this entity's row; throws when the entity is not attached. */
    public void delete() {
        if (myDao == null) {
            throw new de.greenrobot.dao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
