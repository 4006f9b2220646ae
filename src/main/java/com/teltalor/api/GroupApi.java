package com.teltalor.api;

import com.android.volley.Response;

/**
 * The group membership calls under the name that the notice adapters import statically; each is
 * the ApiRequests call of the same name.
 */
public class GroupApi {
    public static com.a.a.p joinGroupMember(int groupId, int userId, Response.Listener<Object> success, Response.ErrorListener error) {
        return ApiRequests.joinGroupMember(groupId, userId, success, error);
    }

    public static com.a.a.p reviewGroupMember(int groupId, int userId, int agree, int inviterId, String reason,
                                              Response.Listener<Object> success, Response.ErrorListener error) {
        return ApiRequests.reviewGroupMember(groupId, userId, agree, inviterId, reason, success, error);
    }

    public static com.a.a.p updateGroupMemberRemark(int groupId, int userId, String remark, Response.Listener<Object> success,
                                                    Response.ErrorListener error) {
        return ApiRequests.updateGroupMemberRemark(groupId, userId, remark, success, error);
    }
}
