/*
 * Event pairing an int show id, stored in the field named position, with a list of Clap objects;
 * the list is kept by reference, so the poster and receivers share the same list.
 */
package com.teltalor.event;

import com.teltalor.model.Clap;

import java.util.ArrayList;

/**
 * Carries the id of a show and its reloaded claps.
 */
public class PageGroup {
    private final int position;
    private final ArrayList<Clap> items;

    public PageGroup(int position, ArrayList<Clap> items) {
        this.position = position;
        this.items = items;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<Clap> getItems() {
        return items;
    }
}
