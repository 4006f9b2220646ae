/*
 * Tests the sports picker: a pager of four grids whose toggles start checked for the sports stored
 * for user 1, and whose changes are sent when the action is tapped. Before each test, user 1's
 * sport ids are set to 2, 11, 20 and 0 and the user is signed in. page redraws one page's grid and
 * maps each toggle by its text, so every call reflects the adapter's current state.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.sport.MineSportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The pages of sports of interest, each pre-checking the user's sports (job 18). */
@RunWith(RobolectricTestRunner.class)
public class SportPickerTest extends Venues {
    @Before
    public void prepare() {
        JsonObject sports = new JsonObject();
        JsonArray ids = new JsonArray();
        // Gives user 1 one stored sport per page, four ids in all.
        for (int id : new int[] {2, 11, 20, 0}) {
            ids.add(id);
        }
        sports.add("sport_ids", ids);
        store().update("user", 1, sports);
        server.signIn(1);
    }

    /** The sports' toggles on the pager's page (0 to 3) by name, each row drawn once as the grid draws it. */
    private static Map<String, View> page(ViewGroup pager, int page) {
        // The pager's children are the pages in order, 0 to 3, each holding its own grid.
        GridView grid = pager.getChildAt(page).findViewById(R.id.gridView);
        ServerRule.await(() -> grid.getAdapter() != null);
        Map<String, View> toggles = new HashMap<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each item is drawn fresh, and a repeated name keeps only its last toggle.
            View toggle = grid.getAdapter().getView(i, null, grid).findViewById(R.id.sport_type);
            toggles.put(((CheckedTextView) toggle).getText().toString(), toggle);
        }
        return toggles;
    }

    @Test
    public void eachPageKeepsTheUsersSportsAndTheChangesAreSent() {
        MineSportActivity picker = open(MineSportActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineSportActivity.class));
        ViewGroup pager = picker.findViewById(R.id.pager);
        ServerRule.await(() -> pager.getChildCount() == 4);
        assertTrue(((CheckedTextView) page(pager, 0).get("篮球")).isChecked());
        assertTrue(((CheckedTextView) page(pager, 1).get("网球")).isChecked());
        assertTrue(((CheckedTextView) page(pager, 2).get("滑板")).isChecked());
        // Checks 橄榄球 on page 2. 其他 on page 3 is then unchecked, and a redraw shows the click took
        // effect.
        page(pager, 2).get("橄榄球").performClick();
        Map<String, View> tags = page(pager, 3);
        assertTrue(((CheckedTextView) tags.get("其他")).isChecked());
        tags.get("其他").performClick();
        assertFalse(((CheckedTextView) page(pager, 3).get("其他")).isChecked());
        tags.get("射击").performClick();
        picker.findViewById(R.id.action).performClick();
        ServerRule.await(picker::isFinishing);
        // Starting from [2,11,20,0], unchecking 其他 drops 0 and the two checked sports add 22 and
        // 28, so the sent list is [2,11,20,22,28].
        assertEquals("[2,11,20,22,28]", store().get("user", 1).getAsJsonArray("sport_ids").toString());
    }
}
