package com.teltalor.message;

/**
 * parse matches these constant names exactly as spelled, so renaming a constant changes which
 * incoming strings are recognised.
 */
public enum MessageType {
    none,

    // 交易消息
    new_inquiry,        /// 客户添加了询价
    inquiry_update,     /// 客户更新了询价
    new_order,        /// 新订单
    comment,            /// 评论
    ACTIVITY_COMMENT,         /// 活动评论
    ACTIVITY_COMMENT_REPLY,   /// 活动评论回复
    USER_SIGN_ACTIVITY,        /// 用户报名活动
    RECOMMEND_ACTIVITY,       /// 推荐活动
    clap,               /// 点赞


        /*群组消息*/
    group_join,             /// 加入群组
    group_invite,           /// 邀请进入
    group_invite_disagreed, // 拒绝邀请
    group_apply,            /// groupApply
    group_apply_agreed,     /// groupApply
    group_apply_disagreed,  /// groupApply
    group_delete,           /// deleteGroup
    group_shitout,          /// kickoutGroup
    group_quit,             /// quitGroup

    activity_create,    /// 创建活动
    activity_join,      /// 参加活动
    activity_quit,      /// 退出活动
    activity_update,    /// 更新活动
    activity_cancel,    /// 取消活动
    activity_news,      /// 活动动态
    activity_invite,   /// inviteToJoinActivity
    activity_sign,      /// joinActivity

    group_invite_refused,  /// inviteToJoinGroupRefused
    group_apply_refused,   /// joinGroupRejected

    activity_notsign,   /// 拒绝加入活动

    order_paid,         /// 支付成功的订单
    friend_recommend,      /// 推荐好友

    new_friend,         /// 新增好友
    chat,               /// 新消息
    event_create,       /// 创建 event
    event_news;         /// event 动态

    /**
     * The match is exact and case-sensitive. Unknown names, wrong case and null all come back as
     * none instead of throwing.
     */
    public static MessageType parse(String value){
        try{
            return MessageType.valueOf(value);
        }catch (Exception e){
            return MessageType.none;
        }
    }
}
