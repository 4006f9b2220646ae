/*
 * Maps each MessageType to a coarser MessageCategory through one switch, in which related types
 * fall through to a shared result.
 */
package com.teltalor.message;

/**
 * 消息分类
 */
public enum MessageCategory {
    /**
     * This is the fallback value that categoryOf returns when no case matches.
     */
    none,       /// 占位
    comment,    /// 评论、点赞
    chat,       /// 新好友、聊天、创建 event
    activity,   /// 活动，创建活动、更新活动、报名
    inquiry,      /// 询价、订单
    recommend_friend,  /// 推荐好友
    group;      /// 群组

    public static MessageCategory categoryOf(MessageType mt){
        // Only MessageType.none keeps this default, because every other MessageType constant has a
        // case below. A null argument throws NullPointerException at the switch.
        MessageCategory result = none;
        switch (mt){
            case new_friend:
            case chat:
            // event_create is grouped with chat, while event_news further down is grouped with
            // activity.
            case event_create:
                result = chat; break;
            case friend_recommend:
                result = recommend_friend; break;
            case inquiry_update:
            case new_inquiry:
            case new_order:
            case order_paid:
                result = inquiry; break;
            case activity_cancel:
            case activity_create:
            case activity_join:
            case activity_quit:
            case activity_update:
            case activity_news:
            case activity_invite:
            case activity_sign:
            case activity_notsign:
            case event_news:
                result = activity;break;
            case ACTIVITY_COMMENT:
            case ACTIVITY_COMMENT_REPLY:
            // Activity sign-ups and activity recommendations land in comment, not in activity.
            case USER_SIGN_ACTIVITY:
            case RECOMMEND_ACTIVITY:
            case comment:
            case clap:
                result = comment; break;

            case group_join:
            case group_invite:
            case group_invite_disagreed:
            case group_apply:
            case group_apply_agreed:
            case group_apply_disagreed:
            case group_delete:
            case group_shitout:
            case group_invite_refused:
            case group_apply_refused:
            case group_quit:
                result = group; break;
        }
        return result;
    }
}
