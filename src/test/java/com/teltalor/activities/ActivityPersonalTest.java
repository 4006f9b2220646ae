/*
 * Robolectric tests of the personal-partner screen for activity 702. After open() builds the
 * screen, header() waits until the activity and its comments have arrived and returns the list's
 * header row. The tests check what the header shows and how contacting the creator goes, by chat
 * or profile. They also cover paging the comments, sending guests to log in and closing on an
 * unknown id.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.activity.ActivityPersonalActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityPersonalTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * 702 is a seeded activity whose creator is user 2, as the profile intent shows.
     */
    static ActivityPersonalActivity open() {
        return Robolectric.buildActivity(ActivityPersonalActivity.class, new Intent().putExtra("activityId", 702)).setup().get();
    }

    /** The header the screen puts above its comments, once the activity and its comments are in. */
    static View header(ActivityPersonalActivity screen) {
        // The header sits at adapter position 1. The wait therefore needs more than one header
        // view, plus at least one comment row beyond the headers and footers, before position 1 is
        // read.
        ListView list = screen.findViewById(R.id.myCommentList);
        ServerRule.await(() -> list.getHeaderViewsCount() > 1 && list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list.getAdapter().getView(1, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheActivityAndContactsTheCreatorThroughChat() {
        // User 1 is not the creator, so the contact button starts a chat instead of being refused.
        server.signIn(1);
        ActivityPersonalActivity screen = open();
        View header = header(screen);
        assertEquals("个人约伴详情", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        assertEquals("周五晚羽毛球约伴", text(header, R.id.txt_activity_name));
        assertEquals("韩梅梅", text(header, R.id.txt_user_name));
        assertEquals("4人", text(header, R.id.txt_person_num));
        assertEquals("15.00元/人", text(header, R.id.txt_how_much));
        assertEquals("1条评论", text(header, R.id.txt_comment));
        // After layout, both the comment list and the send button must fit within the content
        // area.
        assertTrue(Views.inView(screen.findViewById(R.id.myCommentList)) && Views.inView(screen.findViewById(R.id.btn_send)));

        // Contacting starts the chat with the creator and records a contact for this activity and
        // user; the record reaches the store later, so it is waited for.
        header.findViewById(R.id.txt_contact).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2@im.example", chat.getStringExtra("userJid"));
        assertEquals("韩梅梅", chat.getStringExtra("name"));
        ServerRule.await(() -> !server.server().getStore().find("contact", c -> c.get("activity_id").getAsInt() == 702
                && c.get("user_id").getAsInt() == 1).isEmpty());

        header.findViewById(R.id.img_user).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened for user 2, the creator.
        assertEquals(2, profile.getIntExtra("userId", 0));

        // The guide overlay hides on tap and stays hidden on a newly built screen, so its
        // dismissal outlives the screen instance.
        screen.findViewById(R.id.guide_activity).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.guide_activity).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.guide_activity).getVisibility());
    }

    @Test
    public void theCommentsLoadTheNextPagesInTurn() {
        server.signIn(1);
        JsonObject comment = server.server().getStore().get("activitycomment", 705);
        // The id is dropped before copying so the copies are not stored under comment 705's id.
        comment.remove("id");
        for (int i = 1; i < 41; i++) {   // two full pages of 20 and one comment more
            server.server().getStore().add("activitycomment", comment);
        }
        Views.loadTwoPagesMore(open().findViewById(R.id.myCommentList));
    }

    @Test
    public void guestsAreSentToLogInAndAnUnknownActivityCloses() {
        // No one is signed in for this test.
        ActivityPersonalActivity screen = open();
        header(screen).findViewById(R.id.txt_contact).performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // 9999 is no id in the store, so the load fails and the screen shows a toast and finishes.
        ActivityPersonalActivity unknown = Robolectric.buildActivity(ActivityPersonalActivity.class,
                new Intent().putExtra("activityId", 9999)).setup().get();
        ServerRule.await(unknown::isFinishing);
        // showedToast looks at every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("数据加载失败"));
    }
}
