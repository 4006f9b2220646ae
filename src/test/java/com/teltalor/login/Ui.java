/*
 * Helpers the sign-in tests use to act on screens under Robolectric and to read back what the app
 * and the server produced. Every tap is a performClick followed by idling the main looper, so work
 * the tap posted has run before the caller asserts. The Activity overloads delegate to the View
 * versions through the window's decor view. Lookups in the server store take the first match and
 * throw an index error when nothing matches.
 */
package com.teltalor.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Taps, typing and reading back on the screens of the sign-in area. */
final class Ui {
    private Ui() {
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread; without it the latest toast or
        // dialog could still be the previous one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the toast with the text to be the latest. */
    static void awaitToast(String text) {
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the toast that tells the SMS code was sent to the mobile. */
    static void awaitCodeSent(String mobile) {
        awaitToast("您的手机+86" + mobile + "，我们给您发送了一条短信，请将短信中的数字作为验证码填写在上面。");
    }

    /** Taps the button of the latest dialog. */
    static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest dialog, or "" before any. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs differ in layout: the content view is preferred, the title view is the fallback,
        // and a dialog with neither yields "" just like no dialog at all.
        TextView content = dialog == null ? null : dialog.findViewById(R.id.content) != null
                ? dialog.findViewById(R.id.content) : dialog.findViewById(R.id.title);
        return content == null ? "" : content.getText().toString();
    }

    /** The screen the activity started last, checked to be of the class. */
    static Intent started(Activity activity, Class<?> screen) {
        // Robolectric consumes the start it returns here, so a second call checks the start made
        // after it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The SMS code the stand-in server made for the mobile number. */
    static String code(StandInServer server, String mobile) {
        // With several codes for one mobile, index 0 is taken, whichever the store lists first.
        List<JsonObject> codes = server.getStore().find("captcha", c -> c.get("mobile").getAsString().equals(mobile));
        return codes.get(0).get("captcha").getAsString();
    }

    /** The stored user with the mobile or email. */
    static JsonObject user(StandInServer server, String field, String value) {
        return server.getStore().find("user", u -> u.has(field) && u.get(field).getAsString().equals(value)).get(0);
    }

    /** Picks a city, then its district, in the city picker that the tap on cityView opened. */
    static void pickRegion(String city, String district) {
        // The same steps run twice because the city tap replaces the list with that city's
        // districts: each round re-reads the latest popup and waits for its adapter to fill before
        // matching rows by their name view. A name that matches no row is passed over silently,
        // and the next round then works on the unchanged list.
        for (String name : new String[] {city, district}) {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                TextView nameView = row.findViewById(R.id.name);
                if (nameView.getText().toString().equals(name)) {
                    nameView.performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
