/*
 * Stand-in for the short name under which the app implements XListView's refresh listener (no
 * registry serves me.maxwin XListView): XListView calls f() when the user pulls the list down.
 */
package me.maxwin.view;

public interface b_2 {
    /** Reloads from the first page; the caller ends it with XListView.stopRefresh() or a(Date). */
    void f();
}
