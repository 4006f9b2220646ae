package com.teltalor.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.AlbumActivity;
import com.teltalor.activity.ground.GroupAlbumActivity;
import com.teltalor.activity.ground.GroupDetailsActivity;
import com.teltalor.activity.ground.PersonalDetailsActivity;
import com.teltalor.activity.ground.SelectSportActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that nothing in the app starts: the old group space and profile, the group album. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void endProcess() throws Exception {
        Screens.endProcess();
    }

    private static <T extends Activity> T open(Class<T> screen, String extra, int value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value)).setup().get();
    }

    @Test
    public void theOldGroupSpaceLetsMembersPublishAndOthersJoin() {
        server.signIn(1);
        GroupDetailsActivity mine = open(GroupDetailsActivity.class, "groupId", 1);
        // The tab bar in the list has a button of the same id: take the one beside "apply"
        View publishButton = ((View) mine.findViewById(R.id.apply).getParent()).findViewById(R.id.activity);
        ServerRule.await(() -> publishButton.getVisibility() == View.VISIBLE);
        publishButton.performClick();
        Intent publish = shadowOf(mine).getNextStartedActivity();
        assertEquals(SelectSportActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(1, publish.getIntExtra("groupId", 0));

        GroupDetailsActivity other = open(GroupDetailsActivity.class, "groupId", 3);
        ServerRule.await(() -> other.findViewById(R.id.apply).getVisibility() == View.VISIBLE);
        other.findViewById(R.id.apply).performClick();
        ServerRule.await(() -> other.findViewById(R.id.chat).getVisibility() == View.VISIBLE);
        assertEquals("已成功加入该群！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOldProfileShowsTheUserOfTheIntentAndUnfollows() {
        server.signIn(1);
        Screens.syncFriends();
        PersonalDetailsActivity profile = open(PersonalDetailsActivity.class, "userId", 2);
        TextView title = profile.findViewById(R.id.title_text);
        ServerRule.await(() -> title.length() > 0);
        assertEquals("韩梅梅", title.getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.reduce).getVisibility());
        profile.findViewById(R.id.reduce).performClick();
        ServerRule.await(profile::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().getStore().find("friend", f -> f.get("user_id").getAsInt() == 1).isEmpty());
    }

    @Test
    public void theGroupAlbumOpensAnActivityAlbum() {
        server.signIn(1);
        GroupAlbumActivity album = open(GroupAlbumActivity.class, "groupId", 1);
        ListView list = album.findViewById(R.id.album_list);
        ServerRule.await(() -> list.getAdapter().getCount() > 0);
        View row = Screens.row(list, "朝阳网球双打");
        list.performItemClick(row, 0, 0);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("action", 0));
        assertEquals(403, intent.getIntExtra("id", 0));
    }
}
