/*
 * Immutable event pairing an Activity2 with an int code, both fixed at construction; receivers
 * branch on getIndex, so a post with index 1 or -1 removes the activity rather than replacing it.
 */
package com.teltalor.event;

import com.teltalor.model.Activity2;

/**
 * Carries an updated activity; index 0 replaces it in the lists, anything else removes it.
 */
public class IndexedItem {
    private final Activity2 item;
    private final int index;

    public IndexedItem(Activity2 item, int index) {
        this.item = item;
        this.index = index;
    }

    public Activity2 getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }
}
