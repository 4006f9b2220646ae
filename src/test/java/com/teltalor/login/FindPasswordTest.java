/*
 * Tests the password reset reached from the login screen's forgot-password link. openReset keeps
 * the LoginActivity in a field, because resetByPhone later checks that it took the number and logs
 * in with the new password. sendCode types a number, asks for a code, waits until it is sent and
 * types the code the server stored. The phone reset goes from number and code to a second step
 * with two password fields. The email reset has no code and ends with a dialog once a mail row is
 * in the store.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.login.FindPasswordActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.util.StringUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * openReset sets this, and resetByPhone reads it after the reset screen has finished.
     */
    private LoginActivity login;

    /** The reset screen as LoginActivity's "forgot password" link opens it. */
    private FindPasswordActivity openReset() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.txt_forget_password);
        return Robolectric.buildActivity(FindPasswordActivity.class,
                Ui.started(login, FindPasswordActivity.class)).setup().get();
    }

    /** Sends a code to the number and types it in. */
    private void sendCode(FindPasswordActivity reset, String mobile) {
        Ui.type(reset, R.id.txt_input, mobile);
        Ui.click(reset, R.id.txt_send);
        Ui.awaitCodeSent(mobile);
        Ui.type(reset, R.id.txt_captcha, Ui.code(server.server(), mobile));
    }

    @Test
    public void resetByPhone() {
        FindPasswordActivity reset = openReset();
        sendCode(reset, "13900000050");
        Ui.click(reset, R.id.next);
        // The password step's views exist only after the server accepts the code, so the test
        // polls until makeSure can be found.
        ServerRule.await(() -> reset.findViewById(R.id.makeSure) != null);

        Ui.type(reset, R.id.inputNum, "newpass1");
        Ui.type(reset, R.id.inputNumAgain, "newpass1");
        Ui.click(reset, R.id.makeSure);
        ServerRule.await(reset::isFinishing);
        assertEquals("新密码设置成功，请牢记！", ShadowToast.getTextOfLatestToast());
        // The user is looked up by mobile, and the stored password must be the md5 of the new one.
        assertEquals(StringUtils.md5("newpass1"), Ui.user(server.server(), "mobile", "13900000050").get("password").getAsString());
        assertEquals("13900000050", DataManager.getInstance().getAccount());
        // The login screen takes the number to log in with the new password
        assertEquals("13900000050", ((TextView) login.findViewById(R.id.edit_account)).getText().toString());
        Ui.type(login, R.id.txt_password, "newpass1");
        Ui.click(login, R.id.btn_login);
        ServerRule.await(login::isFinishing);
        assertEquals(50, DataManager.getInstance().getUserId());
    }

    /** A bad number, a wrong code, an unregistered number; the new password's length and match. */
    @Test
    public void phoneResetChecks() {
        FindPasswordActivity reset = openReset();
        // A five-digit number fails the format check on the device, so the toast is there at once
        // with no await.
        Ui.type(reset, R.id.txt_input, "12345");
        Ui.click(reset, R.id.txt_send);
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());

        // An unregistered number still gets a code, and the code is checked first: a wrong one
        // gives the code toast, and the right one gives the not-registered toast.
        sendCode(reset, "13700000001");
        Ui.type(reset, R.id.txt_captcha, "wrong");
        Ui.click(reset, R.id.next);
        Ui.awaitToast("验证码不正确");
        Ui.type(reset, R.id.txt_captcha, Ui.code(server.server(), "13700000001"));
        Ui.click(reset, R.id.next);
        Ui.awaitToast("此手机号还未注册");

        sendCode(reset, "13900000050");
        Ui.click(reset, R.id.next);
        ServerRule.await(() -> reset.findViewById(R.id.makeSure) != null);
        // "short" has five characters, below the 6 to 20 range, and length is checked before the
        // two entries are compared.
        Ui.type(reset, R.id.inputNum, "short");
        Ui.type(reset, R.id.inputNumAgain, "short");
        Ui.click(reset, R.id.makeSure);
        assertEquals("密码长度必须在6-20位之间", ShadowToast.getTextOfLatestToast());
        // Both entries are now of valid length (6 and 8) but differ, so the mismatch toast shows.
        Ui.type(reset, R.id.inputNumAgain, "other1");
        Ui.type(reset, R.id.inputNum, "newpass1");
        Ui.click(reset, R.id.makeSure);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // The stored password is still the md5 of the seeded "secret50", so no failed step changed
        // it.
        assertEquals(StringUtils.md5("secret50"), Ui.user(server.server(), "mobile", "13900000050").get("password").getAsString());
    }

    @Test
    public void resetByEmail() {
        FindPasswordActivity reset = openReset();
        Ui.click(reset, R.id.email_reg);
        // Email mode hides the captcha row, because no code is sent for an email.
        assertEquals(View.GONE, reset.findViewById(R.id.lay_captcha).getVisibility());
        // An entry without an at sign fails the local email format check.
        Ui.type(reset, R.id.txt_input, "zhangwei");
        Ui.click(reset, R.id.next);
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        Ui.type(reset, R.id.txt_input, "nobody@example.com");
        Ui.click(reset, R.id.next);
        Ui.awaitToast("此邮箱还未注册");

        Ui.type(reset, R.id.txt_input, "zhangwei@example.com");
        Ui.click(reset, R.id.next);
        ServerRule.await(() -> "重置密码的邮件已发送至你的邮箱，请根据邮件的提示进行操作。".equals(Ui.dialogText()));
        // The first mail row in the store must be addressed to the account's email.
        assertEquals("zhangwei@example.com", server.server().getStore().find("mail", m -> true).get(0).get("to").getAsString());
        // Confirming the sent-mail dialog finishes the reset screen.
        Ui.confirm(R.id.ok);
        assertTrue(reset.isFinishing());
    }
}
