/*
 * Drives the article screens under Robolectric against the server that ServerRule runs, and checks
 * both the views and the records in the server's store. openArticle builds ArticleActivity for
 * article 901 and waits until its comment count has text. openComments then clicks that count and
 * builds ArticleCommentActivity from the intent the click started, keeping the screen and its list
 * in fields for the later steps. comments() reads the store live, so the await lambdas see each
 * change as it lands. Tests that post or delete call server.signIn first, and which user they sign
 * in as decides between replying and deleting.
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ActivityArticleActivity;
import com.teltalor.activity.square.ArticleActivity;
import com.teltalor.activity.square.ArticleCollectionActivity;
import com.teltalor.activity.square.ArticleCommentActivity;
import com.teltalor.activity.square.ArticleListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Articles: the list, the call for submissions, a page and its author, and commenting, replying and deleting. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * JUnit makes a new test instance, and with it a new ServerRule, for every test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set only by openComments, together with list. Tests that never call it leave both null.
     */
    private ArticleCommentActivity screen;
    private ListView list;

    /**
     * Finds the comment records of article 901 anew on each call. Tests read index 0 as the one
     * seeded comment, which the count text 1评论 reflects, and index 1 as the record the test just
     * added.
     */
    private List<JsonObject> comments() {
        return server.server().getStore().find("articlecomment", c -> c.get("article_id").getAsInt() == 901);
    }

    /**
     * The article id travels in the articleId extra, as the app passes it. The comment count fills
     * in only after the asynchronous load, so checking the author or the count before this wait
     * would see empty views.
     */
    private ArticleActivity openArticle() {
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class,
                new Intent().putExtra("articleId", 901)).setup().get();
        ServerRule.await(() -> Square.text(article, R.id.comment).length() > 0);
        return article;
    }

    /**
     * Needs a loaded article screen. Clicking its count starts the comment screen, and Square.next
     * hands that intent on, so the id arrives the same way it does in the app. The wait for the
     * seeded row 写得真好 makes sure the adapter is filled before any row is clicked.
     */
    private void openComments(Activity article) {
        Square.click(article.findViewById(R.id.comment));
        screen = Robolectric.buildActivity(ArticleCommentActivity.class, Square.next(article)).setup().get();
        list = screen.findViewById(R.id.myCommentList);
        Square.awaitRow(list, "写得真好");
    }

    @Test
    public void theListShowsTheArticlesAndOpensOne() {
        ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        ListView rows = articles.findViewById(R.id.listView);
        Square.awaitRow(rows, "周末篮球心得");
        // The action view opens the collection screen; its title is read from an instance built
        // from the started intent.
        Square.click(articles.findViewById(R.id.action));
        assertEquals("征集", Square.text(Robolectric.buildActivity(ArticleCollectionActivity.class,
                Square.next(articles)).setup().get(), R.id.title_text));

        // A row's lay_article view starts ArticleActivity with that row's id, which is 901 for the
        // row titled 羽毛球入门十问.
        Square.click(Square.row(rows, "羽毛球入门十问").findViewById(R.id.lay_article));
        Intent article = Square.next(articles);
        assertEquals(ArticleActivity.class.getName(), Square.screen(article));
        assertEquals(901, article.getIntExtra("articleId", 0));
    }

    @Test
    public void anArticleShowsItsPageAuthorAndCommentCount() throws IOException {
        ArticleActivity article = openArticle();
        assertEquals("韩梅梅", Square.text(article, R.id.userName));
        assertEquals("1评论", Square.text(article, R.id.comment));
        // The input bar must be in view, the count must have width and the web view must have
        // height, all on the same screen.
        assertTrue(Square.inView(article.findViewById(R.id.et_message)) && article.findViewById(R.id.comment).getWidth() > 0
                && article.findViewById(R.id.webView).getMeasuredHeight() > 0);   // a WebView under Robolectric is measured, not laid out
        String url = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
        // The expected URL is the base in the teltalor.server system property plus
        // share/articles/901.html?source=sportsapp. The app therefore has to build the page URL
        // from the same base the test server uses.
        assertEquals(System.getProperty("teltalor.server") + "share/articles/901.html?source=sportsapp", url);
        // The page the web view loads holds the article's title and text
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // This is a real HTTP request to the rule's server. It must return 200 and an HTML content
        // type, and the body is decoded as UTF-8 before its heading and first paragraph are
        // matched.
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>羽毛球入门十问</h1>") && html.contains("<p>一问：正手还是反手握拍？先学正手握拍"));

        // Tapping the author name opens PersonalInfoActivity with userId 2, the author of article
        // 901 in the seeded store.
        Square.click(article.findViewById(R.id.userName));
        Intent profile = Square.next(article);
        assertEquals(PersonalInfoActivity.class.getName(), Square.screen(profile));
        assertEquals(2, profile.getIntExtra("userId", 0));
    }

    @Test
    public void theBareArticlePageLoadsFromTheServer() {
        // ActivityArticleActivity builds the same share URL pattern, here with id 902, and needs
        // its title and web view on screen.
        ActivityArticleActivity article = Robolectric.buildActivity(ActivityArticleActivity.class,
                new Intent().putExtra("articleId", 902)).setup().get();
        assertEquals(System.getProperty("teltalor.server") + "share/articles/902.html?source=sportsapp",
                shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Square.inView(article.findViewById(R.id.title_text)) && article.findViewById(R.id.webView).getMeasuredHeight() > 0);
    }

    @Test
    public void aMissingArticleOrCommentListIsReported() {
        // Only create() runs before the check, so the screen must turn away a missing articleId
        // while still in onCreate, finishing and toasting.
        assertTrue(Robolectric.buildActivity(ArticleActivity.class).create().get().isFinishing());
        assertEquals("该草根谈不存在", ShadowToast.getTextOfLatestToast());
        // Id 999 has no record, so the failure comes after the request. The test waits for the
        // toast instead of checking right away.
        Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("articleId", 999)).setup();
        ServerRule.await(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));

        ArticleCommentActivity none = Robolectric.buildActivity(ArticleCommentActivity.class,
                new Intent().putExtra("articleId", 999)).setup().get();
        // The comment screen closes on the missing id only after its own request fails, which is
        // why isFinishing is awaited.
        ServerRule.await(none::isFinishing);
        assertEquals("评论加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommentCountOfAnArticleThatFailedToLoadOpensItsComments() {
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class,
                new Intent().putExtra("articleId", 999)).setup().get();
        ServerRule.await(() -> "数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed load the count stays clickable and still forwards the intent's id 999 to
        // the comment screen.
        Square.click(article.findViewById(R.id.comment));
        Intent comments = Square.next(article);
        assertEquals(ArticleCommentActivity.class.getName(), Square.screen(comments));
        assertEquals(999, comments.getIntExtra("articleId", 0));
    }

    @Test
    public void theInputBarPostsAComment() {
        // Posting needs a signed-in user, and user 1 becomes the stored record's user_id.
        server.signIn(1);
        ArticleActivity article = openArticle();
        // writeComment has to be clicked before the input bar takes text.
        Square.click(article.findViewById(R.id.writeComment));
        ((EditText) article.findViewById(R.id.et_message)).setText("受教了");
        Square.click(article.findViewById(R.id.comment_send));
        ServerRule.await(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("受教了", comments().get(1).get("content").getAsString());
        assertEquals(1, comments().get(1).get("user_id").getAsInt());
        // The count view must read 2评论 once the post succeeds, with no new screen built.
        assertEquals("2评论", Square.text(article, R.id.comment));
    }

    @Test
    public void theInputBarRefusesEmptyTextAndAsksAGuestToLogIn() {
        ArticleActivity article = openArticle();
        // As a guest, the send click starts LoginActivity before any check on the empty field.
        // After signing in, the same click gives the empty-content toast instead.
        Square.click(article.findViewById(R.id.comment_send));
        assertEquals(LoginActivity.class.getName(), Square.screen(Square.next(article)));

        server.signIn(1);
        Square.click(article.findViewById(R.id.comment_send));
        assertEquals("当前内容为空", ShadowToast.getTextOfLatestToast());
        // Neither refused send reaches the store, so only the seeded comment remains.
        assertEquals(1, comments().size());
    }

    @Test
    public void aReplyNamesTheCommentItAnswers() {
        server.signIn(1);
        openComments(openArticle());
        assertTrue(Square.inView(list) && Square.inView(screen.findViewById(R.id.btn_send)));
        // User 1 did not write this comment, so touching its touch area arms a reply. The hint
        // must name 王涛, and the stored reply must carry to_id 901.
        Square.click(Square.row(list, "写得真好").findViewById(R.id.touch));
        EditText input = screen.findViewById(R.id.et_message);
        assertEquals("回复:王涛", input.getHint().toString());
        input.setText("同意");
        Square.click(screen.findViewById(R.id.btn_send));
        // The sent reply appears in the list, prefixed with the replied-to name and a colon.
        Square.awaitRow(list, "王涛:");
        assertEquals(901, comments().get(1).get("to_id").getAsInt());
    }

    @Test
    public void aCommenterOpensHisProfile() {
        server.signIn(1);
        openComments(openArticle());
        // The imgMatch view of the row opens the profile of that comment's writer, user 3.
        Square.click(Square.row(list, "写得真好").findViewById(R.id.imgMatch));
        Intent profile = Square.next(screen);
        assertEquals(PersonalInfoActivity.class.getName(), Square.screen(profile));
        assertEquals(3, profile.getIntExtra("userId", 0));
    }

    @Test
    public void theWriterDeletesHisOwnComment() {
        // User 3 wrote 写得真好, so touching the row opens a dialog with a delete view instead of
        // arming a reply. Deleting must empty the store for article 901 and remove the row.
        server.signIn(3);
        openComments(openArticle());
        Square.click(Square.row(list, "写得真好").findViewById(R.id.touch));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        ServerRule.await(() -> comments().isEmpty() && Square.row(list, "写得真好") == null);
    }
}
