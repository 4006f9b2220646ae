/*
 * Single shared entry point for chat messages received by push and sent by the user. Incoming JSON
 * is parsed and saved either as a notification, when it has a subject, or as a chat message.
 * Outgoing messages are stored first and sent by timer tasks that poll the stored record every
 * second. The tasks wait while the record still holds a local file path that FileUploadTask
 * uploads and UploadCallback clears, and their callbacks set the record's type and post a Caption
 * event with its target id.
 */
package com.teltalor.message;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.event.Caption;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.MessageView;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;

import java.sql.Date;
import java.sql.Time;
import java.util.Timer;

public class MessageHandler {

    private final static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();

    /**
     * Same date adapters as gson, but built without the excludeFieldsWithoutExposeAnnotation() call. Used only for shared
     * activity or article content.
     */
    private final static Gson gsonFallback = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();

    private static MessageHandler instance;

    private DataManager messageDao;

    private final NotificationHelper chatNotifier;

    /**
     * Package-visible so the send and status callbacks can post on it.
     */
    final EventBus eventBus;

    private MessageHandler() {
        messageDao = DataManager.getInstance();
        chatNotifier = NotificationHelper.getInstance();
        eventBus = EventBus.getDefault();
    }

    public static MessageHandler getInstance() {
        if (instance == null) {
            instance = new MessageHandler();
        }
        return instance;
    }

    public void handleIncoming(String json) {
        ChatMessage msg = gson.fromJson(json, ChatMessage.class);
        String content = msg.getSubject();
        if (!TextUtils.isEmpty(content)) {
            // With a non-empty subject, the message is stored as a notification keyed by the
            // user's access token and passed to the notifier.
            messageDao.saveNotify(messageDao.getUser().getAccessToken() + "@im.example", content, json);
            chatNotifier.handlePushMessage(msg.getFromJid(), content, json);
        } else {
            MessageView view = new MessageView(msg);
            // The raw JSON is replaced by the serialized MessageView, and that is what the
            // notifier receives.
            json = gson.toJson(view);
            String chatType = msg.getChatType();
            if ("chat".equals(chatType) || "groupchat".equals(chatType)) {
                // a relayed message stores the shared activity or article as its content
                if (msg.getType() == 5) {
                    if (msg.getActivityId() != 0) {
                        msg.setType(14);
                        msg.setContent(gsonFallback.toJson(msg.getActivity()));
                    } else if (msg.getArticleId() != 0) {
                        msg.setType(13);
                        msg.setContent(gsonFallback.toJson(msg.getArticle()));
                    } else {
                        // With neither id set, the message is dropped without being saved.
                        return;
                    }
                }
                messageDao.saveMessage(msg.getFromJid(), msg.getId(), msg);
                chatNotifier.handlePushMessage(msg.getFromJid(), "chat", json);
            }
        }
    }

    public void sendMessage(final ChatMessage chat) {
        sendMessage(chat, null);
    }

    public Message2 sendMessage(final ChatMessage chat, String imageUrl) {
        return sendAndTrack(chat, imageUrl, null, 0);
    }

    /**
     * Stores the message with the current time and its local file path, then schedules a
     * MessageSendTask at 100 ms and every second after that. relativeUserName and mType become the
     * task's tag and status code. The record is returned before any send happens.
     */
    public Message2 sendAndTrack(final ChatMessage chat, String imageUrl, String relativeUserName, int mType) {
        chat.setTime(DateUtils.now());
        long id = messageDao.insertMessage(chat);
        Message2 msg = messageDao.getMessage(id);
        msg.setImageUrl(imageUrl);
        msg.update();
        // One Timer per message; its task cancels it once the send starts or the record leaves
        // type 0.
        Timer timer = new Timer();
        timer.schedule(new MessageSendTask(this, msg, timer, chat, relativeUserName, mType), 100, 1000);
        return msg;
    }

    private void scheduleStatusCheck(final Message2 msg) {
        Timer timer = new Timer();
        timer.schedule(new MessageStatusTask(this, msg, timer), 100, 1000);
    }

    /**
     * Puts a stored record back on the send path: it gets type 0 and a new time, a fresh upload
     * for statuses 1 and 2 when a file path remains, and then polling.
     */
    public void processRecord(final Message2 msg) {
        msg.setCreateTime(DateUtils.now());
        msg.setType(0);
        msg.update();
        // statuses 1 and 2 carry a local audio or image file that is uploaded first
        switch (msg.getStatus()) {
        case 0:
        case 3:
            scheduleStatusCheck(msg);
            break;
        case 1:
            if (!TextUtils.isEmpty(msg.getImageUrl())) {
                uploadFile(msg, ImageType.TYPE_AUDIO);
            }
            scheduleStatusCheck(msg);
            break;
        case 2:
            if (!TextUtils.isEmpty(msg.getImageUrl())) {
                uploadFile(msg, ImageType.TYPE_IMAGE_MESSAGE);
            }
            scheduleStatusCheck(msg);
            break;
        default:
            break;
        }
        // Posted for every status, including those that schedule nothing.
        EventBus.getDefault().post(new Caption(msg.getTargetId()));
    }

    private void uploadFile(final Message2 msg, final ImageType type) {
        new Thread(new FileUploadTask(this, msg, type)).start();
    }
}
