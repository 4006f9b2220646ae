/*
 * Carries one chat message between JSON and the app through Gson: sender and target JIDs, type,
 * text, duration, position, image size, and nested activity, article and comment objects. The
 * no-arg constructor builds an outgoing message, while the Message2 constructor rebuilds one from
 * a stored record. Both constructors set fromJid from the DataManager session only when it reports
 * ready. Fields marked serialize=false (user, group, time) are read from JSON but left out when
 * writing it. MessageView copies a subset of these fields into its own serialized form.
 */
package com.teltalor.model;

import java.util.Date;
import java.util.UUID;

import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {
	/**
	 * Filled from incoming JSON or through setUser, but never written out; MessageView copies it
	 * into its own user field, which is serialized.
	 */
	@Expose(serialize = false)
	@SerializedName("user")
	private UserInfo user;

	@Expose
	@SerializedName("activity")
	private Activity2 activity;

	@Expose(serialize = false)
	@SerializedName("group")
	private Group group;

	@Expose
	@SerializedName("activity_id")
	private int activityId;

	@Expose
	@SerializedName("article_id")
	private int articleId;

	@Expose
	@SerializedName("article")
	private Topic article;

	@Expose
	@SerializedName("from_user")
	private UserProfile fromUser;

	public UserProfile getFromUser() {
		return fromUser;
	}

	/**
	 * Kept apart from time and has no setter, so no code here sets it; it stays null unless Gson
	 * reads a send_time key.
	 */
	@Expose
	@SerializedName("send_time")
	private Date sendTime;

	public Date getSendTime() {
		return sendTime;
	}

	@Expose
	@SerializedName("activityComment")
	private Comment3 activityComment;

	public Comment3 getActivityComment() {
		return activityComment;
	}
	
	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("from_jid")
	private String fromJid;

	/**
	 * Holds the local timestamp set at construction or taken from the stored record;
	 * serialize=false keeps it out of outgoing JSON.
	 */
	@Expose(serialize = false)
	@SerializedName("time")
	private Date time;

	@Expose
	@SerializedName("to_jid")
	private String toJid;

	/**
	 * The Message2 constructor sets this to groupchat or chat; the no-arg constructor leaves it
	 * null until setChatType is called.
	 */
	@Expose
	@SerializedName("chat_type")
	private String chatType;

	@Expose
	@SerializedName("type")
	private int type;

	@Expose
	@SerializedName("content")
	private String content;

	@Expose
	@SerializedName("duration")
	private int duration;

	@Expose
	@SerializedName("latitude")
	private double latitude;

	@Expose
	@SerializedName("longitude")
	private double longitude;

	@Expose
	@SerializedName("width")
	private int width;

	@Expose
	@SerializedName("height")
	private int height;

	@Expose
	@SerializedName("subject")
	private String subject;

	/**
	 * Gives the message a fresh random UUID string as its id and stamps it with the current time;
	 * if no session is ready, fromJid stays null until setFromJid is called.
	 */
	public ChatMessage() {
		id = java.util.UUID.randomUUID().toString();

		DataManager dm = DataManager.getInstance();

		if (dm.isSessionReady()) {
			fromJid = dm.getUser().getJid();
		}

		time = new Date();
	}

	/**
	 * Rebuilds a message by mapping each Message2 getter onto a chat field; the id is copied from
	 * the record instead of being generated as a new UUID.
	 */
	public ChatMessage(Message2 message2) {
		id = message2.getContent();
		toJid = message2.getTargetId();
		// Any target id that contains the substring groups anywhere becomes groupchat, and
		// everything else becomes chat; a null target id would throw NullPointerException here.
		if(toJid.contains("groups")){
			chatType = "groupchat";
		}else{
			chatType = "chat";
		}
		type = message2.getStatus();
		content = message2.getTitle();
		duration = message2.getUnreadCount();
		latitude = message2.getLatitude();
		longitude = message2.getLongitude();
		time = message2.getCreateTime();
		width = message2.getPriority();
		height = message2.getExpireDays();

		// The sender comes from the current session, not from the record, so a record loaded while
		// no session is ready leaves fromJid null.
		DataManager dm = DataManager.getInstance();

		if (dm.isSessionReady()) {
			fromJid = dm.getUser().getJid();
		}

	}

	public Topic getArticle() {
		return article;
	}

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getId() {
		return id;
	}

	public String getChatType() {
		return chatType;
	}

	public void setChatType(String chatType) {
		this.chatType = chatType;
	}

	public String getSubject() {
		return subject;
	}

	public String getFromJid() {
		return fromJid;
	}

	public void setFromJid(String fromJid) {
		this.fromJid = fromJid;
	}

	public String getToJid() {
		return toJid;
	}

	public void setToJid(String toJid) {
		this.toJid = toJid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public UserInfo getUser() {
		return user;
	}

	public void setUser(UserInfo user) {
		this.user = user;
	}

	public Activity2 getActivity() {
		return activity;
	}

	public Group getGroup() {
		return group;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
