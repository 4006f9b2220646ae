/*
 * Turns each server operation of the app into a Volley request object without sending it. Every
 * public method picks the HTTP verb, a relative path with its query built by query, an optional
 * body, and the reply Type. The body is a model object or a map made by fields, and the reply Type
 * comes from list, one or listOf. All of this goes to send, directly or through get, which
 * prefixes the path with getServer() and builds the ApiRequest. The server, file and share hosts
 * are system properties read anew at each call, so changing one only affects requests built
 * afterwards; no other state is kept.
 */
package com.teltalor.api;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.teltalor.model.AccountInfo;
import com.teltalor.model.Activity2;
import com.teltalor.model.ActivityNews;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.model.ArticleComment;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.Clap;
import com.teltalor.model.Comment;
import com.teltalor.model.Comment2;
import com.teltalor.model.Cover;
import com.teltalor.model.EmptyResponse;
import com.teltalor.model.Feed;
import com.teltalor.model.Group;
import com.teltalor.model.GroupMember;
import com.teltalor.model.Image;
import com.teltalor.model.ImageList;
import com.teltalor.model.Order;
import com.teltalor.model.PayQuotaConfig;
import com.teltalor.model.Payment;
import com.teltalor.model.Region;
import com.teltalor.model.Signature;
import com.teltalor.model.Sport;
import com.teltalor.model.Stadium;
import com.teltalor.model.Topic;
import com.teltalor.model.UpdateInfo;
import com.teltalor.model.UserProfile;
import com.teltalor.model.VenueDemand;
import com.teltalor.model.Vote;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.TypeRegistry;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calls to the app's server. Each builds an ApiRequest to queue; success gets the reply read
 * as its type argument names (see ApiRequest), error gets the failure with the HTTP status.
 *
 * <p>The server address is the system property teltalor.server (default
 * http://127.0.0.1:8780/), and the file host the property teltalor.files (default the server's
 * files/ path). Paths name the server's resources as util.TypeRegistry does.
 */
public class ApiRequests {
    /** Reply of calls answered by status alone: the HTTP status as the only item. */
    private static final Type STATUS = listOf(Integer.class);

    /**
     * Read on every call rather than cached, so a changed property reaches the next request built.
     * The result always ends in "/", which is why every path handed to send starts without a
     * slash.
     */
    public static String getServer() {
        String server = System.getProperty("teltalor.server", "http://127.0.0.1:8780/");
        return server.endsWith("/") ? server : server + "/";
    }

    /** Base of the uploaded and downloaded files, without a trailing slash. */
    public static String getFileHost() {
        return System.getProperty("teltalor.files", getServer() + "files");
    }

    /**
     * Base of the article pages that the article screens show, without a trailing slash: the
     * system property teltalor.share, by default the server's share/ path.
     */
    public static String getShareHost() {
        return System.getProperty("teltalor.share", getServer() + "share");
    }

