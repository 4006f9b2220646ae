/*
 * Walks the registration flow under Robolectric against ServerRule's server: from the login
 * screen's register link through the email or phone page, the basic-information page and the sport
 * picker. The helpers follow the order a user takes: openRegistration, then sendCode or the email
 * page with its confirmation dialog, then fillBasicInfo, then the action button. Each step waits
 * on the server's reply before the next one. The tests then compare the stored user and
 * DataManager's state with what was typed. They also check the toasts and dialogs for bad input,
 * already registered accounts, failing requests, a recreated picker and giving up.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.login.EmailMobileRegActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.sport.RegisterSportActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Sport;
import com.teltalor.server.StandInServer;
import com.teltalor.util.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Registration as LoginActivity's "register" link opens it. */
    private EmailMobileRegActivity openRegistration() {
        // The registration screen is reached the way a user reaches it, so the intent recorded
        // from the login screen's click is the one used to build it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.txt_register);
        return Robolectric.buildActivity(EmailMobileRegActivity.class,
                Ui.started(login, EmailMobileRegActivity.class)).setup().get();
    }

    /** The page of the registration fragment that holds the view. */
    private static View page(Activity activity, int id) {
        // Lookups made through this page stay inside one step. That matters because the email and
        // phone steps both contain R.id.txt_password and R.id.next.
        return (View) activity.findViewById(id).getParent();
    }

    /** Sends a code to the mobile on the phone page, then types it. */
    private void sendCode(View phone, String mobile) {
        Ui.type(phone, R.id.edit_phone_number, mobile);
        Ui.click(phone, R.id.txt_get_verify);
        // The code is read back from the server's records only after sending has been confirmed,
        // so it is the code that was just issued to this mobile.
        Ui.awaitCodeSent(mobile);
        Ui.type(phone, R.id.edit_verify_code, Ui.code(server.server(), mobile));
    }

    /** Fills the basic information step: name, male, 北京 朝阳区. */
    private static View fillBasicInfo(Activity activity, String name) {
        View info = page(activity, R.id.yourName);
        Ui.type(info, R.id.yourName, name);
        Ui.click(info, R.id.male);
        Ui.click(info, R.id.yourCity);
        // 北京 朝阳区 is expected to be stored as region id 5, as the phone test asserts.
        Ui.pickRegion("北京", "朝阳区");
        assertEquals("北京 朝阳区", ((TextView) info.findViewById(R.id.yourCity)).getText().toString());
        return info;
    }

    @Test
    public void registerByPhoneWithSmsCode() {
        EmailMobileRegActivity reg = openRegistration();
        // Switches from the email page, which the screen opens on, to the phone page.
        Ui.click(reg, R.id.phone_reg);
        View phone = page(reg, R.id.edit_phone_number);
        sendCode(phone, "13700000077");
        Ui.type(phone, R.id.txt_password, "abcdef");
        Ui.click(phone, R.id.next);
        // The basic-information fields exist only after the server accepts the code and password,
        // so the test waits for them to appear.
        ServerRule.await(() -> reg.findViewById(R.id.yourName) != null);

        View info = fillBasicInfo(reg, "新用户");
        // Sports are picked in RegisterSportActivity, which hands them back through EventBus
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        // The sport list is fetched through the app's own request and saved in DataManager, so the
        // picker has sports to show.
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> { }));
        ServerRule.await(() -> sports.get() != null);
        DataManager.getInstance().saveSports(sports.get());
        // The tap starts RegisterSportActivity, and the recorded intent is used to build the
        // picker.
        Ui.click(info, R.id.no_sport);
        RegisterSportActivity pick = Robolectric.buildActivity(RegisterSportActivity.class,
                Ui.started(reg, RegisterSportActivity.class)).setup().get();
        GridView grid = pick.findViewById(R.id.gridView);
        // Each grid cell is rendered through the adapter, and only the cell whose label reads 篮球
        // is tapped. That makes sport id 2 the single choice, as the sport_ids assertion "[2]"
        // confirms below.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView sport = grid.getAdapter().getView(i, null, grid).findViewById(R.id.sport_type);
            if (sport.getText().toString().equals("篮球")) {
                sport.performClick();
            }
        }
        Ui.click(pick, R.id.action);
        // Confirming closes the picker, and the chosen sport reaches the registration page, which
        // then shows have_sport.
        assertTrue(pick.isFinishing());
        assertEquals(View.VISIBLE, info.findViewById(R.id.have_sport).getVisibility());

        Ui.click(info, R.id.action);
        // The screen closes only after the server has registered the user.
        ServerRule.await(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        JsonObject user = Ui.user(server.server(), "mobile", "13700000077");
        assertEquals("新用户", user.get("name").getAsString());
        // Region 5 and gender 1 are what the stored user must hold for 北京 朝阳区 and the male choice.
        assertEquals(5, user.get("region_id").getAsInt());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals("[2]", user.get("sport_ids").toString());
        // The server stores the MD5 of the typed password, not the password itself.
        assertEquals(StringUtils.md5("abcdef"), user.get("password").getAsString());
        DataManager dao = DataManager.getInstance();
        // DataManager must hold the new user's id, token, account and code, so the app is signed
        // in straight after registering.
        assertEquals(user.get("id").getAsInt(), dao.getUserId());
        assertEquals(user.get("access_token").getAsString(), dao.getToken());
        assertEquals("13700000077", dao.getAccount());
        assertEquals(user.get("code").getAsString(), dao.getUser().getDzCode());
    }

    /** Registers new@example.com, password abcdef, as 邮箱用户 and waits for the screen to close. */
    private EmailMobileRegActivity registerByEmailUntilClosed() {
        EmailMobileRegActivity reg = openRegistration();
        View email = page(reg, R.id.email);
        Ui.type(email, R.id.email, "new@example.com");
        Ui.type(email, R.id.txt_password, "abcdef");
        Ui.click(email, R.id.next);
        // The email step first asks the user to confirm the address is real; the test waits for
        // that dialog and presses ok.
        ServerRule.await(() -> "为了便于您往后找回密码，请确保注册的邮箱真实有效！".equals(Ui.dialogText()));
        Ui.confirm(R.id.ok);

        // No code and no sport are needed here: the action goes straight from the basic
        // information to registering.
        Ui.click(fillBasicInfo(reg, "邮箱用户"), R.id.action);
        ServerRule.await(reg::isFinishing);
        return reg;
    }

    @Test
    public void registerByEmail() {
        EmailMobileRegActivity reg = registerByEmailUntilClosed();
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        JsonObject user = Ui.user(server.server(), "email", "new@example.com");
        assertEquals("邮箱用户", user.get("name").getAsString());
        assertEquals(StringUtils.md5("abcdef"), user.get("password").getAsString());
        assertEquals("new@example.com", DataManager.getInstance().getAccount());
    }

    @Test
    public void aRegistrationWhoseDataFailsToLoadStillSignsInAndTells() {
        // the friends of the user about to register, who gets the next id, fail to load
        int next = server.server().getStore().find("user", u -> true).stream().mapToInt(u -> u.get("id").getAsInt()).max().getAsInt() + 1;
        server.server().route("GET", "user/" + next + "/friend", call -> {
            // Answers that friend request with status 500, so loading data after registration
            // fails even though registration itself succeeded.
            throw new StandInServer.Failure(500, "down");
        });
        registerByEmailUntilClosed();
        // The failed load is reported by a toast, yet DataManager still holds the new user's id.
        assertEquals("数据初始化失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Ui.user(server.server(), "email", "new@example.com").get("id").getAsInt(), DataManager.getInstance().getUserId());
    }

    /** A bad number, a registered one, a wrong or expired code, a short password. */
    @Test
    public void phoneRegistrationChecks() {
        EmailMobileRegActivity reg = openRegistration();
        Ui.click(reg, R.id.phone_reg);
        View phone = page(reg, R.id.edit_phone_number);
        // Five digits fail the format check on the device before any request is made, so the toast
        // is checked at once without waiting.
        Ui.type(phone, R.id.edit_phone_number, "12345");
        Ui.click(phone, R.id.txt_get_verify);
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());


        sendCode(phone, "13700000078");
        // A wrong code is rejected only by the server, hence the awaitToast.
        Ui.type(phone, R.id.edit_verify_code, "wrong");
        Ui.click(phone, R.id.next);
        Ui.awaitToast("验证码不正确");
        Ui.type(phone, R.id.edit_verify_code, Ui.code(server.server(), "13700000078"));
        // The right code with a three-letter password fails the length check, and the
        // basic-information page must still be absent.
        Ui.type(phone, R.id.txt_password, "abc");
        Ui.click(phone, R.id.next);
        Ui.awaitToast("请设置6位以上密码");
        assertTrue(reg.findViewById(R.id.yourName) == null);

        JsonObject old = new JsonObject();
        // Setting sent_at to 0 ages the issued code, so the next submit is expected to report it
        // as expired.
        old.addProperty("sent_at", 0);
        // get(0) is the code sent to 13700000078, the only number that has been sent a code so
        // far.
        int id = server.server().getStore().find("captcha", c -> true).get(0).get("id").getAsInt();
        server.server().getStore().update("captcha", id, old);
        Ui.click(phone, R.id.next);
        Ui.awaitToast("验证码已经超时失效");

        // A registered number is sent no code: the login screen opens with it instead
        Ui.type(phone, R.id.edit_phone_number, "13900000050");
        Ui.click(phone, R.id.txt_get_verify);
        ServerRule.await(() -> "此号码已注册， 请直接登录！".equals(Ui.dialogText()));
        Ui.confirm(R.id.ok);
        // The login screen receives the registered number as its account extra.
        assertEquals("13900000050", Ui.started(reg, LoginActivity.class).getStringExtra("account"));
        // No captcha record exists for the registered number, so no code was sent to it.
        assertTrue(server.server().getStore().find("captcha", c -> c.get("mobile").getAsString().equals("13900000050")).isEmpty());
        assertTrue(reg.isFinishing());
    }

    /** A number check that the server fails (here an expired session) says so and can be repeated. */
    @Test
    public void aFailedNumberCheckCanBeRepeated() {
        EmailMobileRegActivity reg = openRegistration();
        Ui.click(reg, R.id.phone_reg);
        View phone = page(reg, R.id.edit_phone_number);
        // With the token set to "expired", the number check fails on the server, and afterwards
        // txt_get_verify must still accept clicks.
        DataManager.getInstance().setToken("expired");
        Ui.type(phone, R.id.edit_phone_number, "13700000079");
        Ui.click(phone, R.id.txt_get_verify);
        Ui.awaitToast("服务器错误，请稍后重试");
        assertTrue(phone.findViewById(R.id.txt_get_verify).isClickable());
    }

    /** A bad email, a registered one, a short password; a name the app refuses. */
    @Test
    public void emailRegistrationChecks() {
        EmailMobileRegActivity reg = openRegistration();
        View email = page(reg, R.id.email);
        Ui.type(email, R.id.email, "new@");
        // An address without a domain fails on the device, so the toast is checked without
        // waiting.
        Ui.click(email, R.id.next);
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());


        Ui.type(email, R.id.email, "new@example.com");
        Ui.type(email, R.id.txt_password, "abc");
        Ui.click(email, R.id.next);
        Ui.awaitToast("请设置6位以上密码");

        Ui.type(email, R.id.txt_password, "abcdef");
        Ui.click(email, R.id.next);
        ServerRule.await(() -> "为了便于您往后找回密码，请确保注册的邮箱真实有效！".equals(Ui.dialogText()));
        Ui.confirm(R.id.ok);
        // The name is refused by the app before any registration request, so the screen stays open
        // and no user with this email is stored.
        View info = fillBasicInfo(reg, "艾克美跑团");
        Ui.click(info, R.id.action);
        assertEquals("昵称包含限制的字符，请修改", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        assertTrue(server.server().getStore().find("user", u -> u.has("email") && u.get("email").getAsString().equals("new@example.com")).isEmpty());

        // A registered email: the login screen opens with it
        Ui.type(email, R.id.email, "zhangwei@example.com");
        Ui.click(email, R.id.next);
        // An email that is already in the start data gets this dialog instead of the confirmation
        // dialog.
        ServerRule.await(() -> "此邮箱已注册， 请直接登录！".equals(Ui.dialogText()));
        Ui.confirm(R.id.ok);
        assertEquals("zhangwei@example.com", Ui.started(reg, LoginActivity.class).getStringExtra("account"));
        assertTrue(reg.isFinishing());
    }

    /** The sport picker, recreated as after a process restore, still confirms. */
    @Test
    public void aRecreatedSportPickerConfirms() {
        ServerRule.storeStartData();
        // recreate destroys the activity and rebuilds it from its saved state. With no sport
        // chosen, the rebuilt picker must still refuse to confirm.
        RegisterSportActivity pick = Robolectric.buildActivity(RegisterSportActivity.class).setup().recreate().get();
        Ui.click(pick, R.id.action);
        assertEquals("请至少选择一个运动爱好", ShadowToast.getTextOfLatestToast());
    }

    /** Back asks whether to give up, then opens the login screen afresh. */
    @Test
    public void abandonRegistration() {
        EmailMobileRegActivity reg = openRegistration();
        // Back does not close the screen at once: the dialog appears only after the main looper
        // has run.
        reg.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("要放弃注册吗？", Ui.dialogText());
        Ui.confirm(R.id.ok);
        Ui.started(reg, LoginActivity.class);
        // Confirming the dialog both starts a fresh login screen and finishes registration.
        assertTrue(reg.isFinishing());
    }
}
