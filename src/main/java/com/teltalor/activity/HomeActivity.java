/*
 * Holds only the two action names, so the sender and any receiver match on the same strings.
 */
package com.teltalor.activity;

/**
 * The home screen's refresh broadcasts. ShowCommentActivity sends ACTION_FRESH_DATA after the user
 * hides or shows a show, and ACTION_FRESH_SHOW after a new comment. No screen in the app registers
 * for them yet, so they change nothing.
 */
public class HomeActivity {

    public static final String ACTION_FRESH_DATA = "com.teltalor.action.FRESH_DATA";

    public static final String ACTION_FRESH_SHOW = "com.teltalor.action.FRESH_SHOW";
}
