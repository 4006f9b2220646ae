/*
 * Gathers the helpers the square tests share on top of Views: preparing the server, clicking,
 * naming the screen an intent opens, and waiting for a list row. start must run before any screen
 * that loads data is built.
 */
package com.teltalor.square;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltalor.ServerRule;
import com.teltalor.Views;


/** What the square tests share: clicks, the next screen, the rows of a list and their texts. */
final class Square extends Views {
    private Square() {
    }

    /** Stores the sports as the program's start does (LoadingSportsCallback), then signs the user in. */
    static void start(ServerRule server, int userId) {
        ServerRule.storeStartData();
        server.signIn(userId);
    }

    /** Clicks the view and runs what the click posts. */
    static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so an assertion made right after
        // sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's TextView with the id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen an intent starts. */
    static String screen(Intent intent) {
        // Reads the component's class name, so the intent must be explicit; an intent with no
        // component fails here.
        return intent.getComponent().getClassName();
    }

    /** The row of the list whose texts contain the text, once a reply has brought it. */
    static View awaitRow(AdapterView<?> list, String text) {
        ServerRule.await(() -> row(list, text) != null);
        // The row is looked up a second time after the wait, because the polled lambda cannot hand
        // its result out.
        return row(list, text);
    }
}
