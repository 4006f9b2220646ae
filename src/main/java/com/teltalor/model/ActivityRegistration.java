/*
 * Carries one user's registration for an activity in both directions. Under @Expose-aware Gson the
 * ids, status, contact details and team name are written to and read from JSON, while the nested
 * user profile is read only. Setters let a caller fill in a registration before sending it.
 */
package com.teltalor.model;

public class ActivityRegistration {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("activity_id")
    private long activityId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("user_id")
    private long userId;

    /**
     * Held as a long. Gson by default skips nulls, so unset String fields are dropped while unset
     * numbers are written as 0. For example, after setActivityId(5) and setUserId(7) the output
     * holds activity_id 5, user_id 7 and status 0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private long status;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contact")
    private String contact;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("phone_num")
    private String phoneNum;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("contact_email")
    private String contactEmail;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("team_name")
    private String teamName;

    /**
     * user is the only field here marked @Expose(serialize = false); all the others use the bare form, so keep
     * that split when editing.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("user")
    private UserProfile user;

    public String getTeamName(){return teamName;}

    public void setTeamName(String teamName){this.teamName = teamName;}

    /**
     * activity_id can be set and is serialized, but this class has no getter for it.
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    /**
     * Returns the parsed profile, or null when the input had no user key.
     */
    public UserProfile getUser() {
        return user;
    }
}
