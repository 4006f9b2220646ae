/*
 * Stand-in for the short name of an outside reporting library that the app tags with the signed-in
 * user (DataManager.saveUserInfo): no registry serves it, and nothing is sent anywhere. It keeps
 * the user's jid (b), e-mail (d) and name (c) for the running process.
 */
package com.b.a;

public class d_2 {
    static String userId;
    static String userEmail;
    static String userName;

    public static void b(String id) {
        userId = id;
    }

    public static void c(String name) {
        userName = name;
    }

    public static void d(String email) {
        userEmail = email;
    }
}
