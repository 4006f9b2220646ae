package com.teltalor.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity record. Fields carry either a bare a_2 or a_2(a = false); the two forms differ, so keep
 * each field's existing marking when editing.
 */
public class Activity2 {

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "id")
    private int id;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "name")
    private String name;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "group_id")
    private int groupId;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "start_time")
    private Date startTime;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "end_time")
    private Date endTime;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "address")
    private String address;

    /**
     * cost is a double, so amounts are binary floating point; for example 0.1 + 0.2 does not equal
     * 0.3 exactly.
     */
    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "cost")
    private double cost;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "sport_id")
    private int sportId;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "region_id")
    private int regionId;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "type")
    private int type;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "subscribe_num")
    private int subscribeNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "news_num")
    private int newsNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "comment_num")
    private int commentNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "member_num")
    private int memberNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "image_num")
    private int imageNum;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "cover_image")
    private String coverImage;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "creator_id")
    private int creatorId;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "create_time")
    private Date createTime;

    /**
     * group is the nested object, while groupId is kept separately and never checked against it.
     */
    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "group")
    private Group group;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "newest_image")
    private Image newestImage;

    /**
     * isMember, isSubscribed, signable and isSigner are int flags, not booleans, so callers
     * compare numeric values.
     */
    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "is_member")
    private int isMember;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "is_subscribed")
    private int isSubscribed;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "intro")
    private String intro;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "recommended")
    private int recommended;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "shortname")
    private String shortname;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "apply_type")
    private int applyType;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "expire_time")
    private Date expireTime;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "view_num")
    private long viewNum;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "desire_num")
    private long desireNum;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "team_name")
    private String teamName;

    /**
     * createUser is a full nested UserProfile, independent of creatorId; nothing here keeps them
     * consistent.
     */
    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "create_user")
    private UserProfile createUser;

    /**
     * memberLimit, viewNum and desireNum are long, while the other counters are int.
     */
    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "member_limit")
    private long memberLimit;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "shows")
    private List<Feed> shows;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "signable")
    private int signable;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "is_signer")
    private int isSigner;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "show_status")
    private int showStatus;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "contact_info")
    private String contactInfo;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "address_name")
    private String addressName;

    /**
     * lat and lng are doubles with no range check; the setters accept any value.
     */
    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "lat")
    private double lat;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "lng")
    private double lng;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "remark")
    private String remark;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "tel")
    private String tel;

    /**
     * distance is a display string and distanceRecord a double. They are separate fields, and
     * neither is derived from the other here.
     */
    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "distance")
    private String distance;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "distance_record")
    private double distanceRecord;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "comments")
    private ArrayList<Comment2> comments;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "time_txt")
    private String timeTxt;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "signing_url")
    private String signingUrl;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "signing_url_name")
    private String signingUrlName;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "signing_type")
    private int signingType;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "signing_flag")
    private String signingFlag;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "pay_quota")
    private int payQuota;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "cost_desc")
    private String costDesc;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "min_pay_quantity")
    private int minPayQuantity;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "linkman")
    private String linkman;

    @com.c.a.a.a_2
    @com.c.a.a.b_2(a = "pic")
    private String[] pic;

    public int getMinPayQuantity(){
        return minPayQuantity;
    }

    /**
     * Returns the array itself, so writing into it changes this activity. It is null when never
     * set.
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
     * Named getShowsList rather than getShows. It returns the stored list reference, not a copy.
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

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Stores the Date reference as given, so a later change to that Date object also changes this
     * activity's start time.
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
     * This class offers no getter for regionId; the value is only written through this setter.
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
     * Delegates to getShowStatus() instead of reading the field, so both always return the same
     * value, including in a subclass that overrides getShowStatus().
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
