package com.teltalor.model;

/**
 * sex is kept as a String, so compare it as text, not as a number like the Integer gender in
 * UserProfile.
 */
public class WechatUserInfo {

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "nickname")
    private String nickname;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "sex")
    private String sex;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "headimgurl")
    private String headImgUrl;

    @com.c.a.a.a_2(a = false)
    @com.c.a.a.b_2(a = "unionid")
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
