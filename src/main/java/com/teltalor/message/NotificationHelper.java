/*
 * Turns server push payloads into stored conversation entries, in-app bus events and system
 * notifications, and also shows a single progress notice for uploads and downloads. Callers get
 * the one shared object from getInstance(), which also fetches the DataManager, and must call
 * init() with a Context before anything that touches context or notificationManager.
 * handlePushMessage() parses the payload, updates DataManager, and fills in an intent, icon, title
 * and text. It posts a notification only when an intent was set, the conversation allows
 * notifications and shouldNotify holds. currentJid, shouldNotify and lastNotifyTime are instance
 * state carried between calls.
 */
package com.teltalor.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.R;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.activity.BroadcastActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.ground.NewFriendActivity;
import com.teltalor.activity.mine.ActivityMessageActivity;
import com.teltalor.activity.stadium.BossActivity;
import com.teltalor.activity.stadium.MyOrderActivity;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Friend;
import com.teltalor.dao.user.NotifySetting;
import com.teltalor.event.Holder;
import com.teltalor.event.Separator;
import com.teltalor.event.Version;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.Activity2;
import com.teltalor.model.MessageView;
import com.teltalor.model.Notice;
import com.teltalor.model.UserInfo;

public class NotificationHelper {

    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static NotificationHelper instance;

    private Context context;
    private NotificationManager notificationManager;

    /**
     * Static, but assigned only inside getInstance() when the instance is first created, so it is
     * null until then.
     */
    private static DataManager dataStore;
    /**
     * Wall-clock milliseconds of the last notification that was allowed sound and vibration;
     * starting at 0 means the first notification always qualifies.
     */
    private long lastNotifyTime = 0;
    /**
     * Conversation id that handlePushMessage compares with messageId; a match stores the entry but
     * builds no intent, so no system notification appears. The empty default matches no non-empty
     * id.
     */
    private String currentJid = "";
    /**
     * Only the single-chat stranger check sets this to false, and handlePushMessage sets it back
     * to true at the end of each call, so it affects only the call that set it.
     */
    private boolean shouldNotify = true;


