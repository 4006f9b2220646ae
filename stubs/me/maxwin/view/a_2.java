/*
 * Stand-in for the short name under which the app implements XListView's load-more listener
 * (no registry serves me.maxwin XListView): XListView calls g() when the user asks for the next
 * page.
 */
package me.maxwin.view;

public interface a_2 {
    /** Loads the next page; the caller ends it with XListView.stopLoadMore() or d(). */
    void g();
}
