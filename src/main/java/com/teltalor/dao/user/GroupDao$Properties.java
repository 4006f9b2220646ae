package com.teltalor.dao.user;

/**
 * Properties of entity Group.
 */
public class GroupDao$Properties {
    /**
     * Entries follow column order: the first number is the position in createTable and the last
     * string the column name, so adding or moving a column means changing both files together.
     * Only Id passes true and uses primitive long.
     */
    public final static b.a.a.g Id = new b.a.a.g(0, long.class, "id", true, "ID");
    public final static b.a.a.g Jid = new b.a.a.g(1, String.class, "jid", false, "JID");
    public final static b.a.a.g Name = new b.a.a.g(2, String.class, "name", false, "NAME");
    public final static b.a.a.g CoverImage = new b.a.a.g(3, String.class, "cover_image", false, "COVER_IMAGE");
    public final static b.a.a.g SportId = new b.a.a.g(4, Integer.class, "sport_id", false, "SPORT_ID");
    public final static b.a.a.g RegionId = new b.a.a.g(5, Integer.class, "region_id", false, "REGION_ID");
    public final static b.a.a.g Role = new b.a.a.g(6, Integer.class, "role", false, "ROLE");
    public final static b.a.a.g MemberNum = new b.a.a.g(7, Integer.class, "member_num", false, "MEMBER_NUM");
    public final static b.a.a.g CreatorId = new b.a.a.g(8, Integer.class, "creator_id", false, "CREATOR_ID");
    public final static b.a.a.g ActivityNum = new b.a.a.g(9, Integer.class, "activity_num", false, "ACTIVITY_NUM");
    public final static b.a.a.g IsInternal = new b.a.a.g(10, Integer.class, "is_internal", false, "IS_INTERNAL");
    public final static b.a.a.g Slogan = new b.a.a.g(11, String.class, "slogan", false, "SLOGAN");
    public final static b.a.a.g Type = new b.a.a.g(12, Integer.class, "type", false, "TYPE");
};