    /**
     * The two serializer setups differ only in the extra excludeFieldsWithoutExposeAnnotation() call before the type adapters.
     * Incoming payloads are read with gson; the event_create body is written with gsonAlt.
     */
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(java.util.Date.class, new DateAdapter()).registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd")).registerTypeAdapter(java.sql.Time.class, new TimeAdapter()).create();
    private static final Gson gsonAlt = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new DateAdapter()).registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd")).registerTypeAdapter(java.sql.Time.class, new TimeAdapter()).create();

    private NotificationHelper() {

    }

    /**
     * The value is used as is; passing an id that never matches an incoming messageId turns off
     * the suppression for the open conversation.
     */
    public void setCurrentJid(String jid) {
        this.currentJid = jid;
    }

    /**
     * The DataManager is fetched only at creation, so every later caller shares the same
     * dataStore.
     */
    public static NotificationHelper getInstance() {
        if (null == instance) {
            instance = new NotificationHelper();
            dataStore = DataManager.getInstance();
        }
        return instance;
    }

    /**
     * Must run before showNotice, handlePushMessage, clearAll or cancelNotification, which all use
     * context or notificationManager.
     */
    public void init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * Same as the four-argument form with isDownloadingFinished false and tutorId 0.
     */
    public void showNotice(boolean isUploading, String noticeText) {
        showNotice(isUploading, false, noticeText);
    }

    /**
     * Same as the four-argument form with isDownloadingFinished false.
     */
    public void showNotice(boolean isUploading, String noticeText, int tutorId) {
        showNotice(isUploading, false, noticeText, tutorId);
    }

    /**
     * Same as the four-argument form with tutorId 0.
     */
    public void showNotice(boolean isUploading, boolean isDownloadingFinished, String noticeText) {
        showNotice(isUploading, isDownloadingFinished, noticeText, 0);
    }


    /**
     * Shows the progress notice under the fixed id 3, so each call replaces the previous one, and
     * removes it again unless an upload is still running.
     */
    public void showNotice(boolean isUploading, boolean isDownloadingFinished, String noticeText, int tutorId) {
        // When the work is finished rather than still uploading, a Version event carrying tutorId
        // goes to the EventBus before the notice is touched.
        if (!isUploading)
            EventBus.getDefault().post(new Version(tutorId));

        // The content intent names no target component; FLAG_CANCEL_CURRENT drops any earlier
        // pending intent with request code 0 first.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(isUploading ? R.drawable.notification_uploading : R.drawable.notification_uploaded)
                .setContentTitle("健身汇")
                .setContentText(noticeText)
                .setTicker(noticeText)
                .setContentIntent(contentIntent)
                .getNotification();

        // The icon reflects isUploading: the uploading drawable while true, the uploaded one
        // otherwise.
        notificationManager.notify(3, notification);

        // Only the case isUploading true and isDownloadingFinished false keeps the notice. For
        // (true, true) and for any call with isUploading false it is cancelled right after being
        // posted.
        if (isDownloadingFinished || !isUploading)
            notificationManager.cancel(3);
    }


    /**
     * messageId is the conversation id the payload belongs to; type picks the branch and message
     * is the JSON body. Every path except the early return for the user's own chat message ends by
     * posting Holder and Separator on the EventBus.
     */
    public void handlePushMessage(String messageId, String type, String message) {
        MessageType messageType = MessageType.parse(type);
        // Read once per call; its flags decide which categories may raise a notification and
        // whether sound or vibration is added.
        NotifySetting notifySetting = dataStore.getNotifySetting();
        // A null intent at the end means no system notification, so any branch that only stores
        // data leaves it null.
        Intent notifyIntent = null;
        int notificationIcon = 0;
        String notifyTitle = "";
        String notifyText = "";
        // chat notification
        if (messageType == MessageType.chat) {
            // Chat payloads are read with gson, so only fields annotated with Expose are filled.
            MessageView messageView = gson.fromJson(message, MessageView.class);
            UserInfo user = messageView.getUser();
            // Returning here skips the stored entry, the notification and the bus events for
            // messages the current user sent.
            if (user.getId() == dataStore.getUserId()) // not send msg to myself
                return;
            // The display name prefers the stored friend name, then the sender's alias, then the
            // sender's name. Example: no friend name and alias "Ann" gives "Ann".
            String userName = "";
            if (TextUtils.isEmpty(dataStore.getFriendName((int) user.getId()))) {
                if (TextUtils.isEmpty(user.getAlias())) {
                    userName = user.getName();
                } else {
                    userName = user.getAlias();
                }
            } else {
                userName = dataStore.getFriendName((int) user.getId());
            }
            // Maps the message kind to preview text: codes 0 and 5 use the content, and 1 to 4 use
            // fixed labels. Code 4 uses the same sentence as event_create below. Any other code
            // leaves notifyText empty.
            switch (messageView.getMessageType()) {
                case 0:
                    notifyText = messageView.getContent();
                    break;
                case 1:
                    notifyText = "[语音]";
                    break;
                case 2:
                    notifyText = "[图片]";
                    break;
                case 3:
                    notifyText = "[位置]";
                    break;
                case 4:
                    notifyText = "有新的活动赛事可以参加";
                    break;
                case 5:
                    notifyText = messageView.getContent();
                    break;
            }
            // Treated as a group only when the id contains the group domain marker and a stored
            // group exists under it. Otherwise the message takes the single-chat path, including
            // group-like ids with no stored group.
            if (messageId.contains("groups.teamapp.example") && null != dataStore.getGroupByName(messageId)) { //group
                // The stored preview is prefixed with the sender, for example "Ann: hello", while
                // the group's own name and avatar label the entry.
                dataStore.updateNotifyEntry(messageId, dataStore.getGroupByName(messageId).getGroupName(), String.format("%s: %s", userName, notifyText), dataStore.getGroupByName(messageId).getGroupAvatar());
                // When the group conversation is on screen, the entry is updated but no intent is
                // built, so no notification appears.
                if (!messageId.equals(currentJid)) {
                    notifyIntent = new Intent(context, ChatActivity.class).putExtra("groupJid", messageId).putExtra("name", dataStore.getGroupByName(messageId).getGroupName()).putExtra("avatar", dataStore.getGroupByName(messageId).getGroupAvatar());
                    notificationIcon = R.drawable.notification;
                    notifyTitle = dataStore.getGroupByName(messageId).getGroupName();
                    // The notification body gets the same prefix as the stored preview, so "hello"
                    // from Ann becomes "Ann: hello".
                    notifyText = userName + ": " + notifyText;
                }
            } else { //single
                // The entry is stored under the sender's id before the stranger check, so a
                // blocked stranger still appears in the conversation list.
                dataStore.updateNotifyEntry(messageId, userName, notifyText, user.getAvatar());
                if (!messageId.equals(currentJid)) {
                    notifyIntent = new Intent(context, ChatActivity.class).putExtra("userJid", messageId).putExtra("name", userName).putExtra("avatar", user.getAvatar());
                    notificationIcon = R.drawable.notification;
                    notifyTitle = userName;
                }
                // when strangers may not notify, only notify for senders in the friend list
                if (!dataStore.isStrangerNotify()) {
                    for (Friend friend : dataStore.getFriendsByName()) {
                        if (friend.getJid().equals(messageId)) {
                            shouldNotify = true;
                            break;
                        } else shouldNotify = false;
                    }
                }

            }
        }
        // other type notification
        else {
            // The same JSON is parsed into two models: chatMessage supplies the sender name and
            // the activity id, and notice supplies the group, activity, operator, user and time.
            ChatMessage chatMessage = gson.fromJson(message, ChatMessage.class);
            Notice notice = gson.fromJson(message, Notice.class);
            // Every non-chat type takes userName from the payload's from-user, so that object is
            // needed even for types that only use notice fields.
            String userName = chatMessage.getFromUser().getName();
            String operatorName = "";
            // operatorName prefers the stored friend name over the operator's own name and stays
            // empty when the payload has no operator.
            if (null != notice.getOperator())
                operatorName = TextUtils.isEmpty(dataStore.getFriendName(notice.getOperator().getId())) ? notice.getOperator().getName() : dataStore.getFriendName(notice.getOperator().getId());
            switch (messageType) {

                // Inquiry types always notify, with no setting check; only a new inquiry sets the
                // inquiry dot.
                case new_inquiry:
                    dataStore.updateNotifyEntry("inquiry@teltalor", "询场", "", "");
                    notifyIntent = new Intent(context, BossActivity.class);
                    notificationIcon = R.drawable.notification;
                    dataStore.setInquiryDot(1);
                    notifyTitle = "健身汇";
                    notifyText = "您有新的询场信息";
                    break;

                case inquiry_update:
                    dataStore.updateNotifyEntry("inquiry@teltalor", "询场", "", "");
                    notifyIntent = new Intent(context, BossActivity.class);
                    notificationIcon = R.drawable.notification;
                    notifyTitle = "健身汇";
                    notifyText = "您的询场信息有更新";
                    break;

                // A paid order sets the order dot, raises the order count and opens the order
                // screen with the order_inquiry extra set to 1.
                case order_paid:
                    dataStore.updateNotifyEntry("order@teltalor", "订单", "", "");
                    notifyIntent = new Intent(context, MyOrderActivity.class).putExtra("order_inquiry", 1);
                    notificationIcon = R.drawable.notification;
                    notifyTitle = "健身汇";
                    dataStore.setOrderDot(1);
                    notifyText = "您有一条新的已付款订单";
                    dataStore.incrementOrderCount();
                    break;

                // Comment-style types are notified only when getNewActivity() is on. Their stored
                // entry is updated regardless, under the shared "comment@teltalor" key.
                case comment:
                    String cmtStr = String.format("%s 评论了你的信息", userName);
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", cmtStr, "");
                    if (notifySetting.getNewActivity()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 2).putExtra("jid", "comment@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = cmtStr;
                    }
                    break;

                // Unlike the plain comment case, these open the activity message screen and pass
                // chatMessage's activity id, so the payload must carry an activity.
                case ACTIVITY_COMMENT:
                    String clapStr = String.format("%s 评论了你的信息", userName);
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", clapStr, "");
                    if (notifySetting.getNewActivity()) {
                        notifyIntent = new Intent(context, ActivityMessageActivity.class).putExtra("num", 2).putExtra("activityId", chatMessage.getActivity().getId()).putExtra("jid", "comment@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = clapStr;
                    }
                    break;
                case ACTIVITY_COMMENT_REPLY:
                    clapStr = String.format("%s 回复了你的评论", userName);
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", clapStr, "");
                    if (notifySetting.getNewActivity()) {
                        notifyIntent = new Intent(context, ActivityMessageActivity.class).putExtra("num", 2).putExtra("activityId", chatMessage.getActivity().getId()).putExtra("jid", "comment@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = clapStr;
                    }
                    break;
                case RECOMMEND_ACTIVITY:
                    // String.format with no arguments returns the literal as is.
                    clapStr = String.format("您有新的活动可以参加");
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", clapStr, "");
                    if (notifySetting.getNewActivity()) {
                        notifyIntent = new Intent(context, ActivityMessageActivity.class).putExtra("num", 2).putExtra("activityId", chatMessage.getActivity().getId()).putExtra("jid", "comment@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = clapStr;
                    }
                    break;
                case USER_SIGN_ACTIVITY:
                    clapStr = String.format("%s 参与了你的活动", userName);
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", clapStr, "");
                    if (notifySetting.getNewActivity()) {
                        notifyIntent = new Intent(context, ActivityMessageActivity.class).putExtra("num", 2).putExtra("activityId", chatMessage.getActivity().getId()).putExtra("jid", "comment@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = clapStr;
                    }
                    break;
                // Applause only updates the shared comment entry; no intent is set, so it never
                // raises a notification.
                case clap:
                    String praiseStr = String.format("%s 为你喝彩", userName);
                    dataStore.updateNotifyEntry("comment@teltalor", "评论信息", praiseStr, "");
                    break;

                // Group-notice types are notified only when getNewGroup() is on.
                case group_apply:
                    String applyStr = String.format("%s 申请加入团队@%s！", userName, notice.getGroup().getName());
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", applyStr, "");
                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = applyStr;
                    }
                    break;

                case group_invite:
                    String inviteStr = String.format("%s 邀请你加入@%s", userName, notice.getGroup().getName());
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", inviteStr, "");

                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = inviteStr;
                    }
                    break;

                case group_apply_refused:
                    String refuseStr = String.format("%s 拒绝了你的入团申请！", userName);
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", refuseStr, "");
                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = refuseStr;
                    }
                    break;

                case group_invite_refused:
                    String reInviteStr = String.format("%s 拒绝了你的入团邀请！", userName);
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", reInviteStr, "");
                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = reInviteStr;
                    }
                    break;

                // Branches on getUserId() returning 0. In that branch, a join with an operator
                // saves the group and updates the group-notice entry, and a notification is
                // prepared if group notices are allowed. Both branches write a type-12 message and
                // reset the entry of the group's own conversation.
                case group_join:
                    if (0 == dataStore.getUserId()) {
                        if (null != notice.getOperator()) {
                            String agreeStr = String.format("%s 通过了你的入团申请", operatorName);
                            dataStore.saveGroup(notice.getGroup());
                            if (notifySetting.getNewGroup()) {
                                notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                                notificationIcon = R.drawable.notification;
                                notifyTitle = "健身汇";
                                notifyText = agreeStr;
                            }
                            dataStore.updateNotifyEntry("group@teltalor", "团队动态", agreeStr, "");
                        }
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), "你加入了团队");
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), "你加入了团队", notice.getGroup().getCoverImage());
                    } else {
                        String addStr = String.format("%s 加入了团队", userName);
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), addStr);
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), addStr, notice.getGroup().getCoverImage());
                    }
                    break;

                // The group is deleted locally before the type-12 message and the entry reset,
                // which use the group id, name and cover from the notice rather than from the
                // store.
                case group_delete:
                    String deleteStr = String.format("%s 解散了团队@%s", userName, notice.getGroup().getName());
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", deleteStr, "");
                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = deleteStr;
                    }
                    dataStore.deleteGroup(notice.getGroup().getId());

                    dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), String.format("%s 解散了团队", userName));
                    dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), String.format("%s 解散了团队", userName), notice.getGroup().getCoverImage());
                    break;

                // Both branches end in their own break, so control never reaches group_quit. The
                // else branch covers a missing operator as well as a non-zero user id.
                case group_shitout:
                    if (0 == dataStore.getUserId() && null != notice.getOperator()) {
                        String moveStr = String.format("%s 把你移出了团队@%s", operatorName, notice.getGroup().getName());
                        if (notifySetting.getNewGroup()) {
                            notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                            notificationIcon = R.drawable.notification;
                            notifyTitle = "健身汇";
                            notifyText = moveStr;
                        }
                        dataStore.updateNotifyEntry("group@teltalor", "团队动态", moveStr, "");

                        dataStore.deleteGroup(notice.getGroup().getId());
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), "你被移出了团队");
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), "你被移出了团队", notice.getGroup().getCoverImage());
                        break;
                    } else {
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), String.format("%s 被移出了团队", userName));
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), String.format("%s 被移出了团队", userName), notice.getGroup().getCoverImage());
                        break;
                    }

                // Only a type-12 message and an entry reset in the group's conversation are
                // written; no intent is set, so no system notification appears.
                case group_quit:
                    String quitStr = String.format("%s 退出了团队@%s", userName, notice.getGroup().getName());

                    if (0 == dataStore.getUserId()) {
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), "你已退出了团队");
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), "你已退出了团队", notice.getGroup().getCoverImage());
                    } else {
                        dataStore.sendMessage(notice.getGroup().getJid(), notice.getTime(), 12, notice.getUser(), String.format("%s 退出了团队", userName));
                        dataStore.resetNotifyEntry(notice.getGroup().getJid(), notice.getGroup().getName(), String.format("%s 退出了团队", userName), notice.getGroup().getCoverImage());
                    }
                    break;

                case activity_create:
                    dataStore.updateNotifyEntry("group@teltalor", "团队动态", "你所在团队发布了新活动", "");
                    if (notifySetting.getNewGroup()) {
                        notifyIntent = new Intent(context, MessageActivityMessageActivity.class).putExtra("num", 0).putExtra("jid", "group@teltalor");
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = "你所在团队发布了新活动";
                    }
                    break;

                // Unlike order_paid, a new order raises the order count but sets no dot and passes
                // no extra to the order screen.
                case new_order:
                    dataStore.updateNotifyEntry("order@teltalor", "订单", "", "");
                    notifyIntent = new Intent(context, MyOrderActivity.class);
                    notificationIcon = R.drawable.notification;
                    notifyTitle = "健身汇";
                    notifyText = "您有一条待支付的订单";
                    dataStore.incrementOrderCount();
                    break;

                // Always notifies, with no setting check. It writes a type-0 message and the entry
                // into the sender's conversation and opens that chat with an empty avatar.
                case new_friend:
                    dataStore.sendMessage(messageId, notice.getTime(), 0, notice.getUser(), "我已添加你为族友了！");
                    dataStore.updateNotifyEntry(messageId, userName, "我已添加你为族友了！", "");
                    notifyIntent = new Intent(context, ChatActivity.class).putExtra("userJid", messageId).putExtra("name", notice.getUser().getName()).putExtra("avatar", "");
                    notificationIcon = R.drawable.notification;
                    notifyTitle = "健身汇";
                    notifyText = "我已添加你为族友了！";
                    break;

                case activity_join:
                    // The stored entry keeps the HTML font-colour wrapper, while the notification
                    // text below is the same sentence without markup. Activity types are notified
                    // only when getNewNews() is on.
                    String tip = String.format("<font color='#CB2525'>%s 报名了活动@%s</font>", userName, notice.getActivity().getName());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 报名了活动@%s", userName, notice.getActivity().getName());
                    }
                    break;

                case activity_quit:
                    tip = String.format("<font color='#CB2525'>%s 取消了报名@%s</font>", userName, notice.getActivity().getName());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 取消了报名@%s", userName, notice.getActivity().getName());
                    }
                    break;

                case activity_sign:
                    tip = String.format("<font color='#CB2525'>%s 已签到@%s</font>", userName, notice.getActivity().getName());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 已签到@%s", userName, notice.getActivity().getName());
                    }
                    break;

                case activity_cancel:
                    tip = String.format("<font color='#CB2525'>%s 取消了活动@%s</font>", userName, notice.getActivity().getName());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 取消了活动@%s", userName, notice.getActivity().getName());
                    }
                    break;

                case activity_news:
                    tip = String.format("<font color='#CB2525'>%s 发表新播报@%s</font>", userName, notice.getActivity().getName());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 发表新播报@%s", userName, notice.getActivity().getName());
                    }
                    break;

                // Unlike the other activity types, the text names the activity's short name
                // instead of a user.
                case event_news:
                    tip = String.format("<font color='#CB2525'>%s 发表新播报</font>", notice.getActivity().getShortname());
                    dataStore.updateNotifyEntry("activity@teltalor", "活动信息", tip, "");
                    if (notifySetting.getNewNews()) {
                        notifyIntent = new Intent(context, BroadcastActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = String.format("%s 发表新播报", notice.getActivity().getShortname());
                    }
                    break;

                // When getNewFriend() is off, nothing is saved and no dot is set.
                case friend_recommend:
                    if (notifySetting.getNewFriend()) {
                        // The notice's user is passed to saveActivity only when friend
                        // recommendations are allowed.
                        dataStore.saveActivity(notice.getUser());
                        notifyIntent = new Intent(context, NewFriendActivity.class);
                        notificationIcon = R.drawable.notification;
                        notifyTitle = "健身汇";
                        notifyText = "您有新的好友推荐";
                        dataStore.setRecommendFriendDot(1);
                    }
                    break;

                // The whole activity is serialized with gsonAlt as the body of a type-4 message.
                // The stored preview is its short name, while the notification shows the fixed
                // sentence, with no setting check.
                case event_create:
                    notifyText = "有新的活动赛事可以参加";
                    Activity2 event = notice.getActivity();
                    String body = event.getShortname();
                    dataStore.sendMessage(messageId, notice.getTime(), 4, notice.getUser(), gsonAlt.toJson(event));
                    dataStore.updateNotifyEntry(messageId, notice.getUser().getName(), body, "");
                    notifyIntent = new Intent(context, ChatActivity.class).putExtra("userJid", messageId).putExtra("name", notice.getUser().getName()).putExtra("avatar", "");
                    notificationIcon = R.drawable.notification;
                    notifyTitle = "健身汇";
                    break;

                // Unrecognised types leave the intent null, so only the bus events follow.
                default:
                    break;
            }
        }
        // Both branches post the same two events; shouldNotify only decides whether the system
        // notification is built.
        if (shouldNotify) {
            // isNotifyEnabled is checked per conversation id, so a conversation it reports as
            // disabled still gets its stored entry and bus events but no notification.
            if (notifyIntent != null && dataStore.isNotifyEnabled(messageId)) {
                // Intents that differ only in extras match, so the request code comes from the
                // category tag and FLAG_UPDATE_CURRENT replaces only the extras held by the earlier
                // pending notification of the same category.
                PendingIntent contentIntent = PendingIntent.getActivity(context, MessageCategory.categoryOf(messageType).toString().hashCode(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Title, text and icon are whatever the chosen branch left.
                Notification notifycation = new NotificationCompat.Builder(context)
                        .setSmallIcon(notificationIcon)
                        .setContentTitle(notifyTitle)
                        .setContentText(notifyText)
                        .setContentIntent(contentIntent)
                        .getNotification();
                // Auto-cancel removes the notification once the user taps it.
                notifycation.flags |= Notification.FLAG_AUTO_CANCEL;
                // Plain assignment, so lights are the only default before the sound and vibration
                // checks below.
                notifycation.defaults = Notification.DEFAULT_LIGHTS;


                // sound and vibration at most once every two seconds
                if ((lastNotifyTime + 2000) < System.currentTimeMillis()) {
                    lastNotifyTime = System.currentTimeMillis();
                    if (notifySetting.getSound()) {
                        notifycation.defaults |= Notification.DEFAULT_SOUND;
                    }
                    if (notifySetting.getVibrate()) {
                        notifycation.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                }
                // The tag is the category name and the id is always 1, so each category keeps one
                // notification that later ones replace. cancelNotification uses the same tag and
                // id pair.
                notificationManager.notify(MessageCategory.categoryOf(messageType).toString(), 1, notifycation);
            }
            EventBus.getDefault().post(new Holder());
            EventBus.getDefault().post(new Separator());
        } else {
            EventBus.getDefault().post(new Holder());
            EventBus.getDefault().post(new Separator());
        }
        // Reset after every non-returning call so the next message starts out notifiable.
        shouldNotify = true;
    }

    /**
     * Cancels every notification this app has posted, including the progress notice with id 3.
     */
    public void clearAll() {
        notificationManager.cancelAll();
    }


    /**
     * Matches only notifications posted by handlePushMessage, which use the category name as tag
     * and id 1; the progress notice is untouched.
     */
    public void cancelNotification(MessageCategory messageCategory) {
        notificationManager.cancel(messageCategory.toString(), 1);
    }
}
