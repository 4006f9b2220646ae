package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.mine.AddFriendGroupActivity;
import com.teltalor.dao.DataManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindFriendsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private static View page(AddFriendGroupActivity screen, int position) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private static void search(View page, String keyword) {
        ((EditText) page.findViewById(R.id.edit_search)).setText(keyword);
        page.findViewById(R.id.txt_search).performClick();
    }

    @Test
    public void findsAUserByNumberAndAddsContactsFromThePhoneBook() {
        Screens.phoneBook(new Object[][] {{"梅梅手机", "13800000002"}, {"王涛", "13800000003"}, {"张三", "13900000009"}});
        server.signIn(1);
        Screens.syncFriends();
        AddFriendGroupActivity screen = Robolectric.buildActivity(AddFriendGroupActivity.class).setup().get();
        View friends = page(screen, 0);
        search(friends, "");
        assertEquals("请输入活力圈号或手机号", ShadowToast.getTextOfLatestToast());
        search(friends, "13999999999");
        ServerRule.await(() -> "对不起，该族友不存在！".equals(ShadowToast.getTextOfLatestToast()));
        search(friends, "13800000003");
        Intent profile = Screens.next(screen);
        assertEquals(PersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("userId", 0));

        friends.findViewById(R.id.mobile).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("type", -1));
        AddFriendFromMobileActivity contacts = Robolectric.buildActivity(AddFriendFromMobileActivity.class, intent).setup().get();
        ListView list = contacts.findViewById(R.id.groupList);
        ServerRule.await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, Screens.row(list, "梅梅手机").findViewById(R.id.add).getVisibility());
        assertNotNull(Screens.row(list, "1个好友可添加"));
        Screens.row(list, "王涛").findViewById(R.id.add).performClick();
        ServerRule.await(() -> DataManager.getInstance().getFriend(3) != null);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.server().getStore().find("friend",
                f -> f.get("user_id").getAsInt() == 1 && f.get("friend_id").getAsInt() == 3).size());

        Screens.row(list, "张三").findViewById(R.id.add).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("www.sportapp.example"));

        ((EditText) contacts.findViewById(R.id.edit_search)).setText("张");
        contacts.findViewById(R.id.txt_search).performClick();
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) contacts.findViewById(R.id.edit_search)).setText("李四");
        contacts.findViewById(R.id.txt_search).performClick();
        assertEquals("没有找到对应结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesGroupsOnTheSecondTab() {
        server.signIn(1);
        AddFriendGroupActivity screen = Robolectric.buildActivity(AddFriendGroupActivity.class).setup().get();
        ((RadioButton) screen.findViewById(R.id.group)).setChecked(true);
        View groups = page(screen, 1);
        search(groups, "绿茵");
        Intent detail = Screens.next(screen);
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("groupId", 0));

        search(groups, "不存在的团队");
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你查找的团队不存在"));
    }
}
