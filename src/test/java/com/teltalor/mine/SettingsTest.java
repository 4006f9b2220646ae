/*
 * Robolectric tests cover the settings screen and the screens it opens: password change, logout,
 * cache clearing and update check, the about and policy pages, the reminder switches, the profile
 * view and editor, and the sports picker. Each test signs in user 1 through ServerRule and then
 * acts only through the UI. It checks three places that must agree: the server's Store record, the
 * local copy in DataManager, and what the screen shows. Helpers open screens from the settings
 * entries, fill forms, confirm dialogs and build adapter rows by hand.
 */
package com.teltalor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import antistatic.spinnerwheel.WheelVerticalView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.server.Store;
import com.teltalor.activity.MainActivity;
import com.teltalor.activity.mine.MineChangePasswordActivity;
import com.teltalor.activity.mine.MinePersonalInfoActivity;
import com.teltalor.activity.mine.MinePersonalInfoUneditActivity;
import com.teltalor.activity.mine.MineSettingsAboutUsActivity;
import com.teltalor.activity.mine.MineSettingsActivity;
import com.teltalor.activity.mine.MineSettingsPolicyActivity;
import com.teltalor.activity.mine.MineSettingsRemindSettingActivity;
import com.teltalor.activity.sport.MineSportActivity;
import com.teltalor.adapter2.SportTypeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.User;
import com.teltalor.util.StringUtils;

