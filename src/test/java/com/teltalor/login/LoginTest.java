/*
 * Tests LoginActivity. A guest reaches it from the main screen's mine tab and logs in, after which
 * DataManager holds the session. Bad input is refused on the device or by the server, and the sina
 * button fails without starting anything. An account extra, the two links, an EventBus Token and a
 * registration result each fill or end the screen. Native graphics then draw the back and sina
 * buttons, and the private ink helper turns each drawing into the box of pixels that are not
 * transparent, which those size checks measure.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.MainActivity;
import com.teltalor.activity.login.EmailMobileRegActivity;
import com.teltalor.activity.login.FindPasswordActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Token;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The mine tab asks a guest to log in; the login stores the session and answers RESULT_OK. */
    @Test
    public void logInWithMobileAndPassword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mine)).performClick();
        // Idling runs the work the tab click posted, which starts the login screen.
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Ui.started(main, LoginActivity.class)).setup().get();

        Ui.type(login, R.id.edit_account, "13900000050");
        Ui.type(login, R.id.txt_password, "secret50");
        Ui.click(login, R.id.btn_login);
        // The screen finishes only after the server answers, so the session checks must wait for
        // it.
        ServerRule.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        DataManager dao = DataManager.getInstance();
        assertEquals(50, dao.getUserId());
        assertEquals("token-zhangwei", dao.getToken());
        assertEquals("13900000050", dao.getAccount());
        assertTrue(dao.isSessionReady());
        assertEquals("张伟", dao.getUser().getName());
    }

    /** The account must be a mobile number or an email, the password given and right. */
    @Test
    public void refusesBadInput() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An account that is neither a mobile number nor an email is refused on the device, so the
        // toast check needs no await.
        Ui.type(login, R.id.edit_account, "zhangwei");
        Ui.click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号码或邮箱", ShadowToast.getTextOfLatestToast());
        // A valid email with an empty password is refused next, for the missing password.
        Ui.type(login, R.id.edit_account, "zhangwei@example.com");
        Ui.click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password reaches the server, so the failure toast is awaited, and the user id
        // stays 0 with no session stored.
        Ui.type(login, R.id.txt_password, "wrong");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("登录失败");
        assertFalse(login.isFinishing());
        assertEquals(0, DataManager.getInstance().getUserId());
    }

    /** The Umeng stand-in answers that Sina sign-in is not available: nothing is sent. */
    @Test
    public void sinaSignInIsNotAvailable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The authorization failure shows its toast at once, and no activity is started.
        Ui.click(login, R.id.login_sina);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(0, DataManager.getInstance().getUserId());
    }

    /** The account extra, the links to registration and reset, and a reset's mobile number. */
    @Test
    public void linksAndAccount() {
        // The "account" extra fills the account field when the screen is created.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("account", "zhangwei@example.com")).setup().get();
        TextView account = login.findViewById(R.id.edit_account);
        assertEquals("zhangwei@example.com", account.getText().toString());

        // Ui.started checks that each link started the named screen.
        Ui.click(login, R.id.txt_register);
        Ui.started(login, EmailMobileRegActivity.class);
        Ui.click(login, R.id.txt_forget_password);
        Ui.started(login, FindPasswordActivity.class);

        // Delivery of the Token to the screen runs on the main looper, so the looper is idled
        // before the account field is read.
        de.greenrobot.event.EventBus.getDefault().post(new Token("13900000050"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13900000050", account.getText().toString());

        // A registration that ended with a session ends the login too
        shadowOf(login).receiveResult(new Intent(login, EmailMobileRegActivity.class), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** Drawn as pixels: the back button shows its word, the Sina button a shape of icon size and its word. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backAndSinaButtonsShowAWordAndAShape() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView back = login.findViewById(R.id.img_back);
        assertEquals("返回", back.getText().toString());
        // Across the whole back button, the drawn pixels must span at least 24 columns.
        assertTrue(ink(back, 0, back.getWidth()).width() >= 24);

        TextView sina = login.findViewById(R.id.login_sina);
        assertEquals("新浪微博登录", sina.getText().toString());
        // Columns 0 up to getCompoundPaddingLeft hold the left drawable, which must be at least 24
        // by 24, and the columns after it hold the button's word.
        Rect icon = ink(sina, 0, sina.getCompoundPaddingLeft());
        assertTrue(icon.width() >= 24 && icon.height() >= 24);
        assertTrue(ink(sina, sina.getCompoundPaddingLeft(), sina.getWidth()).width() >= 24);
    }

    /** The box of the pixels that the view draws, not transparent, between the columns from and to. */
    private static Rect ink(View view, int from, int to) {
        // Math.max(1, ...) keeps createBitmap from a zero width or height on a view without a
        // size; a 1 by 1 bitmap then yields an empty box.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The box starts empty (left above right), so the first union replaces it with that pixel.
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // from is inclusive and to exclusive, clipped to the bitmap width; for example, a
            // 300-wide view with 60 of compound left padding scans columns 0 to 59 for the icon.
            for (int x = from; x < Math.min(to, bitmap.getWidth()); x++) {
                // Any alpha above 0 counts, including faint anti-aliased edge pixels.
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    box.union(new Rect(x, y, x + 1, y + 1));
                }
            }
        }
        // When no pixel was found, right is still -1, and the empty Rect returned has width 0, so
        // every size assertion fails.
        return box.right < 0 ? new Rect() : box;
    }
}
