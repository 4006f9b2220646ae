/*
 * Reads nickname, sex, headimgurl and unionid from JSON into strings. All four are serialize=false
 * with getters only, so they are read and never written.
 */
package com.teltalor.model;

public class WechatUserInfo {

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("nickname")
    private String nickname;

    /**
     * A String, so a numeric sex value in the JSON is kept as its text.
     */
    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("sex")
    private String sex;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("headimgurl")
    private String headImgUrl;

    @com.google.gson.annotations.Expose(serialize = false)
    @com.google.gson.annotations.SerializedName("unionid")
    private String unionid;

    public String getNickname(){
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadImgUrl() {

        return headImgUrl;
    }

    public String getUnionid() {
        return unionid;
    }

}
