/*
 * Holds one activity as Gson maps it between JSON and Java, with each field tied to a lowercase
 * key by @SerializedName. When Gson is built to honour @Expose, a bare @Expose field is both read
 * and written. A serialize=false field is read from input but left out of output, so output
 * carries only the editable details such as name, times, place, cost, contact and payment data.
 * Every setter except setIsSubscribed touches a written field. Getters return stored values and
 * references as they are, without copying or checking them.
 */
package com.teltalor.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity record. Fields carry either a bare @Expose or @Expose(serialize = false); the two forms differ, so keep
 * each field's existing marking when editing.
 */
public class Activity2 {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("id")
    private int id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("group_id")
    private int groupId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("start_time")
    private Date startTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("end_time")
    private Date endTime;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("address")
    private String address;

    /**
     * A double, so decimal costs are held in binary floating point and may not be exact; an absent
     * key reads as 0.0, the same as an explicit zero.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cost")
    private double cost;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sport_id")
    private int sportId;

    /**
     * Written on output and settable through setRegionId, yet the class has no getter for it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("region_id")
    private int regionId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("type")
    private int type;

    /**
     * The counters from subscribe_num through image_num are parse-only: they are read from a
     * response but never written back.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("subscribe_num")
    private int subscribeNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("news_num")
    private int newsNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("comment_num")
    private int commentNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("member_num")
    private int memberNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("image_num")
    private int imageNum;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cover_image")
    private String coverImage;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("creator_id")
    private int creatorId;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("create_time")
    private Date createTime;

    /**
     * Nested objects are parsed with the Group, Image and UserProfile mappings; each stays null
     * when its key is missing from the input.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("group")
    private Group group;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("newest_image")
    private Image newestImage;

    /**
     * An int rather than a boolean, so Gson expects a JSON number here; a JSON true or false would
     * fail to parse into this field.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("is_member")
    private int isMember;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("is_subscribed")
    private int isSubscribed;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("intro")
    private String intro;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("recommended")
    private int recommended;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("shortname")
    private String shortname;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("apply_type")
    private int applyType;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("expire_time")
    private Date expireTime;

    /**
     * long, unlike the int counters above, so view and desire counts above Integer.MAX_VALUE still
     * fit.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("view_num")
    private long viewNum;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("desire_num")
    private long desireNum;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("team_name")
    private String teamName;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("create_user")
    private UserProfile createUser;

    /**
     * Written on output as a long, and 0 when absent or never set.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("member_limit")
    private long memberLimit;

    /**
     * Parsed as a list of Feed and returned by getShowsList, whose name does not follow the field
     * name.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("shows")
    private List<Feed> shows;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("signable")
    private int signable;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("is_signer")
    private int isSigner;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("show_status")
    private int showStatus;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contact_info")
    private String contactInfo;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("address_name")
    private String addressName;

    /**
     * lat and lng are primitive doubles, so a missing coordinate reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("lat")
    private double lat;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("lng")
    private double lng;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("remark")
    private String remark;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tel")
    private String tel;

    /**
     * distance arrives as text, while distance_record is a separate numeric key; this class
     * derives neither from lat or lng.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("distance")
    private String distance;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("distance_record")
    private double distanceRecord;

    /**
     * Parsed into an ArrayList of Comment2, each carrying its own nested user and to_comment.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("comments")
    private ArrayList<Comment2> comments;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("time_txt")
    private String timeTxt;

    /**
     * signing_url, signing_url_name and signing_type are parse-only, with getters but no setters.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("signing_url")
    private String signingUrl;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("signing_url_name")
    private String signingUrlName;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("signing_type")
    private int signingType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("signing_flag")
    private String signingFlag;

    /**
     * The payment fields pay_quota, cost_desc and min_pay_quantity, plus linkman, are written on
     * output but have getters only, so here they change only through parsing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("pay_quota")
    private int payQuota;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cost_desc")
    private String costDesc;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("min_pay_quantity")
    private int minPayQuantity;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("linkman")
    private String linkman;

    /**
     * A String array, so a JSON array of strings maps straight into it; null when the key is
     * absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("pic")
    private String[] pic;

    public int getMinPayQuantity(){
        return minPayQuantity;
    }

    /**
     * Returns the stored array itself, so writing into its elements changes this activity.
     */
    public String[] getPic(){
        return pic;
    }

    public String getCostDesc(){
        return costDesc;
    }

    public int getPayQuota(){
        return payQuota;
    }

    public String getLinkman(){
        return linkman;
    }

    public String getContactInfo(){
        return contactInfo;
    }

    public void setContactInfo(String contactInfo){
        this.contactInfo = contactInfo;
    }

    public String getSigningFlag(){
        return signingFlag;
    }

    public void setSigningFlag(String signingFlag){
        this.signingFlag = signingFlag;
    }

    public String getSigningUrl() {
        return signingUrl;
    }

    public String getSigningUrlName() {
        return signingUrlName;
    }

    public int getSigningType() {
        return signingType;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    /**
     * Returns the list itself; adding to it or removing from it changes this activity's comments
     * in place.
     */
    public ArrayList<Comment2> getComments(){
        return comments;
    }

    public double getDistanceRecord(){
        return distanceRecord;
    }

    public String getDistance(){
        return distance;
    }

    public String getTel(){
        return tel;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public double getLng(){
        return lng;
    }

    public void setLng(double lng){
        this.lng = lng;
    }

    /**
     * 0.0 when lat was missing from the input.
     */
    public double getLat(){
        return lat;
    }

    public void setLat(double lat){
        this.lat = lat;
    }

    public String getAddressName(){
        return addressName;
    }

    public void setAddressName(String addressName){
        this.addressName = addressName;
    }

    public int getShowStatus(){
        return showStatus;
    }

    public int getIsSigner() {
        return isSigner;
    }

    public int getSignable() {
        return signable;
    }

    /**
     * Returns the same list the shows key filled.
     */
    public List<Feed> getShowsList() {
        return shows;
    }

    public long getMemberLimit() {
        return memberLimit;
    }

    public long getViewNum() {
        return viewNum;
    }

    public UserProfile getCreateUser() {
        return createUser;
    }

    public String getTeamName(){ return teamName; }

    public void setTeamName(String teamName){ this.teamName = teamName; }

    public long getDesireNum(){ return desireNum; }

    public int getRecommended(){
        return recommended;
    }

    public String getShortname(){return shortname;}

    public int getApplyType(){return applyType;}

    public Date getExpireTime(){return expireTime;}

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Returns the stored Date object; since Date is mutable and not copied, changing it also
     * changes this activity's start time.
     */
    public Date getStartTime() {
        return startTime;
    }

    /**
     * Keeps the caller's Date reference. ActivityStartHolder reads it once, in setActivity, so a
     * later call here does not update a holder that is already set.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    /**
     * Only the serialized output reveals the new value; no getter in this class returns it.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns whatever getShowStatus returns, so a subclass that overrides getShowStatus changes
     * both.
     */
    public int getShowStatusAlias() {
        return getShowStatus();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getImageNum() {
        return imageNum;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Group getGroup() {
        return group;
    }

    public Image getNewestImage() {
        return newestImage;
    }

    public int getIsMember() {
        return isMember;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

}
