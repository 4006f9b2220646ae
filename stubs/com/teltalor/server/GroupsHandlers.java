/*
 * Stand-in for the app's server side (not part of the app): the handlers of the groups and
 * friends calls of com.teltalor.api.ApiRequests, answering from what the Store holds. Groups are
 * kept as "group", their members as "group_member" (group_id, user_id, role 0 member, 1 manager,
 * 2 owner, alias), pending applications and invitations as "group_application" (group_id,
 * user_id, remark, inviter_id: 0 for an application) and friends as "friend".
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class GroupsHandlers {
    /** The chat server part of a group's jid; the app looks a team number up under it. */
    static final String GROUP_JID = "@groups.teamapp.example";

    private final Store store;
    private final Handlers shared;

    GroupsHandlers(Store store) {
        this.store = store;
        this.shared = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("GET", "group", this::searchGroups);
        server.route("POST", "group", this::createGroup);
        server.route("GET", "group/recommend", this::getRecommendGroups);
        server.route("GET", "group/{id}", this::getGroup);
        server.route("PUT", "group/{id}", this::updateGroup);
        server.route("DELETE", "group/{id}", this::deleteGroup);
        server.route("GET", "group/{id}/member", this::getGroupMembers);
        server.route("POST", "group/{id}/member", this::joinGroupMember);
        server.route("GET", "group/{id}/member/{user}", this::getGroupMember);
        server.route("PUT", "group/{id}/member/{user}", this::setGroupMemberRole);
        server.route("DELETE", "group/{id}/member/{user}", this::removeGroupMember);
        server.route("POST", "group/{id}/application", this::applyOrInvite);
        server.route("PUT", "group/{id}/application/{user}", this::reviewGroupMember);
        server.route("GET", "user/search", this::searchUsers);
        server.route("POST", "user/list", this::getUsersByMobiles);
        server.route("POST", "user/{id}/friend", this::addFriend);
        server.route("PUT", "user/{id}/friend/{friend}", this::updateFriendAlias);
        server.route("DELETE", "user/{id}/friend/{friend}", this::removeFriend);
    }

    /** searchGroups: name or number has the keyword, of a city and sport when not 0; getGroupByName: by jid. */
    JsonElement searchGroups(Call call) {
        String jid = call.param("jid");
        if (jid != null) {
            List<JsonObject> found = store.find("group", g -> jid.equals(text(g, "jid")));
            return group(Handlers.found(found.isEmpty() ? null : found.get(0)), call.user());
        }
        String keyword = call.param("keyword") == null ? "" : call.param("keyword");
        int region = call.intParam("region_id", 0);
        int sport = call.intParam("sport_id", 0);
        List<JsonObject> found = store.find("group", g -> (String.valueOf(text(g, "name")).contains(keyword)
                || keyword.equals(text(g, "code")))
                && (region == 0 || g.get("region_id").getAsInt() == region)
                && (sport == 0 || g.get("sport_id").getAsInt() == sport));
        JsonArray groups = new JsonArray();
        for (JsonObject group : Handlers.page(found, call)) {
            groups.add(group(group, call.user()));
        }
        return groups;
    }

    /** getRecommendGroups: the city's groups that the user is not in, those of his sports first. */
    JsonElement getRecommendGroups(Call call) {
        JsonObject user = call.login();
        int region = call.intParam("region_id", 0);
        List<Integer> sports = new java.util.ArrayList<>();
        if (user.has("sport_ids")) {
            user.getAsJsonArray("sport_ids").forEach(id -> sports.add(id.getAsInt()));
        }
        List<JsonObject> found = store.find("group", g -> g.get("region_id").getAsInt() == region
                && member(g.get("id").getAsInt(), user.get("id").getAsInt()) == null);
        found.sort(Comparator.comparing((JsonObject g) -> !sports.contains(g.get("sport_id").getAsInt())));
        JsonArray groups = new JsonArray();
        for (JsonObject group : found) {
            groups.add(group(group, user));
        }
        return groups;
    }

    /** createGroup: the new group, with its number and jid, and its creator as owner. */
    JsonElement createGroup(Call call) {
        JsonObject user = call.login();
        JsonObject body = call.bodyObject();
        if (!body.has("name") || body.get("name").getAsString().isEmpty()
                || store.get("region", body.has("region_id") ? body.get("region_id").getAsInt() : 0) == null) {
            throw new Failure(400, "name and city are required");
        }
        JsonObject group = new JsonObject();
        for (String field : Arrays.asList("name", "sport_id", "region_id", "slogan", "type", "cover_image",
                "need_approval", "is_internal")) {
            group.add(field, body.has(field) ? body.get(field) : JsonNull.INSTANCE);
        }
        group.addProperty("creator_id", user.get("id").getAsInt());
        group.addProperty("create_time", System.currentTimeMillis());
        group.addProperty("code", "");
        group.addProperty("jid", "");
        group = store.add("group", group);
        int id = group.get("id").getAsInt();
        JsonObject numbers = new JsonObject();
        numbers.addProperty("code", String.valueOf(10000 + id));
        numbers.addProperty("jid", (10000 + id) + GROUP_JID);
        group = store.update("group", id, numbers);
        addMember(id, user, 2);
        return list(group(group, user));
    }

    /** getGroup: one group, with its members, activities and the viewer's place in it. */
    JsonElement getGroup(Call call) {
        return list(group(stored(call), call.user()));
    }

    /** updateGroupName, updateGroupSlogan, updateGroupCover, updateGroupApproval: by a manager. */
    JsonElement updateGroup(Call call) {
        JsonObject group = stored(call);
        int id = group.get("id").getAsInt();
        manager(id, call.login(), 1);
        JsonObject fields = new JsonObject();
        for (String field : Arrays.asList("name", "slogan", "cover_image", "need_approval")) {
            if (call.bodyObject().has(field)) {
                fields.add(field, call.bodyObject().get(field));
            }
        }
        return group(store.update("group", id, fields), call.user());
    }

    /** deleteGroup: by its owner; the members, applications and group go, and the members are told (group_delete). */
    JsonElement deleteGroup(Call call) {
        int id = stored(call).get("id").getAsInt();
        manager(id, call.login(), 2);
        ChatHandlers.notice(store, "group_delete", call.login(), null, memberIds(id, 0), "group", store.get("group", id));
        store.remove("group_member", m -> m.get("group_id").getAsInt() == id);
        store.remove("group_application", a -> a.get("group_id").getAsInt() == id);
        store.remove("group", g -> g.get("id").getAsInt() == id);
        return new JsonObject();
    }

    /** getGroupMembers: owner, managers, then members, each with the user's profile. */
    JsonElement getGroupMembers(Call call) {
        return members(stored(call).get("id").getAsInt(), call.user());
    }

    /** getGroupMember: the member's profile with his role in the group. */
    JsonElement getGroupMember(Call call) {
        int id = stored(call).get("id").getAsInt();
        JsonObject member = Handlers.found(member(id, call.intParam("user", 0)));
        JsonObject user = shared.profile(Handlers.found(store.get("user", call.intParam("user", 0))), call.user());
        user.add("role", member.get("role"));
        return user;
    }

    /**
     * joinGroupMember: the user himself joins when the group needs no approval or he was invited
     * (otherwise it is an application; the members are told of a join, group_join); a member
     * naming another user invites him.
     */
    JsonElement joinGroupMember(Call call) {
        JsonObject group = stored(call);
        int id = group.get("id").getAsInt();
        JsonObject caller = call.login();
        int userId = call.bodyObject().get("user_id").getAsInt();
        JsonObject user = Handlers.found(store.get("user", userId));
        if (member(id, userId) != null) {
            throw new Failure(409, "already a member");
        }
        if (userId != caller.get("id").getAsInt()) {
            Handlers.found(member(id, caller.get("id").getAsInt()));
            application(id, userId, null, caller.get("id").getAsInt());
        } else if (number(group, "need_approval") == 0
                || !store.find("group_application", a -> a.get("group_id").getAsInt() == id
                && a.get("user_id").getAsInt() == userId && a.get("inviter_id").getAsInt() != 0).isEmpty()) {
            store.remove("group_application", a -> a.get("group_id").getAsInt() == id && a.get("user_id").getAsInt() == userId);
            addMember(id, user, 0);
            ChatHandlers.notice(store, "group_join", user, null, memberIds(id, 0), "group", store.get("group", id));
        } else {
            application(id, userId, "", 0);
        }
        return list(group(store.get("group", id), caller));
    }

    /** updateGroupMemberRemark: the user applies with a remark, or a member invites him (remark null). */
    JsonElement applyOrInvite(Call call) {
        int id = stored(call).get("id").getAsInt();
        JsonObject caller = call.login();
        JsonObject body = call.bodyObject();
        int userId = body.get("user_id").getAsInt();
        Handlers.found(store.get("user", userId));
        if (member(id, userId) != null) {
            throw new Failure(409, "already a member");
        }
        if (userId == caller.get("id").getAsInt()) {
            application(id, userId, body.has("remark") && !body.get("remark").isJsonNull()
                    ? body.get("remark").getAsString() : "", 0);
        } else {
            Handlers.found(member(id, caller.get("id").getAsInt()));
            application(id, userId, null, caller.get("id").getAsInt());
        }
        return new JsonObject();
    }

    /**
     * reviewGroupMember: agree 1 by a manager takes the applicant in (409 when he is in already);
     * agree 0 refuses the application (a manager) or declines the invitation (the invited user).
     * The members and the applicant (group_join, with the manager as operator), the applicant
     * (group_apply_refused, the reason as content) or the inviter (group_invite_refused) are told.
     */
    JsonElement reviewGroupMember(Call call) {
        int id = stored(call).get("id").getAsInt();
        int userId = call.intParam("user", 0);
        JsonObject caller = call.login();
        boolean agree = call.bodyObject().has("agree") && call.bodyObject().get("agree").getAsInt() == 1;
        if (agree && member(id, userId) != null) {
            throw new Failure(409, "already a member");
        }
        List<JsonObject> applications = store.find("group_application", a -> a.get("group_id").getAsInt() == id
                && a.get("user_id").getAsInt() == userId);
        if (applications.isEmpty()) {
            throw new Failure(404, "no application");
        }
        if (agree || userId != caller.get("id").getAsInt()) {
            manager(id, caller, 1);
        }
        store.remove("group_application", a -> a.get("group_id").getAsInt() == id && a.get("user_id").getAsInt() == userId);
        JsonObject group = store.get("group", id);
        if (agree) {
            addMember(id, Handlers.found(store.get("user", userId)), 0);
            ChatHandlers.notice(store, "group_join", store.get("user", userId), caller, memberIds(id, 0), "group", group);
        } else if (userId != caller.get("id").getAsInt()) {
            ChatHandlers.notice(store, "group_apply_refused", caller, null, List.of(userId), "group", group,
                    "content", call.bodyObject().get("reason"));
        } else {
            ChatHandlers.notice(store, "group_invite_refused", caller, null,
                    List.of(applications.get(0).get("inviter_id").getAsInt()), "group", group);
        }
        return new JsonObject();
    }

    /**
     * removeGroupMember: a member leaves (group_quit), or a manager removes someone of a lower role
     * (group_shitout, the manager as operator); the members and the one who goes are told.
     */
    JsonElement removeGroupMember(Call call) {
        int id = stored(call).get("id").getAsInt();
        int userId = call.intParam("user", 0);
        JsonObject member = Handlers.found(member(id, userId));
        JsonObject caller = call.login();
        if (userId != caller.get("id").getAsInt()) {
            JsonObject manager = manager(id, caller, 1);
            if (manager.get("role").getAsInt() <= member.get("role").getAsInt()) {
                throw new Failure(403, "not allowed");
            }
        } else if (member.get("role").getAsInt() == 2) {
            throw new Failure(403, "the owner dissolves the group instead");
        }
        store.remove("group_member", m -> m.get("id").getAsInt() == member.get("id").getAsInt());
        List<Integer> told = memberIds(id, 0);
        told.add(userId);
        boolean quits = userId == caller.get("id").getAsInt();
        ChatHandlers.notice(store, quits ? "group_quit" : "group_shitout", store.get("user", userId), quits ? null : caller,
                told, "group", store.get("group", id));
        return new JsonObject();
    }

    /** setGroupAdmin, updateGroupManager: the owner makes a member a manager (role 1) or not (0). */
    JsonElement setGroupMemberRole(Call call) {
        int id = stored(call).get("id").getAsInt();
        JsonObject member = Handlers.found(member(id, call.intParam("user", 0)));
        manager(id, call.login(), 2);
        int role = call.bodyObject().get("role").getAsInt();
        if (member.get("role").getAsInt() == 2 || role < 0 || role > 1) {
            throw new Failure(403, "not allowed");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("role", role);
        store.update("group_member", member.get("id").getAsInt(), fields);
        return new JsonObject();
    }

    /** searchUsers: the users whose number or mobile is the keyword. */
    JsonElement searchUsers(Call call) {
        String keyword = call.param("keyword");
        JsonArray users = new JsonArray();
        for (JsonObject user : store.find("user", u -> keyword != null && (keyword.equals(text(u, "code"))
                || keyword.equals(text(u, "mobile"))))) {
            users.add(shared.profile(user, call.user()));
        }
        return users;
    }

    /** getUsersByMobiles: the users among the comma-separated mobiles; 404 when none is one. */
    JsonElement getUsersByMobiles(Call call) {
        call.login();
        List<String> mobiles = Arrays.asList(call.bodyObject().get("mobiles").getAsString().split(","));
        JsonArray users = new JsonArray();
        for (JsonObject user : store.find("user", u -> mobiles.contains(text(u, "mobile")))) {
            users.add(shared.profile(user, call.user()));
        }
        if (users.size() == 0) {
            throw new Failure(404, "no users");
        }
        return users;
    }

    /** addFriend: follows a user, who is told (new_friend); 407 when he is followed already. */
    JsonElement addFriend(Call call) {
        int id = self(call);
        int friendId = call.bodyObject().get("friend_id").getAsInt();
        Handlers.found(store.get("user", friendId));
        if (friend(id, friendId) != null) {
            throw new Failure(407, "already a friend");
        }
        JsonObject link = new JsonObject();
        link.addProperty("user_id", id);
        link.addProperty("friend_id", friendId);
        link.addProperty("alias", "");
        store.add("friend", link);
        ChatHandlers.notice(store, "new_friend", call.login(), null, List.of(friendId));
        return new JsonObject();
    }

    /** removeFriend: stops following a user. */
    JsonElement removeFriend(Call call) {
        int id = self(call);
        int friendId = call.intParam("friend", 0);
        Handlers.found(friend(id, friendId));
        store.remove("friend", f -> f.get("user_id").getAsInt() == id && f.get("friend_id").getAsInt() == friendId);
        return new JsonObject();
    }

    /** updateFriendAlias: the user's note name for a friend. */
    JsonElement updateFriendAlias(Call call) {
        int id = self(call);
        JsonObject link = Handlers.found(friend(id, call.intParam("friend", 0)));
        JsonObject fields = new JsonObject();
        fields.add("alias", call.bodyObject().get("alias"));
        store.update("friend", link.get("id").getAsInt(), fields);
        return new JsonObject();
    }

    /** getUserInfo: the profile with the user's groups and shows, which the profile screens list. */
    static JsonObject groupsAndShows(Store store, JsonObject profile) {
        int id = profile.get("id").getAsInt();
        JsonArray groups = new JsonArray();
        for (JsonObject member : store.find("group_member", m -> m.get("user_id").getAsInt() == id)) {
            JsonObject group = store.get("group", member.get("group_id").getAsInt());
            if (group != null) {
                groups.add(group);
            }
        }
        profile.add("groups", groups);
        profile.add("shows", Store.array(store.find("show", s -> s.has("user_id") && s.get("user_id").getAsInt() == id)));
        return profile;
    }

    // Shared by the handlers

    /** A group as the viewer sees it: counts, members, activities, creator, city and his role. */
    private JsonObject group(JsonObject group, JsonObject viewer) {
        int id = group.get("id").getAsInt();
        JsonArray members = members(id, viewer);
        group.addProperty("member_num", members.size());
        group.add("members", members);
        JsonArray activities = new JsonArray();
        for (JsonObject activity : store.find("activity", a -> a.has("group_id") && a.get("group_id").getAsInt() == id)) {
            activities.add(shared.activity(activity, viewer));
        }
        group.addProperty("activity_num", activities.size());
        group.add("activities", activities);
        JsonObject region = store.get("region", group.get("region_id").getAsInt());
        group.addProperty("region_name", region == null ? "" : region.get("name").getAsString());
        JsonObject creator = store.get("user", group.get("creator_id").getAsInt());
        if (creator != null) {
            group.add("create_user", shared.profile(creator, viewer));
        }
        JsonObject mine = viewer == null ? null : member(id, viewer.get("id").getAsInt());
        group.addProperty("is_member", mine == null ? 0 : 1);
        group.addProperty("role", mine == null ? 0 : mine.get("role").getAsInt());
        group.addProperty("apply_status", viewer == null ? 0 : store.find("group_application",
                a -> a.get("group_id").getAsInt() == id && a.get("user_id").getAsInt() == viewer.get("id").getAsInt()).size());
        return group;
    }

    private JsonArray members(int groupId, JsonObject viewer) {
        List<JsonObject> found = store.find("group_member", m -> m.get("group_id").getAsInt() == groupId);
        found.sort(Comparator.comparingInt((JsonObject m) -> m.get("role").getAsInt()).reversed());
        JsonArray members = new JsonArray();
        for (JsonObject member : found) {
            JsonObject user = store.get("user", member.get("user_id").getAsInt());
            if (user != null) {
                JsonObject entry = new JsonObject();
                entry.add("id", member.get("user_id"));
                entry.add("role", member.get("role"));
                entry.add("alias", member.has("alias") ? member.get("alias") : user.get("name"));
                entry.add("user", shared.profile(user, viewer));
                members.add(entry);
            }
        }
        return members;
    }

    private JsonObject stored(Call call) {
        return Handlers.found(store.get("group", call.intParam("id", 0)));
    }

    private JsonObject member(int groupId, int userId) {
        List<JsonObject> found = store.find("group_member", m -> m.get("group_id").getAsInt() == groupId
                && m.get("user_id").getAsInt() == userId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The caller's membership when his role is at least the given one, else a 403 failure. */
    private JsonObject manager(int groupId, JsonObject caller, int role) {
        JsonObject member = member(groupId, caller.get("id").getAsInt());
        if (member == null || member.get("role").getAsInt() < role) {
            throw new Failure(403, "not allowed");
        }
        return member;
    }

    private void addMember(int groupId, JsonObject user, int role) {
        JsonObject member = new JsonObject();
        member.addProperty("group_id", groupId);
        member.addProperty("user_id", user.get("id").getAsInt());
        member.addProperty("role", role);
        member.add("alias", user.get("name"));
        store.add("group_member", member);
    }

    /**
     * Records an application (inviter 0) or an invitation, replacing an earlier one; the group's
     * managers (group_apply, the remark as content) or the invited user (group_invite) are told.
     */
    private void application(int groupId, int userId, String remark, int inviterId) {
        store.remove("group_application", a -> a.get("group_id").getAsInt() == groupId && a.get("user_id").getAsInt() == userId);
        JsonObject application = new JsonObject();
        application.addProperty("group_id", groupId);
        application.addProperty("user_id", userId);
        application.addProperty("remark", remark);
        application.addProperty("inviter_id", inviterId);
        store.add("group_application", application);
        JsonObject group = store.get("group", groupId);
        if (inviterId == 0) {
            ChatHandlers.notice(store, "group_apply", store.get("user", userId), null, memberIds(groupId, 1), "group", group,
                    "content", remark.isEmpty() ? null : remark);
        } else {
            ChatHandlers.notice(store, "group_invite", store.get("user", inviterId), null, List.of(userId), "group", group);
        }
    }

    /** The ids of the group's members of at least the role (0 every member, 1 the managers). */
    private List<Integer> memberIds(int groupId, int role) {
        List<Integer> ids = new ArrayList<>();
        store.find("group_member", m -> m.get("group_id").getAsInt() == groupId && m.get("role").getAsInt() >= role)
                .forEach(m -> ids.add(m.get("user_id").getAsInt()));
        return ids;
    }

    private JsonObject friend(int userId, int friendId) {
        List<JsonObject> found = store.find("friend", f -> f.get("user_id").getAsInt() == userId
                && f.get("friend_id").getAsInt() == friendId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The id in the path, which must be the logged-in user's. */
    private static int self(Call call) {
        int id = call.login().get("id").getAsInt();
        if (call.intParam("id", 0) != id) {
            throw new Failure(403, "not allowed");
        }
        return id;
    }

    private static int number(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsInt() : 0;
    }

    private static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : null;
    }

    private static JsonArray list(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }
}