    public static String getStadiumImageUrl(String imageName) {
        // Joins the file host and the path that ImageUrls gives for the stadium image type with
        // one "/", relying on the file host having no trailing slash.
        return getFileHost() + "/" + ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_STADIUM, imageName);
    }

    // Sports and regions

    public static com.android.volley.Request getSportList(Response.Listener<ArrayList<Sport>> success, Response.ErrorListener error) {
        // The reply type is the registry's list type named "sport", the same one getSports and
        // getUserSports use, so all three deliver the same kind of list.
        return get("sport", list("sport"), success, error);
    }

    /** Every sport with its numbers of stadiums (stadium_num) and of stadiums booked online (bookable_num). */
    public static com.android.volley.Request getSports(Response.Listener<Object> success, Response.ErrorListener error) {
        // Same registry reply type as getSportList; only the path under "stadium" differs, and the
        // server adds the counts.
        return get("stadium/sport", list("sport"), success, error);
    }

    public static com.android.volley.Request getSportCoverImages(int sportId, Response.Listener<ArrayList<ImageList>> success, Response.ErrorListener error) {
        // The reply Type is built here as ArrayList<ImageList> instead of being taken from the
        // registry.
        return get("sport/" + sportId + "/cover", listOf(ImageList.class), success, error);
    }

    public static com.android.volley.Request getRegionsByLevel(int level, Response.Listener<ArrayList<Region>> success, Response.ErrorListener error) {
        // query turns the int into text with String.valueOf, so level 2 gives "region?level=2".
        return get("region" + query("level", level), list("region"), success, error);
    }

    public static com.android.volley.Request getRegionsByParent(int parentId, Response.Listener<ArrayList<Region>> success, Response.ErrorListener error) {
        // Only the query name differs from getRegionsByLevel; parentId 7 gives
        // "region?parent_id=7".
        return get("region" + query("parent_id", parentId), list("region"), success, error);
    }

    public static com.android.volley.Request getRegionList(int parentId, Response.Listener<ArrayList<Region>> success, Response.ErrorListener error) {
        // Same request as getRegionsByParent, with the parent id passed through unchanged.
        return getRegionsByParent(parentId, success, error);
    }

    /** Success takes a list of Region or one Region. */
    public static <T> com.android.volley.Request getRegion(long regionId, Response.Listener<T> success, Response.ErrorListener error) {
        // The caller fixes T, but the object delivered is whatever the registry's "region" list
        // type decodes. A listener whose T does not match fails with a ClassCastException when the
        // reply arrives, not when the request is built.
        return get("region/" + regionId, list("region"), success, error);
    }

    /** The region whose name or full name is the located city's name. */
    public static com.android.volley.Request getRegionByPosition(String cityName, Response.Listener<ArrayList<Region>> success, Response.ErrorListener error) {
        // The city name is URL-encoded as UTF-8 with form rules, so a space becomes "+" and
        // non-ASCII characters become %XX sequences. A null name drops the query and leaves a
        // plain GET on "region/position".
        return get("region/position" + query("name", cityName), list("region"), success, error);
    }

    public static com.android.volley.Request getAppInfo(Response.Listener<ArrayList<UpdateInfo>> success, Response.ErrorListener error) {
        // Reply decoded as ArrayList<UpdateInfo>, built by listOf.
        return get("app", listOf(UpdateInfo.class), success, error);
    }

    // Users, accounts and friends

    public static com.android.volley.Request register(Map<String, Object> params, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // params is sent as the body unchanged. The reply uses the registry's "create_user" list
        // type, which every call here that returns user profiles shares.
        return send(Method.POST, "user", params, list("create_user"), success, error);
    }

    /** Logs in with a mobile number or email and the password hashed as registration hashes it. */
    public static com.android.volley.Request login(String account, String password, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // Both values go in the POST body through fields, not in the query, so they are never
        // URL-encoded by this class.
        return send(Method.POST, "user/login", fields("account", account, "password", password), list("create_user"), success, error);
    }

    /** Logs in with a third-party account (account_token, account_id, account_type, account_alias, avatar). */
    public static com.android.volley.Request thirdPartyLogin(Map<String, Object> params, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // params is the body as given; the reply type is the same as for login, so success handles
        // both logins alike.
        return send(Method.POST, "user/login/third", params, list("create_user"), success, error);
    }

    public static com.android.volley.Request getUserInfo(int userId, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // userId is part of the path, e.g. 42 gives "user/42".
        return get("user/" + userId, list("create_user"), success, error);
    }

    /** Changes the fields of the logged-in user that params names. */
    public static com.android.volley.Request updateUser(Map<String, ?> params, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // PUT to "user" with no id in the path, so nothing here names the user; params' values are
        // sent as they are.
        return send(Method.PUT, "user", params, list("create_user"), success, error);
    }

    public static com.android.volley.Request getFriendsByJid(String jid, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // A null jid makes query return an empty string, and the request becomes a plain GET on
        // "user".
        return get("user" + query("jid", jid), list("create_user"), success, error);
    }

    public static com.android.volley.Request getUserFriends(int userId, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // Reply type matches getUserInfo, so each friend arrives as the same profile type.
        return get("user/" + userId + "/friend", list("create_user"), success, error);
    }

    /** The users whose number (code) or mobile is the keyword. */
    public static com.android.volley.Request searchUsers(String keyword, Response.Listener<ArrayList<UserProfile>> success, Response.ErrorListener error) {
        // The keyword is URL-encoded, so "a+b" is sent as "a%2Bb" and the plus is not read as a
        // space.
        return get("user/search" + query("keyword", keyword), list("create_user"), success, error);
    }

    /** The registered users among the comma-separated mobile numbers (a phone's contacts). */
    public static com.android.volley.Request getUsersByMobiles(String mobiles, Response.Listener<Object> success, Response.ErrorListener error) {
        // POST with the numbers in the body rather than a GET query, so a long contact list does
        // not lengthen the URL. The reply uses the registry type named "list".
        return send(Method.POST, "user/list", fields("mobiles", mobiles), list("list"), success, error);
    }

    public static com.android.volley.Request addFriend(int userId, int friendId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Answered by status alone, so success receives the one-item STATUS list; friendId goes in
        // the body, not the path.
        return send(Method.POST, "user/" + userId + "/friend", fields("friend_id", friendId), STATUS, success, error);
    }

    public static com.android.volley.Request removeFriend(int userId, int friendId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // DELETE with both ids in the path and no body.
        return send(Method.DELETE, "user/" + userId + "/friend/" + friendId, null, STATUS, success, error);
    }

    public static com.android.volley.Request updateFriendAlias(int userId, int friendId, String alias, Response.Listener<Object> success, Response.ErrorListener error) {
        // PUT with only alias in the body. A null alias stays in the map as a null value, unlike
        // query, which drops null values.
        return send(Method.PUT, "user/" + userId + "/friend/" + friendId, fields("alias", alias), STATUS, success, error);
    }

    public static com.android.volley.Request getUserSports(int userId, Response.Listener<ArrayList<Sport>> success, Response.ErrorListener error) {
        // Reply type as in getSportList, scoped to one user by the path.
        return get("user/" + userId + "/sport", list("sport"), success, error);
    }

    public static com.android.volley.Request checkEmail(String email, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Only the email pair is sent; the outcome is the status in the STATUS list, or the HTTP
        // status handed to error.
        return get("user/check" + query("email", email), STATUS, success, error);
    }

    public static com.android.volley.Request checkEmailAvailable(String email, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Same request as checkEmail.
        return checkEmail(email, success, error);
    }

    public static com.android.volley.Request checkMobileAvailable(String mobile, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Same path as checkEmail, told apart only by the query name "mobile" instead of "email".
        return get("user/check" + query("mobile", mobile), STATUS, success, error);
    }

    public static com.android.volley.Request sendResetPasswordMail(String email, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // POST to the password mail path with the email in the body; success gets only the status.
        return send(Method.POST, "user/password/mail", fields("email", email), STATUS, success, error);
    }

    /** Sets a new password from params (mobile and password), once the mobile's SMS code was checked. */
    public static com.android.volley.Request changePassword(Map<String, String> params, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // PUT with params as the body. No id or mobile is in the path, so params must carry both
        // values.
        return send(Method.PUT, "user/password", params, STATUS, success, error);
    }

    /** Sends an SMS code to mobile. */
    public static com.android.volley.Request getCaptcha(String mobile, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // The POST body holds only mobile; the code itself is never returned, only the status.
        return send(Method.POST, "captcha", fields("mobile", mobile), STATUS, success, error);
    }

    /** Checks an SMS code: 400 when wrong, 401 when expired. */
    public static com.android.volley.Request getCaptchaForType(String captcha, String mobile, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // The query puts mobile first whatever the argument order, e.g.
        // "captcha/check?mobile=..&captcha=..". A null captcha or mobile drops just that pair.
        return get("captcha/check" + query("mobile", mobile, "captcha", captcha), STATUS, success, error);
    }

    /** Unbinds the logged-in user's mobile with its SMS code: 400 when wrong, 401 when expired. */
    public static com.android.volley.Request checkMobileBinding(String mobile, String captcha, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // The data travel in the query because send gets a null body here; a null captcha would
        // leave only the mobile pair.
        return send(Method.DELETE, "user/mobile" + query("mobile", mobile, "captcha", captcha), null, STATUS, success, error);
    }

    public static com.android.volley.Request bindMobile(String mobile, String captcha, String password, int passwordMode, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Four body fields; passwordMode goes in as a number and password exactly as passed.
        return send(Method.PUT, "user/mobile", fields("mobile", mobile, "captcha", captcha, "password", password,
                "password_mode", passwordMode), STATUS, success, error);
    }

    public static com.android.volley.Request getBindingAccounts(int userId, Response.Listener<ArrayList<AccountInfo>> success, Response.ErrorListener error) {
        // Reply uses the registry list type "userbinding".
        return get("user/" + userId + "/binding", list("userbinding"), success, error);
    }

    public static com.android.volley.Request bindAccounts(int userId, Map<String, Object> params, Response.Listener<Object> success, Response.ErrorListener error) {
        // Success is typed Object, but the object delivered is the "userbinding" list type, the
        // same as getBindingAccounts.
        return send(Method.POST, "user/" + userId + "/binding", params, list("userbinding"), success, error);
    }

    public static com.android.volley.Request removeBindingAccount(int userId, int bindingId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // bindingId goes in the path under the user's binding path; there is no body.
        return send(Method.DELETE, "user/" + userId + "/binding/" + bindingId, null, STATUS, success, error);
    }

    public static com.android.volley.Request submitFeedback(String content, List<String> images, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // images goes into the body as the List object itself, leaving its serialization to
        // ApiRequest.
        return send(Method.POST, "feedback", fields("content", content, "images", images), STATUS, success, error);
    }

    // Activities

    /**
     * @param listType 5 for a group's activities, 7 for events; id is the group or activity
     * @param eventFlag 1 for events only
     */
    public static com.android.volley.Request getActivities(int page, int pageSize, int listType, int id, String keyword, int eventFlag,
                                          Response.Listener<Object> success, Response.ErrorListener error) {
        // Six query pairs in a fixed order. A null keyword is left out, while the ints are always
        // present, so eventFlag 0 still sends "event=0". E.g. page 1, pageSize 20, listType 5, id
        // 8, keyword null, eventFlag 0 gives
        // "activity/list?page=1&page_size=20&list_type=5&id=8&event=0".
        return get("activity/list" + query("page", page, "page_size", pageSize, "list_type", listType, "id", id,
                "keyword", keyword, "event", eventFlag), list("activity"), success, error);
    }

    /** The activities of a city, for the home list. */
    public static com.android.volley.Request getGroupActivities(int regionId, int page, int pageSize, Response.Listener<ArrayList<Activity2>> success,
                                               Response.ErrorListener error) {
        // All three values are ints, so the query always holds all three pairs.
        return get("activity" + query("region_id", regionId, "page", page, "page_size", pageSize), list("activity"), success, error);
    }

    public static <T> com.android.volley.Request getRecommendedActivities(int page, int pageSize, Response.Listener<T> success, Response.ErrorListener error) {
        // T is chosen by the caller, but the reply is decoded through the "activity" list type
        // whatever T is.
        return get("activity/recommend" + query("page", page, "page_size", pageSize), list("activity"), success, error);
    }

    /** @param filter query parts, each starting with "&amp;" */
    public static com.android.volley.Request searchActivities(int page, int pageSize, String filter, Response.Listener<ArrayList<Activity2>> success,
                                             Response.ErrorListener error) {
        // filter is appended raw after the encoded paging pairs, so it must already be URL-encoded
        // and begin with "&". E.g. filter "&sport_id=3" with page 1 and size 20 yields
        // "activity/search?page=1&page_size=20&sport_id=3".
        return get("activity/search" + query("page", page, "page_size", pageSize) + filter, list("activity"), success, error);
    }

    public static com.android.volley.Request searchActivitiesByKeyword(int page, int pageSize, String keyword, int sportId, String filter,
                                                      Response.Listener<ArrayList<Activity2>> success, Response.ErrorListener error)
            throws UnsupportedEncodingException {
        // keyword is encoded inside query while filter is appended after it as is. A null keyword
        // simply drops that pair and leaves page, page_size and sport_id.
        return get("activity/search" + query("page", page, "page_size", pageSize, "keyword", keyword, "sport_id", sportId) + filter,
                list("activity"), success, error);
    }

    /** Success takes a list of Activity2 or one Activity2. */
    public static <T> com.android.volley.Request getActivity(int activityId, Response.Listener<T> success, Response.ErrorListener error) {
        // Reply is the registry "activity" list type whatever T is; a listener typed for one
        // object gets a ClassCastException if a list is decoded.
        return get("activity/" + activityId, list("activity"), success, error);
    }

    public static <T> com.android.volley.Request getActivityDetail(int activityId, Response.Listener<T> success, Response.ErrorListener error) {
        // Same request as getActivity.
        return getActivity(activityId, success, error);
    }

    public static com.android.volley.Request createActivity(Activity2 activity, Response.Listener<ArrayList<Activity2>> success, Response.ErrorListener error) {
        // The activity object itself is the POST body.
        return send(Method.POST, "activity", activity, list("activity"), success, error);
    }

    public static com.android.volley.Request updateActivity(Activity2 activity, int activityId, Response.Listener<ArrayList<Activity2>> success,
                                           Response.ErrorListener error) {
        // The id in the path comes from the parameter, not from the activity object, so the two
        // are never compared here.
        return send(Method.PUT, "activity/" + activityId, activity, list("activity"), success, error);
    }

    /** Collects the activity, or uncollects it when isSubscribed is 1. */
    public static com.android.volley.Request updateActivitySubscription(int isSubscribed, int activityId, Response.Listener<ArrayList<Integer>> success,
                                                       Response.ErrorListener error) {
        // Only the value 1 chooses DELETE; 0 or any other value chooses POST. E.g. isSubscribed 1
        // on activity 9 sends DELETE "activity/9/subscription", and 0 sends POST to the same path.
        return send(isSubscribed == 1 ? Method.DELETE : Method.POST, "activity/" + activityId + "/subscription", null, STATUS,
                success, error);
    }

    public static com.android.volley.Request recordContact(int activityId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // POST with no body; the path alone names the activity.
        return send(Method.POST, "activity/" + activityId + "/contact", null, STATUS, success, error);
    }

    public static com.android.volley.Request getUserActivities(int userId, int page, int pageSize, Response.Listener<ArrayList<Activity2>> success,
                                              Response.ErrorListener error) {
        // No flag in the query, unlike the joined and launched variants that use the same path.
        return get("user/" + userId + "/activity" + query("page", page, "page_size", pageSize), list("activity"), success, error);
    }

    public static com.android.volley.Request getUserJoinedActivities(int userId, int page, int pageSize, Response.Listener<ArrayList<Activity2>> success,
                                                    Response.ErrorListener error) {
        // joined=1 comes first, giving "user/5/activity?joined=1&page=1&page_size=20" for user 5,
        // page 1, size 20.
        return get("user/" + userId + "/activity" + query("joined", 1, "page", page, "page_size", pageSize), list("activity"),
                success, error);
    }

    public static com.android.volley.Request getUserLaunchedActivities(int userId, int page, int pageSize, Response.Listener<ArrayList<Activity2>> success,
                                                      Response.ErrorListener error) {
        // Same path as getUserJoinedActivities with launched=1 in place of joined=1.
        return get("user/" + userId + "/activity" + query("launched", 1, "page", page, "page_size", pageSize), list("activity"),
                success, error);
    }

    public static com.android.volley.Request getUserEvents(int userId, int page, int pageSize, Response.Listener<ArrayList<Cover>> success,
                                          Response.ErrorListener error) {
        // Events use their own path, and the items decode as Cover, not Activity2.
        return get("user/" + userId + "/event" + query("page", page, "page_size", pageSize), listOf(Cover.class), success, error);
    }

    public static com.android.volley.Request getActivityMembers(int activityId, Response.Listener<ArrayList<ActivityRegistration>> success,
                                               Response.ErrorListener error) {
        // Reply built as ArrayList<ActivityRegistration>.
        return get("activity/" + activityId + "/member", listOf(ActivityRegistration.class), success, error);
    }

    /** The user's groups for an event; in_event tells the groups already signed up. */
    public static com.android.volley.Request getEventGroups(int activityId, Response.Listener<Object> success, Response.ErrorListener error) {
        // Reply is the registry "group" list type, delivered to an Object listener.
        return get("activity/" + activityId + "/group", list("group"), success, error);
    }

    /** Signs the user up with registration, or cancels the sign-up when it is null. */
    public static com.android.volley.Request saveActivityMember(int activityId, ActivityRegistration registration,
                                               Response.Listener<ArrayList<ActivityRegistration>> success, Response.ErrorListener error) {
        // The verb follows registration: null sends DELETE with no body, anything else sends POST
        // with it. Both expect an ActivityRegistration list.
        return send(registration == null ? Method.DELETE : Method.POST, "activity/" + activityId + "/member", registration,
                listOf(ActivityRegistration.class), success, error);
    }

    public static com.android.volley.Request updateActivityMember(int activityId, ActivityRegistration registration,
                                                 Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // PUT with the registration as body; unlike saveActivityMember, the reply is only the
        // status.
        return send(Method.PUT, "activity/" + activityId + "/member", registration, STATUS, success, error);
    }

    public static com.android.volley.Request getActivityComments(int activityId, int page, int pageSize, Response.Listener<ArrayList<Comment2>> success,
                                                Response.ErrorListener error) {
        // Activity comments decode as Comment2, while show comments use Comment.
        return get("activity/" + activityId + "/comment" + query("page", page, "page_size", pageSize), listOf(Comment2.class),
                success, error);
    }

    public static com.android.volley.Request createActivityComment(Comment2 comment, int activityId, Response.Listener<ArrayList<Comment2>> success,
                                                  Response.ErrorListener error) {
        // comment is the body, and the reply list holds the stored Comment2.
        return send(Method.POST, "activity/" + activityId + "/comment", comment, listOf(Comment2.class), success, error);
    }

    public static com.android.volley.Request deleteActivityComment(int commentId, int activityId, Response.Listener<ArrayList<Integer>> success,
                                                  Response.ErrorListener error) {
        // Both ids in the path, activity first, though the arguments put commentId first.
        return send(Method.DELETE, "activity/" + activityId + "/comment/" + commentId, null, STATUS, success, error);
    }

    /** The news feed of all activities. */
    public static com.android.volley.Request getActivityNews(int page, int pageSize, Response.Listener<Object> success, Response.ErrorListener error) {
        // The reply goes through the registry "show" list type, though the path is "show/news".
        return get("show/news" + query("page", page, "page_size", pageSize), list("show"), success, error);
    }

    public static com.android.volley.Request getActivityShows(int activityId, int page, int pageSize, Response.Listener<ArrayList<Feed>> success,
                                             Response.ErrorListener error) {
        // Items decode through the "show" list type, the same as the other show lists.
        return get("activity/" + activityId + "/show" + query("page", page, "page_size", pageSize), list("show"), success, error);
    }

    /** The news articles of an event. */
    public static com.android.volley.Request getActivityArticles(int activityId, int page, int pageSize, Response.Listener<ArrayList<ActivityNews>> success,
                                                Response.ErrorListener error) {
        // Articles of an activity decode as ActivityNews.
        return get("activity/" + activityId + "/news" + query("page", page, "page_size", pageSize), listOf(ActivityNews.class),
                success, error);
    }

    public static com.android.volley.Request getCouponsQuantity(int goodsId, int count, Response.Listener<ArrayList<PayQuotaConfig>> success,
                                               Response.ErrorListener error) {
        // count goes in the query; reply ArrayList<PayQuotaConfig>.
        return get("goods/" + goodsId + "/quota" + query("count", count), listOf(PayQuotaConfig.class), success, error);
    }

    public static com.android.volley.Request createTrade(int goodsId, String mobile, int count, Response.Listener<ArrayList<Payment>> success,
                                        Response.ErrorListener error) {
        // The body key for count is "quantity", not "count", the same key updateTradeQuantity
        // uses.
        return send(Method.POST, "trade", fields("goods_id", goodsId, "mobile", mobile, "quantity", count), listOf(Payment.class),
                success, error);
    }

    public static com.android.volley.Request getTrades(int page, int pageSize, Response.Listener<ArrayList<Payment>> success, Response.ErrorListener error) {
        // Same path as getTradeByOutTradeNo, paged instead of filtered.
        return get("trade" + query("page", page, "page_size", pageSize), listOf(Payment.class), success, error);
    }

    public static com.android.volley.Request getTrade(int tradeId, Response.Listener<ArrayList<Payment>> success, Response.ErrorListener error) {
        // The reply is still a list even for one trade.
        return get("trade/" + tradeId, listOf(Payment.class), success, error);
    }

    public static com.android.volley.Request getTradeByOutTradeNo(String outTradeNo, Response.Listener<ArrayList<Payment>> success,
                                                 Response.ErrorListener error) {
        // The out_trade_no value is URL-encoded. A null value drops the query and turns this into
        // a GET on "trade" with no paging.
        return get("trade" + query("out_trade_no", outTradeNo), listOf(Payment.class), success, error);
    }

    public static com.android.volley.Request updateTradeQuantity(int tradeId, int quantity, Response.Listener<ArrayList<Payment>> success,
                                                Response.ErrorListener error) {
        // Only quantity is in the body; the reply is the trade list type.
        return send(Method.PUT, "trade/" + tradeId, fields("quantity", quantity), listOf(Payment.class), success, error);
    }

    /** The server's signature of an order text for the payment service. */
    public static <T> com.android.volley.Request signPayment(String orderInfo, Response.Listener<T> success, Response.ErrorListener error) {
        // Reply decoded as ArrayList<Signature> while T is left to the caller, so a listener typed
        // for one Signature would get a ClassCastException on delivery.
        return send(Method.POST, "payment/sign", fields("content", orderInfo), listOf(Signature.class), success, error);
    }

    // Shows, claps and comments

    public static com.android.volley.Request createShow(int activityId, int sportId, int sync, String content, List<Image> images,
                                       Response.Listener<ArrayList<Feed>> success, Response.ErrorListener error) {
        // Six body fields; images is the List of Image objects as given, and null content stays in
        // the map.
        return send(Method.POST, "show", fields("activity_id", activityId, "sport_id", sportId, "sync", sync, "content", content,
                "images", images), list("show"), success, error);
    }

    public static com.android.volley.Request getShow(int showId, Response.Listener<Feed> success, Response.ErrorListener error) {
        // one looks the name up in the registry's classByName map, so the reply is one object, not
        // a list.
        return get("show/" + showId, one("show"), success, error);
    }

    public static com.android.volley.Request putShow(Feed show, int showId, Response.Listener<Feed> success, Response.ErrorListener error) {
        // show is the body; the reply is one "show" object, as for getShow.
        return send(Method.PUT, "show/" + showId, show, one("show"), success, error);
    }

    /** Success takes the status list or an empty reply object. */
    public static <T> com.android.volley.Request deleteShow(int showId, Response.Listener<T> success, Response.ErrorListener error) {
        // Reply decoded as STATUS whatever T the caller picks.
        return send(Method.DELETE, "show/" + showId, null, STATUS, success, error);
    }

    public static com.android.volley.Request reportShow(int showId, int reason, Response.Listener<EmptyResponse> success, Response.ErrorListener error) {
        // The reply Type is the EmptyResponse class itself, not a list; reason goes in the body as
        // an int.
        return send(Method.POST, "show/" + showId + "/report", fields("reason", reason), EmptyResponse.class, success, error);
    }

    public static com.android.volley.Request getRelatedShows(int userId, int page, int pageSize, Response.Listener<ArrayList<Feed>> success,
                                            Response.ErrorListener error) {
        // Reply type shared with the other show lists.
        return get("user/" + userId + "/related_show" + query("page", page, "page_size", pageSize), list("show"), success, error);
    }

    public static com.android.volley.Request getUserShowsPage(int userId, int page, int pageSize, Response.Listener<ArrayList<Feed>> success,
                                             Response.ErrorListener error) {
        // Unlike getUserShowsByType, no type pair is sent.
        return get("user/" + userId + "/show" + query("page", page, "page_size", pageSize), list("show"), success, error);
    }

    public static com.android.volley.Request getUserShowsByType(int page, int pageSize, int type, int userId, Response.Listener<Object> success,
                                               Response.ErrorListener error) {
        // type is placed before the paging pairs, e.g. "user/5/show?type=2&page=1&page_size=20".
        return get("user/" + userId + "/show" + query("type", type, "page", page, "page_size", pageSize), list("show"), success, error);
    }

    public static com.android.volley.Request getUserAlbum(int userId, int page, int pageSize, Response.Listener<ArrayList<Feed>> success,
                                         Response.ErrorListener error) {
        // Album items decode through the "show" list type as well.
        return get("user/" + userId + "/album" + query("page", page, "page_size", pageSize), list("show"), success, error);
    }

    /** Success takes the status list, an empty reply object or the show. */
    public static <T> com.android.volley.Request clapShow(int showId, Response.Listener<T> success, Response.ErrorListener error) {
        // POST with no body, reply decoded as STATUS whatever T is.
        return send(Method.POST, "show/" + showId + "/clap", null, STATUS, success, error);
    }

    public static <T> com.android.volley.Request unclapShow(int showId, Response.Listener<T> success, Response.ErrorListener error) {
        // Same path as clapShow, with DELETE instead of POST.
        return send(Method.DELETE, "show/" + showId + "/clap", null, STATUS, success, error);
    }

    public static <T> com.android.volley.Request getUnclapsRequest(int showId, Response.Listener<T> success, Response.ErrorListener error) {
        // Same request as unclapShow.
        return unclapShow(showId, success, error);
    }

    public static com.android.volley.Request like(int showId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // Same request as clapShow, with T fixed to ArrayList<Integer>, which matches STATUS.
        return clapShow(showId, success, error);
    }

    public static com.android.volley.Request share(int showId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        return unclapShow(showId, success, error);
    }

    public static com.android.volley.Request getShowClaps(int showId, Response.Listener<? super ArrayList<Clap>> success, Response.ErrorListener error) {
        // The listener may take any supertype of ArrayList<Clap>; the reply is the "showclap" list
        // type.
        return get("show/" + showId + "/clap", list("showclap"), success, error);
    }

    public static com.android.volley.Request follow(int showId, Response.Listener<ArrayList<Clap>> success, Response.ErrorListener error) {
        return getShowClaps(showId, success, error);
    }

    public static com.android.volley.Request getShowComments(int showId, int page, int pageSize, Response.Listener<ArrayList<Comment>> success,
                                            Response.ErrorListener error) {
        // Reply ArrayList<Comment>, paged by query.
        return get("show/" + showId + "/comment" + query("page", page, "page_size", pageSize), listOf(Comment.class), success, error);
    }

    public static com.android.volley.Request createShowComment(Comment comment, int showId, Response.Listener<Comment> success, Response.ErrorListener error) {
        // The reply is one Comment, not a list as for activity comments.
        return send(Method.POST, "show/" + showId + "/comment", comment, Comment.class, success, error);
    }

    public static com.android.volley.Request deleteShowComment(int commentId, int showId, Response.Listener<ArrayList<Integer>> success,
                                              Response.ErrorListener error) {
        // Both ids in the path, show first.
        return send(Method.DELETE, "show/" + showId + "/comment/" + commentId, null, STATUS, success, error);
    }

    /** Success takes the vote as stored, with its id; 400 when the user has voted already. */
    public static com.android.volley.Request addCommentVote(Vote vote, long commentId, Response.Listener<Vote> success, Response.ErrorListener error) {
        // commentId is a long and goes under "showcomment", not under the show's path.
        return send(Method.POST, "showcomment/" + commentId + "/vote", vote, Vote.class, success, error);
    }

    public static com.android.volley.Request removeCommentVote(long commentId, long voteId, Response.Listener<EmptyResponse> success,
                                              Response.ErrorListener error) {
        // Needs both the comment id and the vote id that addCommentVote's reply carried.
        return send(Method.DELETE, "showcomment/" + commentId + "/vote/" + voteId, null, EmptyResponse.class, success, error);
    }

    // Articles

    public static com.android.volley.Request getLaunchedArticles(int page, int pageSize, Response.Listener<ArrayList<Topic>> success,
                                                Response.ErrorListener error) {
        // Reply "article" list type, paged by query.
        return get("article" + query("page", page, "page_size", pageSize), list("article"), success, error);
    }

    public static com.android.volley.Request getArticle(int articleId, Response.Listener<ArrayList<Topic>> success, Response.ErrorListener error) {
        // The reply is a list even for one article.
        return get("article/" + articleId, list("article"), success, error);
    }

    public static com.android.volley.Request getArticleComments(int articleId, int page, int pageSize, Response.Listener<ArrayList<ArticleComment>> success,
                                               Response.ErrorListener error) {
        // Reply ArrayList<ArticleComment>.
        return get("article/" + articleId + "/comment" + query("page", page, "page_size", pageSize), listOf(ArticleComment.class),
                success, error);
    }

    public static com.android.volley.Request createArticleComment(int articleId, ArticleComment comment, Response.Listener<ArrayList<ArticleComment>> success,
                                                 Response.ErrorListener error) {
        // articleId comes before comment here, the other way round from the show and activity
        // comment calls.
        return send(Method.POST, "article/" + articleId + "/comment", comment, listOf(ArticleComment.class), success, error);
    }

    public static com.android.volley.Request deleteArticleComment(int articleId, int commentId, Response.Listener<ArrayList<Integer>> success,
                                                 Response.ErrorListener error) {
        // articleId before commentId in both the arguments and the path.
        return send(Method.DELETE, "article/" + articleId + "/comment/" + commentId, null, STATUS, success, error);
    }

    // Groups

    public static com.android.volley.Request createGroup(Group group, Response.Listener<ArrayList<Group>> success, Response.ErrorListener error) {
        // group is the body; the reply is the "group" list type.
        return send(Method.POST, "group", group, list("group"), success, error);
    }

    public static com.android.volley.Request getGroup(int groupId, Response.Listener<ArrayList<Group>> success, Response.ErrorListener error) {
        // Reply list type "group".
        return get("group/" + groupId, list("group"), success, error);
    }

    public static com.android.volley.Request getGroupByName(String jid, Response.Listener<Object> success, Response.ErrorListener error) {
        // Unlike getGroup, the reply is one "group" object through classByName; a null jid drops
        // the query.
        return get("group" + query("jid", jid), one("group"), success, error);
    }

    public static com.android.volley.Request searchGroups(String keyword, int regionId, int sportId, int page, int pageSize,
                                         Response.Listener<ArrayList<Group>> success, Response.ErrorListener error) {
        // keyword is encoded and dropped when null, while the int filters are always sent, so
        // regionId 0 still sends "region_id=0".
        return get("group" + query("keyword", keyword, "region_id", regionId, "sport_id", sportId, "page", page, "page_size", pageSize),
                list("group"), success, error);
    }

    public static com.android.volley.Request getRecommendGroups(int regionId, double lat, double lng, Response.Listener<ArrayList<Group>> success,
                                               Response.ErrorListener error) {
        // Doubles go through String.valueOf, so 31.23 becomes "31.23" while very small magnitudes
        // such as 0.0001 are written as "1.0E-4".
        return get("group/recommend" + query("region_id", regionId, "lat", lat, "lng", lng), list("group"), success, error);
    }

    public static com.android.volley.Request deleteGroup(int groupId, Response.Listener<Object> success, Response.ErrorListener error) {
        // DELETE with no body; reply STATUS.
        return send(Method.DELETE, "group/" + groupId, null, STATUS, success, error);
    }

    public static com.android.volley.Request updateGroupName(int groupId, String name, Response.Listener<Object> success, Response.ErrorListener error) {
        // Sends only the name field; the reply is one "group" object.
        return send(Method.PUT, "group/" + groupId, fields("name", name), one("group"), success, error);
    }

    public static com.android.volley.Request updateGroupSlogan(int groupId, String slogan, Response.Listener<Object> success, Response.ErrorListener error) {
        // Same path and verb as updateGroupName, with only the slogan field.
        return send(Method.PUT, "group/" + groupId, fields("slogan", slogan), one("group"), success, error);
    }

    public static com.android.volley.Request updateGroupCover(int groupId, String coverImage, Response.Listener<Object> success, Response.ErrorListener error) {
        // Same PUT with only the cover_image field.
        return send(Method.PUT, "group/" + groupId, fields("cover_image", coverImage), one("group"), success, error);
    }

    /** @param needApproval 1 when joining needs the managers' approval */
    public static com.android.volley.Request updateGroupApproval(int groupId, int needApproval, Response.Listener<Object> success,
                                                Response.ErrorListener error) {
        // Same PUT with only need_approval, sent as an int.
        return send(Method.PUT, "group/" + groupId, fields("need_approval", needApproval), one("group"), success, error);
    }

    public static com.android.volley.Request getGroupMembers(int groupId, Response.Listener<ArrayList<GroupMember>> success, Response.ErrorListener error) {
        // Reply ArrayList<GroupMember>.
        return get("group/" + groupId + "/member", listOf(GroupMember.class), success, error);
    }

    public static com.android.volley.Request getGroupMember(int groupId, int userId, Response.Listener<Object> success, Response.ErrorListener error) {
        // Reply is one "user" object.
        return get("group/" + groupId + "/member/" + userId, one("user"), success, error);
    }

    /** Joins userId to the group, or applies to join when the group needs approval. */
    public static com.android.volley.Request joinGroupMember(int groupId, int userId, Response.Listener<Object> success, Response.ErrorListener error) {
        // userId goes in the body, not the path; the reply is one "group" object.
        return send(Method.POST, "group/" + groupId + "/member", fields("user_id", userId), one("group"), success, error);
    }

    /** Applies to join with a message, or invites userId when remark is null. */
    public static com.android.volley.Request updateGroupMemberRemark(int groupId, int userId, String remark, Response.Listener<Object> success,
                                                    Response.ErrorListener error) {
        // Both values always go in the map, so a null remark is sent as a null value instead of
        // being left out.
        return send(Method.POST, "group/" + groupId + "/application", fields("user_id", userId, "remark", remark), STATUS,
                success, error);
    }

    /** @param agree 1 to accept the application or invitation, 0 to refuse it for reason */
    public static com.android.volley.Request reviewGroupMember(int groupId, int userId, int agree, int inviterId, String reason,
                                              Response.Listener<Object> success, Response.ErrorListener error) {
        // Three body fields; a null reason stays in the map as a null value.
        return send(Method.PUT, "group/" + groupId + "/application/" + userId, fields("agree", agree, "inviter_id", inviterId,
                "reason", reason), STATUS, success, error);
    }

    public static <T> com.android.volley.Request removeGroupMember(int groupId, int userId, Response.Listener<T> success, Response.ErrorListener error) {
        // Reply decoded as STATUS whatever T is.
        return send(Method.DELETE, "group/" + groupId + "/member/" + userId, null, STATUS, success, error);
    }

    public static com.android.volley.Request removeGroupMemberWithResult(int groupId, int userId, Response.Listener<ArrayList<Integer>> success,
                                                        Response.ErrorListener error) {
        // Same request as removeGroupMember, with T fixed to match STATUS.
        return removeGroupMember(groupId, userId, success, error);
    }

    public static com.android.volley.Request setGroupAdmin(int groupId, int userId, Response.Listener<ArrayList<Integer>> success, Response.ErrorListener error) {
        // role 1 in the body; updateGroupManager sends role 0 to the same path.
        return send(Method.PUT, "group/" + groupId + "/member/" + userId, fields("role", 1), STATUS, success, error);
    }

    /** Takes the manager role away from userId again. */
    public static com.android.volley.Request updateGroupManager(int groupId, int userId, Response.Listener<ArrayList<Integer>> success,
                                               Response.ErrorListener error) {
        // Same PUT as setGroupAdmin with role 0.
        return send(Method.PUT, "group/" + groupId + "/member/" + userId, fields("role", 0), STATUS, success, error);
    }

    // Chat

    public static com.android.volley.Request sendMessage(ChatMessage message, Response.Listener<Object> success, Response.ErrorListener error) {
        // message is the body; the reply is one "message" object.
        return send(Method.POST, "message", message, one("message"), success, error);
    }

    // Stadiums, demands and orders

    public static com.android.volley.Request getStadium(int stadiumId, Response.Listener<Object> success, Response.ErrorListener error) {
        // Reply is one "stadium" object.
        return get("stadium/" + stadiumId, one("stadium"), success, error);
    }

    public static com.android.volley.Request updateStadium(int stadiumId, Stadium stadium, Response.Listener<Object> success, Response.ErrorListener error) {
        // stadium is the body, and the path id comes from the parameter.
        return send(Method.PUT, "stadium/" + stadiumId, stadium, one("stadium"), success, error);
    }

    /** @param keyword the filter as query parameters, e.g. "sport_id=3&amp;region_id=12[&amp;order=distance&amp;lat=..&amp;lng=..]" */
    public static com.android.volley.Request getStadiumPage(int page, int pageSize, String keyword, Response.Listener<Object> success,
                                           Response.ErrorListener error) {
        // keyword goes in raw after "?", and the paging query's leading "?" becomes "&" to join
        // it. E.g. keyword "sport_id=3", page 1, size 20 gives
        // "stadium?sport_id=3&page=1&page_size=20". Encoded values never hold a "?", so replace
        // only changes the joint; keyword itself is not encoded here.
        return get("stadium?" + keyword + query("page", page, "page_size", pageSize).replace('?', '&'), list("stadium"), success, error);
    }

    public static com.android.volley.Request searchStadiums(String keyword, Response.Listener<Object> success, Response.ErrorListener error) {
        // A null keyword drops the query and leaves a GET on "stadium".
        return get("stadium" + query("keyword", keyword), list("stadium"), success, error);
    }

    public static com.android.volley.Request getStadiumsByRegion(int regionId, int page, int pageSize, int sportId, Response.Listener<Object> success,
                                                Response.ErrorListener error) {
        // region_id and sport_id come before the paging pairs; all four are ints and always sent.
        return get("stadium" + query("region_id", regionId, "sport_id", sportId, "page", page, "page_size", pageSize), list("stadium"),
                success, error);
    }

    /** The stadiums of a sport that are booked online. */
    public static com.android.volley.Request getNearbyStadiums(int sportId, Response.Listener<Object> success, Response.ErrorListener error) {
        // bookable is always 1, so only the sport varies.
        return get("stadium" + query("sport_id", sportId, "bookable", 1), list("stadium"), success, error);
    }

    /** The stadiums that userId manages. */
    public static com.android.volley.Request getUserStadiums(int userId, Response.Listener<Object> success, Response.ErrorListener error) {
        // userId is sent under the name manager_id.
        return get("stadium" + query("manager_id", userId), list("stadium"), success, error);
    }

    public static com.android.volley.Request getSubscribedStadiums(int userId, Response.Listener<Object> success, Response.ErrorListener error) {
        // The path is under the user, not under "stadium".
        return get("user/" + userId + "/stadium", list("stadium"), success, error);
    }

    public static com.android.volley.Request subscribeStadium(int stadiumId, Response.Listener<Object> success, Response.ErrorListener error) {
        // POST with no body; reply STATUS.
        return send(Method.POST, "stadium/" + stadiumId + "/subscription", null, STATUS, success, error);
    }

    public static com.android.volley.Request unsubscribeStadium(int stadiumId, Response.Listener<Object> success, Response.ErrorListener error) {
        // DELETE on the same path as subscribeStadium.
        return send(Method.DELETE, "stadium/" + stadiumId + "/subscription", null, STATUS, success, error);
    }

    /** The prices of a stadium type between two times in milliseconds. */
    public static com.android.volley.Request getStadiumPrice(int stadiumId, int typeId, long start, long end, Response.Listener<Object> success,
                                            Response.ErrorListener error) {
        // The long times are written in full decimal digits, never in exponent form; the reply is
        // the "stadiumprice" list type.
        return get("stadium/" + stadiumId + "/price" + query("type_id", typeId, "start", start, "end", end), list("stadiumprice"),
                success, error);
    }

    public static com.android.volley.Request createDemand(VenueDemand demand, Response.Listener<Object> success, Response.ErrorListener error) {
        // demand is the body; the reply is the "demand" list type.
        return send(Method.POST, "demand", demand, list("demand"), success, error);
    }

    public static com.android.volley.Request getDemands(Response.Listener<Object> success, Response.ErrorListener error) {
        // No query or id, so nothing here names whose demands are meant.
        return get("demand", list("demand"), success, error);
    }

    /** The stadiums' answers to a demand. */
    public static com.android.volley.Request getDemandInquiries(int demandId, Response.Listener<Object> success, Response.ErrorListener error) {
        // Reply is the "inquiry" list type.
        return get("demand/" + demandId + "/inquiry", list("inquiry"), success, error);
    }

    /** @param stadiumIds the ids of the manager's stadiums, joined by commas */
    public static com.android.volley.Request getStadiumInquiries(int page, int pageSize, String stadiumIds, Response.Listener<Object> success,
                                                Response.ErrorListener error) {
        // The commas are URL-encoded, so "3,7" is sent as "stadium_ids=3%2C7".
        return get("inquiry" + query("stadium_ids", stadiumIds, "page", page, "page_size", pageSize), list("inquiry"), success, error);
    }

    public static com.android.volley.Request updateInquiry(int inquiryId, int status, Response.Listener<Object> success, Response.ErrorListener error) {
        // status goes in the body; the reply is one "inquiry" object.
        return send(Method.PUT, "inquiry/" + inquiryId, fields("status", status), one("inquiry"), success, error);
    }

    public static com.android.volley.Request createOrder(Order order, Response.Listener<Object> success, Response.ErrorListener error) {
        // order is the body; the reply is one "order" object.
        return send(Method.POST, "order", order, one("order"), success, error);
    }

    public static com.android.volley.Request getOrder(int orderId, Response.Listener<Object> success, Response.ErrorListener error) {
        // Reply is one "order" object.
        return get("order/" + orderId, one("order"), success, error);
    }

    /** The user's own orders in a status (0 waiting, 1 booked, 2 used). */
    public static com.android.volley.Request getOrders(int status, int page, int pageSize, Response.Listener<Object> success, Response.ErrorListener error) {
        // status goes first, then the paging pairs; reply "order" list type.
        return get("order" + query("status", status, "page", page, "page_size", pageSize), list("order"), success, error);
    }

    public static com.android.volley.Request getStadiumOrders(int status, int page, int pageSize, String stadiumIds, Response.Listener<Object> success,
                                             Response.ErrorListener error) {
        // stadiumIds is encoded as in getStadiumInquiries, and stadium_ids comes before status and
        // paging.
        return get("stadium/order" + query("stadium_ids", stadiumIds, "status", status, "page", page, "page_size", pageSize), list("order"),
                success, error);
    }

    public static com.android.volley.Request getOrderStats(Response.Listener<Object> success, Response.ErrorListener error) {
        // No query; reply is one "stats" object.
        return get("order/stats", one("stats"), success, error);
    }

    public static com.android.volley.Request getStadiumOrderStats(String stadiumIds, Response.Listener<Object> success, Response.ErrorListener error) {
        // Same reply type as getOrderStats, filtered by the encoded stadium ids.
        return get("stadium/order/stats" + query("stadium_ids", stadiumIds), one("stats"), success, error);
    }

    /** The payment text of an order. */
    public static com.android.volley.Request payOrder(int orderId, Response.Listener<Object> success, Response.ErrorListener error) {
        // POST with no body; the reply is one "order" object.
        return send(Method.POST, "order/" + orderId + "/pay", null, one("order"), success, error);
    }

    // Building blocks

    private static com.android.volley.Request get(String path, Type type, Response.Listener<?> success, Response.ErrorListener error) {
        // A GET always gets a null body; everything else goes through send unchanged.
        return send(Method.GET, path, null, type, success, error);
    }

    /**
     * The cast is unchecked: generics are erased at run time, so nothing here checks that the
     * listener fits the reply Type, and a mismatch only shows as a ClassCastException when the
     * decoded reply is delivered.
     */
    @SuppressWarnings("unchecked")
    private static com.android.volley.Request send(int method, String path, Object body, Type type, Response.Listener<?> success,
                                  Response.ErrorListener error) {
        // The full URL is getServer() plus path, read when the request is built.
        return new ApiRequest<Object>(method, getServer() + path, body, type, (Response.Listener<Object>) success, error);
    }

    /** "?name=value&amp;..." of the pairs whose value is not null, URL-encoded. */
    private static String query(Object... pairs) {
        // The builder starts empty, so the first kept pair gets "?" and every later one "&".
        StringBuilder query = new StringBuilder();
        try {
            // pairs alternate name and value; an odd count makes pairs[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < pairs.length; i += 2) {
                // A null value skips its pair: query("page", 2, "keyword", null, "id", 3) gives
                // "?page=2&id=3", and all null values give an empty string.
                if (pairs[i + 1] != null) {
                    // Only values are encoded; names are appended as given. URLEncoder uses form
                    // encoding, so a space becomes "+".
                    query.append(query.length() == 0 ? '?' : '&').append(pairs[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to happen; wrapping
            // it unchecked spares callers a throws clause.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /** A JSON body of name and value pairs. */
    private static Map<String, Object> fields(Object... pairs) {
        // A HashMap keeps no order of the pairs, and a repeated name keeps its last value.
        Map<String, Object> fields = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            // Each name must be a String or the cast throws ClassCastException; null values are
            // stored as they are, unlike in query.
            fields.put((String) pairs[i], pairs[i + 1]);
        }
        return fields;
    }

    private static Type list(String name) {
        // The list-type lookup by name in TypeRegistry's typeByName map; the same name in one
        // looks in classByName instead.
        return TypeRegistry.typeByName.get(name);
    }

    private static Type one(String name) {
        // Looks the name up in classByName, for replies that are one object rather than a list.
        return TypeRegistry.classByName.get(name);
    }

    private static Type listOf(Class<?> item) {
        // Gson's parameterized type, e.g. listOf(Payment.class) gives ArrayList<Payment>, the same
        // kind of Type as STATUS.
        return TypeToken.getParameterized(ArrayList.class, item).getType();
    }
}
