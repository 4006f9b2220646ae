/*
 * Walks the venue-finding screens with Venues' helpers: the sports grid, one sport's venue list
 * with district and distance filters and paging, and keyword search. basketball opens sport 2's
 * list, pick chooses a drop-down entry, and names joins the shown venue names into one string.
 * Results come from the server, so each comparison of names runs inside ServerRule.await. Tests
 * that stop the server expect the connection toast, and the sports screen must also close.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.stadium.StadiumInOrderActivity;
import com.teltalor.activity.stadium.StadiumInOrderSearchActivity;
import com.teltalor.activity.stadium.StadiumNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding venues: by sport (job 1), by district and distance (job 2) and by keyword (job 3). */
@RunWith(RobolectricTestRunner.class)
public class FindVenuesTest extends Venues {
    @Test
    public void theSportsWithVenuesOpenTheirListsAndTheShortcutsNeedALogin() {
        StadiumNewActivity home = open(StadiumNewActivity.class, intent(StadiumNewActivity.class));
        GridView grid = home.findViewById(R.id.sports_type);
        // Three sports are listed; the first cell's texts are the sport's name and two counts.
        ServerRule.await(() -> grid.getAdapter().getCount() == 3);
        assertEquals("篮球|3|2|", text(row(grid, 0)));
        // A sport's cell opens its venue list with the sport id as key and isBookable set.
        row(grid, 0).findViewById(R.id.turn).performClick();
        Intent list = next(home);
        assertEquals(2, list.getIntExtra("key", 0));
        assertTrue(list.getBooleanExtra("isBookable", false));

        // The orders shortcut sends a guest to log in. After the sign-in, the venues shortcut
        // opens with wayIn 3.
        click(home, R.id.order_list);
        assertEquals("请先登录再操作", toast());
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        server.signIn(1);
        click(home, R.id.stadiums_list);
        assertEquals(3, next(home).getIntExtra("wayIn", 0));
    }

    @Test
    public void withoutTheServerTheSportsScreenCloses() {
        server.server().stop();
        StadiumNewActivity home = open(StadiumNewActivity.class, intent(StadiumNewActivity.class));
        ServerRule.await(home::isFinishing);
        assertEquals("无法连接至服务器", toast());
    }

    /**
     * Opens sport 2's bookable venue list with which set to 3.
     */
    private static StadiumInOrderActivity basketball() {
        return open(StadiumInOrderActivity.class, intent(StadiumInOrderActivity.class).putExtra("key", 2)
                .putExtra("which", 3).putExtra("isBookable", true));
    }

    /** Picks the item of the drop-down list that the view opens. */
    private static void pick(StadiumInOrderActivity screen, int touch, int position) {
        click(screen, touch);
        // The drop-down is a popup window rather than a dialog, so it is taken from the
        // application's shadow.
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup);
        items.performItemClick(row(items, position), position, 0);
    }

    /**
     * Each name text ends with a separator, as the expected strings show, so the joined names stay
     * apart.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            names.append(text(row(list, i).findViewById(R.id.venueName)));
        }
        return names.toString();
    }

    @Test
    public void aSportsVenuesAreFilteredByDistrictAndSortedByDistance() {
        StadiumInOrderActivity screen = basketball();
        assertEquals("篮球场馆列表", text(screen, R.id.title_text));
        ListView list = screen.findViewById(R.id.venues);
        ServerRule.await(() -> names(list).equals("朝阳体育馆|海淀篮球公园|五棵松篮球馆|"));

        // District item 2 drops the venue outside it, and distance item 1 reorders the two that
        // remain. District item 0 then brings all three back, still in distance order.
        pick(screen, R.id.area_touch, 2);
        ServerRule.await(() -> names(list).equals("海淀篮球公园|五棵松篮球馆|"));
        pick(screen, R.id.distance_touch, 1);
        ServerRule.await(() -> names(list).equals("五棵松篮球馆|海淀篮球公园|"));
        pick(screen, R.id.area_touch, 0);
        ServerRule.await(() -> names(list).equals("朝阳体育馆|五棵松篮球馆|海淀篮球公园|"));

        row(list, 1).findViewById(R.id.touch).performClick();
        // In that order, row 1 is venue 4.
        assertEquals(4, next(screen).getIntExtra("stadium_id", 0));
    }

    @Test
    public void moreVenuesLoadOnePageAtATime() {
        // Twenty copies of venue 2, each with its own name, join the three seeded venues, 23 in
        // all. The first page shows 20, the footer loads the last 3 and then hides.
        for (int i = 0; i < 20; i++) {
            JsonObject stadium = store().get("stadium", 2);
            stadium.remove("id");
            stadium.addProperty("name", "篮球场" + i);
            store().add("stadium", stadium);
        }
        ListView list = basketball().findViewById(R.id.venues);
        ServerRule.await(() -> count(list) == 20);
        footer(list).performClick();
        ServerRule.await(() -> count(list) == 23);
        // Row 22 is the last copy added, numbered 19.
        assertEquals("篮球场19|", text(row(list, 22).findViewById(R.id.venueName)));
        assertEquals(View.GONE, footer(list).getVisibility());
    }

    @Test
    public void aDistrictsFullPageIsItsLastWhenNoMoreCome() {
        // 18 copies of venue 2 join the seeded venues. After district item 2 the list holds
        // exactly one full page of 20, so the footer's load brings nothing, the footer hides and
        // the count stays 20.
        for (int i = 0; i < 18; i++) {
            JsonObject stadium = store().get("stadium", 2);
            stadium.remove("id");
            store().add("stadium", stadium);
        }
        StadiumInOrderActivity screen = basketball();
        ListView list = screen.findViewById(R.id.venues);
        ServerRule.await(() -> count(list) == 20);
        pick(screen, R.id.area_touch, 2);
        ServerRule.await(() -> !names(list).contains("朝阳体育馆"));
        footer(list).performClick();
        ServerRule.await(() -> footer(list).getVisibility() == View.GONE);
        assertEquals(20, count(list));
    }

    @Test
    public void publishingADemandNeedsALoginAndSearchingAKeyword() {
        StadiumInOrderActivity screen = basketball();
        // Publishing a demand also needs a login. Once signed in, it carries sport 2.
        click(screen, R.id.publish_but_);
        assertEquals("请先登录再操作", toast());
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        server.signIn(1);
        click(screen, R.id.publish_but_);
        assertEquals(2, next(screen).getIntExtra("sport_id", 0));

        click(screen, R.id.action);
        StadiumInOrderSearchActivity search = open(StadiumInOrderSearchActivity.class, next(screen));
        EditText keyword = search.findViewById(R.id.keyWord);
        ListView list = search.findViewById(R.id.venues);
        // An empty keyword, and then one containing a symbol, are refused with toasts before any
        // search runs.
        click(search, R.id.searchBut);
        assertEquals("请输入搜索关键词", toast());
        keyword.setText("体育馆!");
        click(search, R.id.searchBut);
        assertEquals("请输入正确的关键词，不要包含除中文、字母、数字以外的其他特殊符号", toast());

        keyword.setText("篮球");
        click(search, R.id.searchBut);
        ServerRule.await(() -> names(list).equals("海淀篮球公园|五棵松篮球馆|"));
        // A keyword with no match shows the no-result view and hides the list.
        keyword.setText("游泳馆");
        click(search, R.id.searchBut);
        ServerRule.await(() -> search.findViewById(R.id.noResult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Searching with the server stopped ends with the connection toast.
        server.server().stop();
        click(search, R.id.searchBut);
        awaitToast("无法连接至服务器");
    }
}
