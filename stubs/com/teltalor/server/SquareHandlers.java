/*
 * Stand-in for the app's server side (not part of the app): the square's calls of
 * com.teltalor.api.ApiRequests - articles, their pages and comments, shows with their claps, comments
 * and comment votes, the related-shows feed and the activity news feed (an activity's shows and a
 * user's sports are PayHandlers' and MineHandlers').
 * Each answers from what the Store holds; seed-square.json seeds them.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class SquareHandlers {
    private final Store store;
    private final Handlers common;

    SquareHandlers(Store store) {
        this.store = store;
        this.common = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("GET", "article", this::getLaunchedArticles);
        server.route("GET", "article/{id}", this::getArticle);
        server.route("GET", "article/{id}/comment", this::getArticleComments);
        server.route("POST", "article/{id}/comment", this::createArticleComment);
        server.route("DELETE", "article/{id}/comment/{commentId}", this::deleteArticleComment);
        server.route("GET", "share/articles/{page}", this::getArticlePage);
        server.route("GET", "user/{id}/related_show", this::getRelatedShows);
        server.route("GET", "show/news", this::getActivityNews);
        server.route("POST", "show", this::createShow);
        server.route("GET", "show/{id}", this::getShow);
        server.route("PUT", "show/{id}", this::putShow);
        server.route("DELETE", "show/{id}", this::deleteShow);
        server.route("POST", "show/{id}/report", this::reportShow);
        server.route("GET", "show/{id}/clap", this::getShowClaps);
        server.route("POST", "show/{id}/clap", this::clapShow);
        server.route("DELETE", "show/{id}/clap", this::unclapShow);
        server.route("GET", "show/{id}/comment", this::getShowComments);
        server.route("POST", "show/{id}/comment", this::createShowComment);
        server.route("DELETE", "show/{id}/comment/{commentId}", this::deleteShowComment);
        server.route("POST", "showcomment/{id}/vote", this::addCommentVote);
        server.route("DELETE", "showcomment/{id}/vote/{voteId}", this::removeCommentVote);
    }

    // Articles

    /** getLaunchedArticles: the articles, newest first, in pages counted from 1. */
    JsonElement getLaunchedArticles(Call call) {
        List<JsonObject> articles = newestFirst(store.all("article"));
        JsonArray page = new JsonArray();
        for (JsonObject article : Handlers.page(articles, call)) {
            page.add(article(article, call.user()));
        }
        return page;
    }

    /** getArticle: one article with its author and comment count. */
    JsonElement getArticle(Call call) {
        JsonArray articles = new JsonArray();
        articles.add(article(Handlers.found(store.get("article", call.intParam("id", 0))), call.user()));
        return articles;
    }

    /** The page ArticleActivity shows (share/articles/<id>.html): the title, then a paragraph for each line of the content. */
    JsonElement getArticlePage(Call call) {
        String page = call.param("page");
        JsonObject article = Handlers.found(page.matches("\\d+\\.html")
                ? store.get("article", Integer.parseInt(page.substring(0, page.length() - 5))) : null);
        String title = escape(article.get("title").getAsString());
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head>\n<body><h1>").append(title).append("</h1>\n");
        for (String paragraph : (article.has("content") ? article.get("content").getAsString() : "").split("\n")) {
            html.append("<p>").append(escape(paragraph)).append("</p>\n");
        }
        return new JsonPrimitive(html.append("</body></html>\n").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** getArticleComments: an article's comments, oldest first, in pages counted from 1. */
    JsonElement getArticleComments(Call call) {
        int article = Handlers.found(store.get("article", call.intParam("id", 0))).get("id").getAsInt();
        List<JsonObject> comments = store.find("articlecomment", c -> c.get("article_id").getAsInt() == article);
        JsonArray page = new JsonArray();
        for (JsonObject comment : Handlers.page(comments, call)) {
            page.add(comment(comment, "articlecomment", call.user()));
        }
        return page;
    }

    /** createArticleComment: stores the comment, or reply when to_id names another of the article's. */
    JsonElement createArticleComment(Call call) {
        JsonObject user = call.login();
        int article = Handlers.found(store.get("article", call.intParam("id", 0))).get("id").getAsInt();
        JsonObject comment = newComment(call, user, "article_id", article);
        JsonObject target = store.get("articlecomment", comment.get("to_id").getAsInt());
        if (comment.get("to_id").getAsInt() != 0 && (target == null || target.get("article_id").getAsInt() != article)) {
            throw new Failure(404, "no comment to reply to");
        }
        JsonArray reply = new JsonArray();
        reply.add(comment(store.add("articlecomment", comment), "articlecomment", user));
        return reply;
    }

    /** deleteArticleComment: removes the caller's own comment. */
    JsonElement deleteArticleComment(Call call) {
        JsonObject comment = ownComment(call, "articlecomment", "article_id");
        store.remove("articlecomment", c -> c.get("id").getAsInt() == comment.get("id").getAsInt());
        return new JsonObject();
    }

    // Shows

    /** getRelatedShows: the user's own shows and those of his friends or of his sports, newest first. */
    JsonElement getRelatedShows(Call call) {
        JsonObject user = Handlers.found(store.get("user", call.intParam("id", 0)));
        int id = user.get("id").getAsInt();
        List<JsonObject> friends = store.find("friend", f -> f.get("user_id").getAsInt() == id);
        JsonArray sports = user.has("sport_ids") ? user.getAsJsonArray("sport_ids") : new JsonArray();
        return shows(call, s -> s.get("user_id").getAsInt() == id
                || friends.stream().anyMatch(f -> f.get("friend_id").getAsInt() == s.get("user_id").getAsInt())
                || s.has("sport_id") && sports.contains(s.get("sport_id")), 1);
    }

    /** getActivityNews: the shows posted to any activity, newest first, in pages counted from 0. */
    JsonElement getActivityNews(Call call) {
        return shows(call, s -> number(s, "activity_id") != 0, 0);
    }

    /** createShow: stores the caller's show with the uploaded images' names and sizes. */
    JsonElement createShow(Call call) {
        JsonObject user = call.login();
        JsonObject body = call.bodyObject();
        JsonObject show = new JsonObject();
        show.addProperty("user_id", user.get("id").getAsInt());
        show.addProperty("activity_id", body.has("activity_id") ? body.get("activity_id").getAsInt() : 0);
        show.addProperty("sport_id", body.has("sport_id") ? body.get("sport_id").getAsInt() : 0);
        show.addProperty("region_id", user.has("region_id") ? user.get("region_id").getAsInt() : 0);
        show.addProperty("content", body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "");
        show.add("images", body.has("images") ? body.get("images") : new JsonArray());
        show.addProperty("sync", body.has("sync") ? body.get("sync").getAsInt() : 0);
        show.addProperty("on_display", 1);
        show.addProperty("time", System.currentTimeMillis());
        if (show.get("activity_id").getAsInt() != 0) {
            Handlers.found(store.get("activity", show.get("activity_id").getAsInt()));
        }
        JsonArray reply = new JsonArray();
        reply.add(show(store.add("show", show), user));
        return reply;
    }

    /** getShow: one show as its viewer sees it. */
    JsonElement getShow(Call call) {
        JsonArray reply = new JsonArray();
        reply.add(show(visibleShow(call), call.user()));
        return reply;
    }

    /** putShow: the owner shows (on_display 1) or hides (2) his show, or changes its text. */
    JsonElement putShow(Call call) {
        JsonObject show = ownShow(call);
        JsonObject body = call.bodyObject();
        JsonObject fields = new JsonObject();
        if (body.has("on_display")) {
            fields.add("on_display", body.get("on_display"));
        }
        if (body.has("content")) {
            fields.add("content", body.get("content"));
        }
        JsonArray reply = new JsonArray();
        reply.add(show(store.update("show", show.get("id").getAsInt(), fields), call.user()));
        return reply;
    }

    /** deleteShow: the owner removes his show with its claps and comments. */
    JsonElement deleteShow(Call call) {
        int id = ownShow(call).get("id").getAsInt();
        store.remove("show", s -> s.get("id").getAsInt() == id);
        store.remove("showclap", c -> c.get("show_id").getAsInt() == id);
        store.remove("showcomment", c -> c.get("show_id").getAsInt() == id);
        return new JsonObject();
    }

    /** reportShow: keeps the caller's report of a show with its reason. */
    JsonElement reportShow(Call call) {
        JsonObject user = call.login();
        JsonObject report = new JsonObject();
        report.addProperty("show_id", visibleShow(call).get("id").getAsInt());
        report.addProperty("user_id", user.get("id").getAsInt());
        report.add("reason", call.bodyObject().get("reason"));
        store.add("showreport", report);
        return new JsonObject();
    }

    /** getShowClaps: who clapped a show, first clap first. */
    JsonElement getShowClaps(Call call) {
        return claps(visibleShow(call).get("id").getAsInt());
    }

    /** clapShow: the caller claps a show, which its owner is told (clap); 409 when he has already. */
    JsonElement clapShow(Call call) {
        JsonObject user = call.login();
        int show = visibleShow(call).get("id").getAsInt();
        if (!store.find("showclap", clapOf(show, user)).isEmpty()) {
            throw new Failure(409, "clapped already");
        }
        JsonObject clap = new JsonObject();
        clap.addProperty("show_id", show);
        clap.addProperty("user_id", user.get("id").getAsInt());
        store.add("showclap", clap);
        JsonObject clapped = store.get("show", show);
        ChatHandlers.notice(store, "clap", user, null, List.of(number(clapped, "user_id")), "show", clapped);
        return new JsonObject();
    }

    /** unclapShow: the caller takes his clap back; 404 when he has none. */
    JsonElement unclapShow(Call call) {
        JsonObject user = call.login();
        int show = visibleShow(call).get("id").getAsInt();
        if (store.remove("showclap", clapOf(show, user)) == 0) {
            throw new Failure(404, "not clapped");
        }
        return new JsonObject();
    }

    /** getShowComments: a show's comments, oldest first, in pages counted from 1. */
    JsonElement getShowComments(Call call) {
        int show = visibleShow(call).get("id").getAsInt();
        List<JsonObject> comments = store.find("showcomment", c -> c.get("show_id").getAsInt() == show);
        JsonArray page = new JsonArray();
        for (JsonObject comment : Handlers.page(comments, call)) {
            page.add(comment(comment, "showcomment", call.user()));
        }
        return page;
    }

    /**
     * createShowComment: stores a comment on a show, or a reply to one of its comments; the show's
     * owner, or the replied comment's writer, is told (comment, content "评论了你:" or "回复了你:" and the text).
     */
    JsonElement createShowComment(Call call) {
        JsonObject user = call.login();
        JsonObject commented = visibleShow(call);
        int show = commented.get("id").getAsInt();
        JsonObject comment = newComment(call, user, "show_id", show);
        JsonObject target = store.get("showcomment", comment.get("to_id").getAsInt());
        if (comment.get("to_id").getAsInt() != 0 && (target == null || target.get("show_id").getAsInt() != show)) {
            throw new Failure(404, "no comment to reply to");
        }
        ChatHandlers.notice(store, "comment", user, null, List.of(number(target == null ? commented : target, "user_id")),
                "show", commented, "content", (target == null ? "评论了你:" : "回复了你:") + comment.get("content").getAsString());
        return comment(store.add("showcomment", comment), "showcomment", user);
    }

    /** deleteShowComment: removes a comment by its writer or by the show's owner. */
    JsonElement deleteShowComment(Call call) {
        JsonObject user = call.login();
        JsonObject show = visibleShow(call);
        JsonObject comment = Handlers.found(store.get("showcomment", call.intParam("commentId", 0)));
        if (comment.get("show_id").getAsInt() != show.get("id").getAsInt()) {
            throw new Failure(404, "not found");
        }
        int userId = user.get("id").getAsInt();
        if (comment.get("user_id").getAsInt() != userId && show.get("user_id").getAsInt() != userId) {
            throw new Failure(403, "not yours");
        }
        store.remove("showcomment", c -> c.get("id").getAsInt() == comment.get("id").getAsInt());
        return new JsonObject();
    }

    /** addCommentVote: the caller likes a show comment; 400 when he has already. */
    JsonElement addCommentVote(Call call) {
        JsonObject user = call.login();
        int comment = Handlers.found(store.get("showcomment", call.intParam("id", 0))).get("id").getAsInt();
        if (!store.find("showvote", v -> v.get("comment_id").getAsInt() == comment
                && v.get("user_id").getAsInt() == user.get("id").getAsInt()).isEmpty()) {
            throw new Failure(400, "voted already");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("comment_id", comment);
        vote.addProperty("user_id", user.get("id").getAsInt());
        return store.add("showvote", vote);
    }

    /** removeCommentVote: the caller takes back his like. */
    JsonElement removeCommentVote(Call call) {
        JsonObject user = call.login();
        int vote = call.intParam("voteId", 0);
        if (store.remove("showvote", v -> v.get("id").getAsInt() == vote && v.get("comment_id").getAsInt() == call.intParam("id", 0)
                && v.get("user_id").getAsInt() == user.get("id").getAsInt()) == 0) {
            throw new Failure(404, "no such vote");
        }
        return new JsonObject();
    }

    // Shared by the handlers

    /** A page of the shows that pass the test and the viewer may see, newest first; first is the first page's number. */
    private JsonArray shows(Call call, Predicate<JsonObject> test, int first) {
        JsonObject viewer = call.user();
        List<JsonObject> found = newestFirst(store.find("show", s -> test.test(s) && visible(s, viewer)));
        JsonArray page = new JsonArray();
        for (JsonObject show : Handlers.page(found, Math.max(first, call.intParam("page", first)) - first, call.intParam("page_size", 20))) {
            page.add(show(show, viewer));
        }
        return page;
    }

    /** A hidden show (on_display 2) is seen by its owner only. */
    private static boolean visible(JsonObject show, JsonObject viewer) {
        return !show.has("on_display") || show.get("on_display").getAsInt() != 2
                || viewer != null && viewer.get("id").getAsInt() == show.get("user_id").getAsInt();
    }

    private JsonObject visibleShow(Call call) {
        JsonObject show = Handlers.found(store.get("show", call.intParam("id", 0)));
        if (!visible(show, call.user())) {
            throw new Failure(404, "not found");
        }
        return show;
    }

    private JsonObject ownShow(Call call) {
        JsonObject user = call.login();
        JsonObject show = visibleShow(call);
        if (show.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new Failure(403, "not yours");
        }
        return show;
    }

    /** A show with its poster, claps, counts, the viewer's clap and its activity's name and type. */
    private JsonObject show(JsonObject show, JsonObject viewer) {
        int id = show.get("id").getAsInt();
        JsonObject user = store.get("user", show.get("user_id").getAsInt());
        if (user != null) {
            show.add("user", common.profile(user, viewer));
        }
        JsonArray claps = claps(id);
        show.add("claps", claps);
        show.addProperty("clap_num", claps.size());
        show.addProperty("clapped", viewer != null && !store.find("showclap", clapOf(id, viewer)).isEmpty() ? 1 : 0);
        show.addProperty("comment_num", store.find("showcomment", c -> c.get("show_id").getAsInt() == id).size());
        JsonObject activity = store.get("activity", number(show, "activity_id"));
        if (activity != null) {
            show.add("activity", common.activity(activity, viewer));
            show.add("activity_type", activity.get("type"));
            show.add("activity_name", activity.get("name"));
            show.add("activity_cover_image", activity.get("cover_image"));
        }
        return show;
    }

    private JsonArray claps(int show) {
        JsonArray claps = new JsonArray();
        for (JsonObject clap : store.find("showclap", c -> c.get("show_id").getAsInt() == show)) {
            JsonObject user = store.get("user", clap.get("user_id").getAsInt());
            if (user != null) {
                clap.add("user", common.profile(user, null));
            }
            claps.add(clap);
        }
        return claps;
    }

    private static Predicate<JsonObject> clapOf(int show, JsonObject user) {
        return c -> c.get("show_id").getAsInt() == show && c.get("user_id").getAsInt() == user.get("id").getAsInt();
    }

    /** An article with its author (creator) and comment count. */
    private JsonObject article(JsonObject article, JsonObject viewer) {
        int id = article.get("id").getAsInt();
        JsonObject creator = store.get("user", article.get("user_id").getAsInt());
        if (creator != null) {
            article.add("creator", common.profile(creator, viewer));
        }
        article.addProperty("comment_num", store.find("articlecomment", c -> c.get("article_id").getAsInt() == id).size());
        return article;
    }

    /** A new comment of the caller from the body: its text, reply target (to_id) and owner. */
    private static JsonObject newComment(Call call, JsonObject user, String owner, int ownerId) {
        JsonObject body = call.bodyObject();
        if (!body.has("content") || body.get("content").isJsonNull() || body.get("content").getAsString().trim().isEmpty()) {
            throw new Failure(400, "empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty(owner, ownerId);
        comment.addProperty("user_id", user.get("id").getAsInt());
        comment.add("content", body.get("content"));
        comment.addProperty("to_id", body.has("to_id") ? body.get("to_id").getAsInt() : 0);
        comment.addProperty("time", System.currentTimeMillis());
        return comment;
    }

    /** A comment with its writer, the comment it answers and, for show comments, the likes. */
    private JsonObject comment(JsonObject comment, String kind, JsonObject viewer) {
        JsonObject user = store.get("user", comment.get("user_id").getAsInt());
        if (user != null) {
            comment.add("user", common.profile(user, viewer));
        }
        JsonObject target = store.get(kind, comment.has("to_id") ? comment.get("to_id").getAsInt() : 0);
        if (target != null) {
            JsonObject writer = store.get("user", target.get("user_id").getAsInt());
            if (writer != null) {
                target.add("user", common.profile(writer, viewer));
            }
            comment.add("to_comment", target);
        }
        if (kind.equals("showcomment")) {
            int id = comment.get("id").getAsInt();
            List<JsonObject> votes = store.find("showvote", v -> v.get("comment_id").getAsInt() == id);
            comment.addProperty("vote_num", votes.size());
            int mine = 0;
            for (JsonObject vote : votes) {
                if (viewer != null && vote.get("user_id").getAsInt() == viewer.get("id").getAsInt()) {
                    mine = vote.get("id").getAsInt();
                }
            }
            comment.addProperty("vote_id", mine);
        }
        return comment;
    }

    /** The caller's own comment of the path's owner (article_id) and commentId. */
    private JsonObject ownComment(Call call, String kind, String owner) {
        JsonObject user = call.login();
        JsonObject comment = Handlers.found(store.get(kind, call.intParam("commentId", 0)));
        if (comment.get(owner).getAsInt() != call.intParam("id", 0)) {
            throw new Failure(404, "not found");
        }
        if (comment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new Failure(403, "not yours");
        }
        return comment;
    }

    /** A number field, 0 when it is missing or null. */
    private static int number(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsInt() : 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.has("time") ? o.get("time").getAsLong() : 0)
                .thenComparingInt(o -> o.get("id").getAsInt()).reversed());
        return items;
    }
}
