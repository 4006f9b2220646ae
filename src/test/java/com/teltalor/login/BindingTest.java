/*
 * Tests the account screen's bindings against the server store. openAccount signs a user in,
 * builds the account screen and waits until one row shows an expected text, which marks the
 * bindings load as done. text reads a TextView, user reads a store row, and bound looks for a
 * "binding" row of a user and account type. The tests follow the screens from the account screen
 * to BindingActivity for an existing binding, or to BindingPhoneActivity to bind or unbind a phone
 * with an SMS code. They then check the toasts, the activity results and the store.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.activity.login.BindingActivity;
import com.teltalor.activity.login.BindingPhoneActivity;
import com.teltalor.activity.mine.MinePersonalInfoMyAccountActivity;
import com.teltalor.util.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The account screen of the signed-in user, once its bindings are shown. */
    private MinePersonalInfoMyAccountActivity openAccount(int userId, int row, String shown) {
        // Signing in comes first, so the screen loads this user's account when it is built.
        server.signIn(userId);
        MinePersonalInfoMyAccountActivity account = Robolectric.buildActivity(MinePersonalInfoMyAccountActivity.class).setup().get();
        // The expected text appears only once the load has finished, so the later assertions see
        // filled rows.
        ServerRule.await(() -> text(account, row).equals(shown));
        return account;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject user(int id) {
        return server.server().getStore().get("user", id);
    }

    private boolean bound(int userId, int type) {
        // These tests check type 1 after a sina unbinding and type 0 after a phone binding.
        return !server.server().getStore().find("binding", b -> b.get("user_id").getAsInt() == userId
                && b.get("account_type").getAsInt() == type).isEmpty();
    }

    /** An email account with a phone and a Sina Weibo account bound. */
    @Test
    public void viewBindings() {
        // User 50 already has the email, phone and sina bindings, so the reg_ rows that offer new
        // bindings are hidden.
        MinePersonalInfoMyAccountActivity account = openAccount(50, R.id.sina, "新浪微博（张伟的微博）");
        assertEquals("邮箱（zhangwei@example.com）", text(account, R.id.reg_email));
        assertEquals("手机号码（13900000050）", text(account, R.id.phone));
        assertEquals(View.GONE, account.findViewById(R.id.reg_phone).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.reg_sina).getVisibility());
    }

    /** The Umeng stand-in answers that Sina is not available: nothing is bound. */
    @Test
    public void bindSinaIsNotAvailable() {
        // Nothing about the bindings is awaited, because the test only checks that clicking sina
        // starts nothing, leaves the screen open and adds no type-1 row.
        server.signIn(1);
        MinePersonalInfoMyAccountActivity account = Robolectric.buildActivity(MinePersonalInfoMyAccountActivity.class).setup().get();
        Ui.click(account, R.id.sina);
        assertNull(shadowOf(account).getNextStartedActivity());
        assertFalse(account.isFinishing());
        assertFalse(bound(1, 1));
    }

    @Test
    public void unbindSina() {
        MinePersonalInfoMyAccountActivity account = openAccount(50, R.id.sina, "新浪微博（张伟的微博）");
        Ui.click(account, R.id.sina);
        // Clicking a bound sina row finishes the account screen and starts BindingActivity with
        // bindType 3; a bound phone gives 6 in unbindPhone.
        assertTrue(account.isFinishing());
        Intent intent = Ui.started(account, BindingActivity.class);
        assertEquals(3, intent.getIntExtra("bindType", 0));
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        assertEquals("已绑定新浪微博：张伟的微博", text(binding, R.id.message));
        // Only the phone mode handles the add button
        assertEquals(View.GONE, binding.findViewById(R.id.add).getVisibility());

        // The binding button only asks for confirmation, and nothing is sent to the server until
        // ok is pressed.
        Ui.click(binding, R.id.binding);
        assertEquals("确定解除绑定？", Ui.dialogText());
        assertEquals("确定", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok)).getText().toString());
        Ui.confirm(R.id.ok);
        // The screen finishes only after the server answers, hence the await before the toast
        // check.
        ServerRule.await(binding::isFinishing);
        assertEquals("已成功解除绑定！", ShadowToast.getTextOfLatestToast());
        // The account screen is started again, so it reloads without the removed binding.
        Ui.started(binding, MinePersonalInfoMyAccountActivity.class);
        assertFalse(bound(50, 1));

        // The binding is gone now: the server refuses a second unbinding
        BindingActivity again = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        Ui.click(again, R.id.binding);
        Ui.confirm(R.id.ok);
        Ui.awaitToast("解除绑定失败。");
        assertFalse(again.isFinishing());
    }

    /** A Sina account binds a phone with an SMS code and sets a password. */
    @Test
    public void bindPhone() {
        // User 51's account shows in the reg_sina row, and the sina row is hidden.
        MinePersonalInfoMyAccountActivity account = openAccount(51, R.id.reg_sina, "新浪微博（微博用户）");
        assertEquals(View.GONE, account.findViewById(R.id.sina).getVisibility());
        // For an account with no phone bound, the phone row starts BindingPhoneActivity in a mode
        // that shows the password field; unbindPhone shows that field hidden.
        Ui.click(account, R.id.phone);
        Intent intent = Ui.started(account, BindingPhoneActivity.class);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.txt_password).getVisibility());

        Ui.click(bind, R.id.action);
        // An empty form is refused for its missing code first; once a number and code are typed,
        // the missing password is refused next.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Ui.type(bind, R.id.edit_phone_number, "13700000051");
        Ui.click(bind, R.id.txt_get_verify);
        Ui.awaitCodeSent("13700000051");
        // Ui.code reads, from the server store, the code sent to that number.
        Ui.type(bind, R.id.edit_verify_code, Ui.code(server.server(), "13700000051"));
        Ui.click(bind, R.id.action);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        Ui.type(bind, R.id.txt_password, "pass5151");

        // Another account's number
        Ui.type(bind, R.id.edit_phone_number, "13900000050");
        Ui.click(bind, R.id.action);
        Ui.awaitToast("该手机已经绑定！");

        // Switching back to the number the code was sent to lets the binding succeed.
        Ui.type(bind, R.id.edit_phone_number, "13700000051");
        Ui.click(bind, R.id.action);
        ServerRule.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The store now holds the number, the md5 of the password and a type-0 binding for user
        // 51.
        assertEquals("13700000051", user(51).get("mobile").getAsString());
        assertEquals(StringUtils.md5("pass5151"), user(51).get("password").getAsString());
        assertTrue(bound(51, 0));

        // Signed in again, the Sina account's bound phone opens its own screen
        MinePersonalInfoMyAccountActivity again = openAccount(51, R.id.phone, "手机号码（13700000051）");
        Ui.click(again, R.id.phone);
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, Ui.started(again, BindingActivity.class)).setup().get();
        assertEquals("已绑定手机：13700000051", text(binding, R.id.message));
    }

    /** The bound phone's screen: find friends from contacts, or unbind it with an SMS code. */
    @Test
    public void unbindPhone() {
        MinePersonalInfoMyAccountActivity account = openAccount(50, R.id.sina, "新浪微博（张伟的微博）");
        Ui.click(account, R.id.phone);
        Intent intent = Ui.started(account, BindingActivity.class);
        // bindType 6 marks a bound phone, compared with 3 for sina.
        assertEquals(6, intent.getIntExtra("bindType", 0));
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        assertEquals("已绑定手机：13900000050", text(binding, R.id.message));

        Ui.click(binding, R.id.add);
        // The add button opens the contact friend search with type 0; the default of -1 catches a
        // missing extra.
        assertEquals(0, Ui.started(binding, AddFriendFromMobileActivity.class).getIntExtra("type", -1));

        // In phone mode the binding button starts BindingPhoneActivity for an SMS check instead of
        // showing a dialog, and that screen hides the password field.
        Ui.click(binding, R.id.binding);
        Intent check = Ui.started(binding, BindingPhoneActivity.class);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, check).setup().get();
        assertEquals(View.GONE, bind.findViewById(R.id.txt_password).getVisibility());
        Ui.type(bind, R.id.edit_phone_number, "13900000050");
        Ui.click(bind, R.id.txt_get_verify);
        Ui.awaitCodeSent("13900000050");
        // The server refuses a wrong code with a generic failure toast, and the screen stays open
        // for another try.
        Ui.type(bind, R.id.edit_verify_code, "wrong");
        Ui.click(bind, R.id.action);
        Ui.awaitToast("绑定失败");

        Ui.type(bind, R.id.edit_verify_code, Ui.code(server.server(), "13900000050"));
        Ui.click(bind, R.id.action);
        ServerRule.await(bind::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding leaves the user's mobile as an empty string rather than removing the field.
        assertEquals("", user(50).get("mobile").getAsString());
        // The check screen's RESULT_OK is handed to BindingActivity by hand, which then finishes
        // with RESULT_OK of its own.
        shadowOf(binding).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(binding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
    }
}