import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen and the profile, password and reminder screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A new rule, and so a new server and Store, is made for every test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private Store store() {
        return server.server().getStore();
    }

    /**
     * Signs in before opening the screen, so the settings screen and everything opened from it run
     * with user 1's session.
     */
    private MineSettingsActivity settings() {
        server.signIn(1);
        return Ui.open(MineSettingsActivity.class);
    }

    /**
     * Fills the old, new and confirm fields and submits at once, so each call is one full attempt.
     */
    private static void type(Activity screen, String old, String first, String confirm) {
        ((EditText) screen.findViewById(R.id.old)).setText(old);
        ((EditText) screen.findViewById(R.id.newFirst)).setText(first);
        ((EditText) screen.findViewById(R.id.newConfirm)).setText(confirm);
        screen.findViewById(R.id.action).performClick();
    }

    /**
     * Clicks the view and then confirms the dialog it opened with that dialog's ok button.
     */
    private static void confirm(int viewId, Activity screen) {
        screen.findViewById(viewId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void thePasswordRulesAWrongOldPasswordAndAChange() {
        JsonObject password = new JsonObject();
        // The stored password is the MD5 of "secret1", which is the hash the old-password check is
        // compared against.
        password.addProperty("password", StringUtils.md5("secret1"));
        store().update("user", 1, password);
        MineChangePasswordActivity change = Ui.open(MineChangePasswordActivity.class,
                Ui.click(settings(), R.id.setting_change_password, MineChangePasswordActivity.class));
        // Each case is old, new, confirm and the expected toast. The rules fire in this order:
        // empty old, empty new, new shorter than six ("abc" has 3), new and confirm differ, new
        // equals old. The toast is read at once, without waiting.
        String[][] cases = {{"", "", "", "请输入旧密码"}, {"secret1", "", "", "请输入新密码"},
                {"secret1", "abc", "abc", "密码长度不得少于六位"}, {"secret1", "secret22", "secret33", "两次设置的密码不一致"},
                {"secret1", "secret1", "secret1", "新密码不能为旧密码"}};
        for (String[] c : cases) {
            type(change, c[0], c[1], c[2]);
            assertEquals(c[3], Ui.toast());
        }
        // A wrong old password passes the local rules and is refused only by the server, so the
        // test waits for the toast, and the screen stays open.
        type(change, "wrong1", "secret22", "secret22");
        Ui.toast("旧密码输入错误");
        assertFalse(change.isFinishing());

        type(change, "secret1", "secret22", "secret22");
        ServerRule.await(change::isFinishing);
        assertEquals("新密码设置成功，请重新登录", Ui.toast());
        // A successful change stores the MD5 of the new password and ends the session, so the user
        // must log in again.
        assertEquals(StringUtils.md5("secret22"), user().get("password").getAsString());
        assertFalse(DataManager.getInstance().isSessionReady());
    }

    @Test
    public void loggingOutClosesTheTabsAndClearsThePushId() {
        // MainActivity is opened first so the test can check that logging out finishes it as well
        // as the settings screen.
        MainActivity main = Ui.open(MainActivity.class);
        MineSettingsActivity settings = settings();
        JsonObject clientId = new JsonObject();
        clientId.addProperty("client_id", "device-1");
        // A non-empty push id is stored first, so clearing it on logout can be seen as the value
        // becoming empty on the server.
        store().update("user", 1, clientId);
        confirm(R.id.setting_login_out, settings);
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertFalse(DataManager.getInstance().isSessionReady());
        ServerRule.await(() -> store().get("user", 1).get("client_id").getAsString().isEmpty());
    }

    @Test
    public void clearingTheCacheAndCheckingForAnUpdate() {
        MineSettingsActivity settings = settings();
        settings.findViewById(R.id.setting_cleanMemory).performClick();
        // Idling lets the click's posted work run, so the dialog exists before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read on the dialog's own panel, before its buttons
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog.findViewById(R.id.title), ok = dialog.findViewById(R.id.ok);
        // The message's parent must have a background, and the message must end above the ok
        // button's top.
        assertTrue(((View) message.getParent()).getBackground() != null && message.getBottom() <= ok.getTop());
        ok.performClick();
        assertEquals("清除成功", Ui.toast());
        settings.findViewById(R.id.check_update).performClick();
        // The update check answers later, so the test waits for the up-to-date toast.
        Ui.toast("当前已是最新版本");
    }

    @Test
    public void theAboutPageOpensTheBundledPolicies() throws Exception {
        MineSettingsAboutUsActivity about = Ui.open(MineSettingsAboutUsActivity.class,
                Ui.click(settings(), R.id.about_us, MineSettingsAboutUsActivity.class));
        int[] links = {R.id.serve, R.id.privacy};
        String[] pages = {"policy1.htm", "policy2.htm"};
        for (int i = 0; i < links.length; i++) {
            WebView page = Ui.open(MineSettingsPolicyActivity.class, Ui.click(about, links[i], MineSettingsPolicyActivity.class))
                    .findViewById(R.id.policy);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(page).getLastLoadedUrl());
        }
        // All three bundled pages, including the event policy that no link here opens, are read as
        // UTF-8 and must contain an <h1> heading.
        for (String page : new String[] {"policy1.htm", "policy2.htm", "event_policy.htm"}) {
            assertTrue(new String(about.getAssets().open(page).readAllBytes(), "UTF-8").contains("<h1>"));
        }
    }

    @Test
    public void aReminderSwitchIsStoredAtOnce() {
        server.signIn(1);
        // The starting value is read rather than assumed, so the test holds whichever way the
        // sound setting starts.
        boolean before = DataManager.getInstance().getNotifySetting().getSound();
        CheckedTextView sound = Ui.open(MineSettingsRemindSettingActivity.class).findViewById(R.id.sound);
        assertEquals(before, sound.isChecked());
        sound.performClick();
        assertEquals(!before, sound.isChecked());
        // The click alone changes the setting in DataManager, with no save step.
        assertEquals(!before, DataManager.getInstance().getNotifySetting().getSound());
    }

    /**
     * The server's record of user 1, compared against local() to show that both sides changed.
     */
    private JsonObject user() {
        return store().get("user", 1);
    }

    private static User local() {
        return DataManager.getInstance().getUser();
    }

    /** Opens MinePersonalInfoActivity from the settings screen, once its requests are answered. */
    private MinePersonalInfoActivity editor() {
        MineSettingsActivity settings = settings();
        // The start data is stored before the editor opens, so it is in place when the editor
        // makes its requests.
        ServerRule.storeStartData();
        MinePersonalInfoActivity editor = Ui.open(MinePersonalInfoActivity.class,
                Ui.click(settings, R.id.personalInfo, MinePersonalInfoActivity.class));
        GridView sports = editor.findViewById(R.id.gridView);
        // Waits until the sports grid has an adapter and the region row has text, since both are
        // filled by answers that arrive after the screen opens.
        ServerRule.await(() -> sports.getAdapter() != null && Ui.text(editor, R.id.region).length() > 0);
        return editor;
    }

    /** Opens the editor's popup of the row, types the text and saves it. */
    private static PopupWindow edit(Activity editor, int row, String text) {
        editor.findViewById(row).performClick();
        PopupWindow popup = Ui.popup();
        ((EditText) popup.getContentView().findViewById(R.id.edit)).setText(text);
        // The popup is returned so callers can check whether saving closed it.
        popup.getContentView().findViewById(R.id.action).performClick();
        return popup;
    }

    private static Dialog dialogOf(Activity editor, int row) {
        editor.findViewById(row).performClick();
        // Idling shows the dialog the row's click posted, so getLatestDialog returns it and not an
        // older one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myProfileShowsTheStoredUserAndItsSports() {
        server.signIn(1);
        MinePersonalInfoUneditActivity profile = Ui.open(MinePersonalInfoUneditActivity.class);
        GridView sports = profile.findViewById(R.id.gridView);
        ServerRule.await(() -> sports.getAdapter() != null);
        // User 1 has two sports, so the profile grid shows two cells.
        assertEquals(2, sports.getAdapter().getCount());
        assertEquals("周末约球 1990-01-01 北京", Ui.text(profile, R.id.slogan) + " " + Ui.text(profile, R.id.birthday)
                + " " + Ui.text(profile, R.id.city));
        // The profile's action must start the editor; Ui.click asserts which screen was started.
        Ui.click(profile, R.id.action, MinePersonalInfoActivity.class);
    }

    @Test
    public void aProfileWithoutABirthdayShowsNone() {
        // As registration leaves a new user
        store().update("user", 1, JsonParser.parseString("{\"birthday\": null}").getAsJsonObject());
        server.signIn(1);
        // Both the read-only profile and the editor must show an empty birthday rather than
        // failing on the null.
        assertEquals("", Ui.text(Ui.open(MinePersonalInfoUneditActivity.class), R.id.birthday));
        assertEquals("", Ui.text(editor(), R.id.birthday));
    }

    @Test
    public void eachFieldIsSavedWithUpdateUser() {
        MinePersonalInfoActivity editor = editor();
        assertEquals("李雷", Ui.text(editor, R.id.nickName));
        PopupWindow nickname = edit(editor, R.id.nickNameR, "李小雷");
        // A successful save closes the popup, so the test waits for that before checking the
        // server, the screen and the local user.
        ServerRule.await(() -> !nickname.isShowing());
        assertEquals("李小雷", user().get("name").getAsString());
        assertEquals("李小雷", Ui.text(editor, R.id.nickName));
        assertEquals("李小雷", local().getNickName());

        Dialog sex = dialogOf(editor, R.id.sexR);
        sex.findViewById(R.id.girl).performClick();
        ServerRule.await(() -> !sex.isShowing());
        // Choosing girl stores gender 0 on the server and sex 0 locally.
        assertEquals(0, user().get("gender").getAsInt());
        assertEquals(0, (int) local().getSex());

        Dialog birthday = dialogOf(editor, R.id.birthdayR);
        ((WheelVerticalView) birthday.findViewById(R.id.year)).setCurrentItem(1995 - 1901);
        ((WheelVerticalView) birthday.findViewById(R.id.month)).setCurrentItem(2);
        ((WheelVerticalView) birthday.findViewById(R.id.day)).setCurrentItem(3);
        birthday.findViewById(R.id.ok).performClick();
        ServerRule.await(() -> !birthday.isShowing());
        assertTrue(user().get("birthday").getAsString().startsWith("1995-03-04"));
        assertEquals("1995-3-4", Ui.text(editor, R.id.birthday));

        // The region: a city, then one of its districts
        editor.findViewById(R.id.regionR).performClick();
        // Each pick replaces the popup's list with the next level, so the list is fetched again
        // each time and the test waits until the row has loaded.
        for (String region : new String[] {"上海", "浦东新区"}) {
            ListView list = (ListView) Ui.popup().getContentView();
            ServerRule.await(() -> Ui.row(list, region) != null);
            Ui.row(list, region).findViewById(R.id.name).performClick();
        }
        // Both the server's region_id and the local user's must reach 7 before the screen is
        // checked.
        ServerRule.await(() -> user().get("region_id").getAsInt() == 7 && local().getRegionId() == 7);
        assertEquals("上海 浦东新区", Ui.text(editor, R.id.region));
    }

    @Test
    public void anEmptyNicknameAndAnUnreachableServerAreReported() {
        MinePersonalInfoActivity editor = editor();
        // An empty nickname is refused: the popup stays open and the stored name is unchanged.
        PopupWindow nickname = edit(editor, R.id.nickNameR, "");
        Ui.toast("修改失败");
        assertTrue(nickname.isShowing());
        assertEquals("李雷", user().get("name").getAsString());

        // With the server stopped, saving the sex fails with a connection toast and the dialog
        // stays open.
        server.server().stop();
        Dialog sex = dialogOf(editor, R.id.sexR);
        sex.findViewById(R.id.boy).performClick();
        Ui.toast("无法连接至服务器");
        assertTrue(sex.isShowing());
    }

    @Test
    public void theSportsOfInterestAreChosenAndShown() {
        MinePersonalInfoActivity editor = editor();
        MineSportActivity picker = Ui.open(MineSportActivity.class, Ui.click(editor, R.id.sportTypeR, MineSportActivity.class));
        GridView page = picker.findViewById(R.id.gridView);
        // All four pages load their sports from the server; the save reads every page's adapter
        ViewGroup pager = picker.findViewById(R.id.pager);
        ServerRule.await(() -> pager.getChildCount() == 4 && IntStream.range(0, 4).allMatch(i ->
                ((GridView) pager.getChildAt(i).findViewById(R.id.gridView)).getAdapter() != null));
        assertTrue(page.getAdapter() instanceof SportTypeAdapter);
        // The user's sports (1, 2) are checked as their rows are drawn; at least one must stay
        View[] rows = {sport(page, 1), sport(page, 2), sport(page, 9)};
        // Unchecking both of the user's sports leaves none, so saving is refused with a toast.
        rows[0].performClick();
        rows[1].performClick();
        picker.findViewById(R.id.action).performClick();
        assertEquals("请至少选择一个运动爱好", Ui.toast());
        // Checking sport 9 and saving stores only [9], and the editor's grid then shows one sport.
        rows[2].performClick();
        picker.findViewById(R.id.action).performClick();
        ServerRule.await(picker::isFinishing);
        assertEquals("修改成功", Ui.toast());
        assertEquals("[9]", user().getAsJsonArray("sport_ids").toString());
        assertEquals(1, ((GridView) editor.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void anUncheckedSportStaysUncheckedWhenItsRowIsDrawnAgain() {
        MinePersonalInfoActivity editor = editor();
        MineSportActivity picker = Ui.open(MineSportActivity.class, Ui.click(editor, R.id.sportTypeR, MineSportActivity.class));
        ViewGroup pager = picker.findViewById(R.id.pager);
        ServerRule.await(() -> pager.getChildCount() == 4 && IntStream.range(0, 4).allMatch(i ->
                ((GridView) pager.getChildAt(i).findViewById(R.id.gridView)).getAdapter() != null));
        GridView page = picker.findViewById(R.id.gridView);
        // sport builds a new row through the adapter, so this checks that a redrawn row keeps the
        // unchecked state rather than the user's stored sports.
        sport(page, 1).performClick();
        assertFalse(((CheckedTextView) sport(page, 1)).isChecked());
        picker.findViewById(R.id.action).performClick();
        ServerRule.await(picker::isFinishing);
        // With sport 1 unchecked, only sport 2 is saved.
        assertEquals("[2]", user().getAsJsonArray("sport_ids").toString());
    }

    private static View sport(GridView page, int id) {
        // Finds the row by the sport's name from DataManager and returns its sport_type view.
        // Every call builds a new row view through the adapter.
        return Ui.row(page, DataManager.getInstance().getSport(id).getName()).findViewById(R.id.sport_type);
    }
}
