/*
 * Exercises ChatActivity through the Chats helpers: opening a chat from the friend list, sending
 * text with an emoji, telling sent rows from received ones, drafts, resending a failed message,
 * the long-press menu, the speaker mode, and group chats that need the group stored on the device.
 * Messages go out through the test server and are also written to the local DataManager. Tests
 * wait on a stored Message2 row's type, which becomes 1 after a successful send and 2 after a
 * failed one. Chat summaries are read back from the notify list entry whose title is the jid.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.dao.user.NotifyList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One to one and group chats in ChatActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Local store shared with the app; its rows outlive the screens, so drafts, summaries and
     * groups can be read after a screen is gone.
     */
    private final DataManager dao = DataManager.getInstance();

    @Test
    public void aTextGoesToTheFriendAndLeavesASummary() {
        Chats.startSession(server, 1);
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        // Tapping the friend row opens the chat and also closes the list.
        Chats.row(list.findViewById(R.id.xListView), "梅梅").findViewById(R.id.myFriendsItem).performClick();
        Intent open = Chats.next(list);
        assertEquals("2@im.example", open.getStringExtra("userJid"));
        assertTrue(list.isFinishing());
        ChatActivity chat = open(open);
        // In a one-to-one chat the action icon opens the friend's profile.
        chat.findViewById(R.id.action).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), Chats.next(chat).getComponent().getClassName());

        // A text with an emoji from the panel, sent from the keyboard
        EditText input = chat.findViewById(R.id.et_message);
        input.setText("你好");
        // The cursor sits after both characters, so the emoji lands at the end of the text rather
        // than the start.
        input.setSelection(2);
        ((CheckBox) chat.findViewById(R.id.btn_emojicon)).setChecked(true);
        // Checking the emoji box shows the panel; idling lets it inflate before its first grid is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup panel = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.layout_more)).getChildAt(0);
        ((GridView) panel.getChildAt(0)).performItemClick(null, 0, 0);
        // The keyboard's send action sends like the button does: the text goes out and the field
        // clears.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("你好\uD83D\uDE00", Chats.sent(server, 0).get("content").getAsString());
        assertEquals("1@im.example", Chats.sent(server, 0).get("from_jid").getAsString());
        assertEquals("", input.getText().toString());
        Message2 row = Chats.stored("2@im.example", "你好\uD83D\uDE00");
        // The local row reaches type 1 only once the server accepts the message; refresh rereads
        // it on every poll.
        ServerRule.await(() -> { row.refresh(); return row.getType() == 1; });
        // Back closes the panel, then leaves the last message as the chat's summary
        chat.onBackPressed();
        // The first back press only closes the emoji panel; the second leaves the chat and writes
        // the summary.
        chat.onBackPressed();
        assertEquals("你好\uD83D\uDE00", entry("2@im.example").getUrl());
    }

    /** A sent message has the user's own avatar on the right and a fill of its own; a received one its sender's avatar on the left. */
    @Test
    public void sentAndReceivedMessagesAreToldApart() throws Exception {
        ChatActivity chat = Chats.chatWithMeimei(server);
        ((EditText) chat.findViewById(R.id.et_message)).setText("在吗");
        chat.findViewById(R.id.btn_send).performClick();
        Chats.stored("2@im.example", "在吗");
        Chats.say("token-hanmeimei", "e1", "1@im.example", "在的");
        Chats.stored("2@im.example", "在的");
        ListView list = chat.findViewById(R.id.lv_message);
        // Index 0 holds the received message and index 1 the sent one, chosen by whether the row's
        // text contains the sent words.
        int[] avatarSide = new int[2];
        int[] fill = new int[2];
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Measuring and laying out at 720 pixels wide gives real positions, so left edges can
            // be compared.
            row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 720, row.getMeasuredHeight());
            int sent = Chats.text(row).contains("在吗") ? 1 : 0;
            // The sign of the avatar's left edge minus the bubble container's left edge: -1 puts
            // the avatar to the left of the bubble, 1 to the right.
            avatarSide[sent] = Integer.signum(row.findViewById(R.id.iv_head).getLeft() - ((View) row.findViewById(R.id.layout_message).getParent()).getLeft());
            fill[sent] = ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.layout_message).getBackground()).getColor();
        }
        assertEquals("-1 1", avatarSide[0] + " " + avatarSide[1]);
        // Only a difference in fill is required, not particular colours.
        assertTrue(fill[0] != fill[1]);
    }

    @Test
    public void aDraftIsKeptAndAnEmptyTextNotSent() {
        ChatActivity chat = Chats.chatWithMeimei(server);
        // With an empty field the send button only shows a toast; nothing is stored or sent, which
        // the last check confirms.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("当前内容为空", ShadowToast.getTextOfLatestToast());

        ((EditText) chat.findViewById(R.id.et_message)).setText("周六见");
        chat.onBackPressed();
        // Leaving with unsent text stores a draft, and the summary becomes a red draft label
        // before the text, written as HTML font markup.
        assertEquals("<font color='#e01b04'>[草稿]</font>:周六见", entry("2@im.example").getUrl());
        ChatActivity again = open(chat.getIntent());
        // Reopening puts the draft back into the field and removes it from the store.
        assertEquals("周六见", ((EditText) again.findViewById(R.id.et_message)).getText().toString());
        assertNull(dao.getDraft("2@im.example"));
        assertTrue(server.server().getStore().all("message").isEmpty());
    }

    @Test
    public void aFailedMessageIsResent() {
        ChatActivity chat = Chats.chatWithMeimei(server);
        // While the property points at a closed local port, sends fail; the old value is kept so
        // it can be restored.
        String address = System.getProperty("teltalor.server");
        System.setProperty("teltalor.server", "http://127.0.0.1:1/");
        ((EditText) chat.findViewById(R.id.et_message)).setText("还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        Message2 row = Chats.stored("2@im.example", "还在吗");
        ServerRule.await(() -> { row.refresh(); return row.getType() == 2; });
        // The failed row shows a status mark, and clicking it asks whether to resend.
        View failed = Chats.last(chat).findViewById(R.id.status);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // The address is restored before resending, or the resend would fail again.
        System.setProperty("teltalor.server", address);
        failed.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("重发该消息？", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        ServerRule.await(() -> { row.refresh(); return row.getType() == 1; });
        // Index 0: the failed attempt never reached the server, so the resend is the first message
        // the server holds.
        assertEquals("还在吗", Chats.sent(server, 0).get("content").getAsString());
    }

    @Test
    public void aMessageIsCopiedOrDeletedAndTheSpeakerToggled() throws Exception {
        ChatActivity chat = Chats.chatWithMeimei(server);
        Chats.say("token-hanmeimei", "e1", "1@im.example", "晚上好");
        Chats.stored("2@im.example", "晚上好");
        ListView list = chat.findViewById(R.id.lv_message);
        // The count before deleting, so the check can show exactly one row goes.
        int count = list.getAdapter().getCount();
        Chats.last(chat).findViewById(R.id.layout_message).performLongClick();
        // In the long-press list, item 0 copies and item 1 deletes.
        pick(0);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("晚上好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Chats.last(chat).findViewById(R.id.layout_message).performLongClick();
        pick(1);
        assertEquals(count - 1, list.getAdapter().getCount());
        // Deleting also removes the message from the local recent messages, not only from the
        // adapter.
        assertTrue(dao.getRecentMessages("2@im.example").stream().noneMatch(m -> "晚上好".equals(m.getTitle())));

        // The title offers the other mode: handset
        assertTrue(dao.getUser().isSpeakerOn());
        // The speaker is on at the start, and item 0 of the title's list switches to the other
        // mode.
        chat.findViewById(R.id.title_text).performClick();
        pick(0);
        assertFalse(dao.getUser().isSpeakerOn());
    }

    @Test
    public void aGroupChatNeedsTheGroupStored() {
        Chats.startSession(server, 1);
        // This device has not stored the group yet
        dao.deleteGroup(1);
        Intent group = new Intent().putExtra("groupJid", "10001@groups.teamapp.example").putExtra("name", "朝阳飞人篮球队");
        ChatActivity chat = open(group);
        assertEquals(View.GONE, chat.findViewById(R.id.chat_bottom).getVisibility());
        // The action icon opens the group's space, passing the group jid.
        chat.findViewById(R.id.action).performClick();
        Intent space = Chats.next(chat);
        assertEquals(GroupDetailActivity.class.getName(), space.getComponent().getClassName());
        assertEquals("10001@groups.teamapp.example", space.getStringExtra("jid"));

        // The group's space stores it for a member; then its chat can be written to
        Robolectric.buildActivity(GroupDetailActivity.class, space).setup();
        ServerRule.await(() -> dao.getGroupByName("10001@groups.teamapp.example") != null);
        chat = open(group);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_bottom).getVisibility());
        ((EditText) chat.findViewById(R.id.et_message)).setText("大家好");
        chat.findViewById(R.id.btn_send).performClick();
        // Group sends are marked groupchat, and one push row is written for user 3.
        assertEquals("groupchat", Chats.sent(server, 0).get("chat_type").getAsString());
        assertEquals(1, server.server().getStore().find("push", p -> p.get("user_id").getAsInt() == 3).size());

        // A chat needs a jid
        ChatActivity none = open(new Intent());
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    private static ChatActivity open(Intent intent) {
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Picks an item of the list dialog shown last. */
    private static void pick(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Idling before the click lets the dialog's list bind; idling after runs whatever the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The row view is built fresh from the adapter at the same position, and the id passed
        // equals the position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotifyList entry(String jid) {
        // Finds the summary entry whose title is the jid; orElseThrow fails the test if there is
        // none.
        return dao.loadNotifyList().stream().filter(e -> jid.equals(e.getTitle())).findFirst().orElseThrow();
    }
}
