/*
 * Event wrapping a list of Integer sport ids; the list is kept by reference, so later changes by
 * the poster show through getValues.
 */
package com.teltalor.event;

import java.util.ArrayList;

/**
 * Carries the ids of the sports the user has chosen.
 */
public class IntList {
    private final ArrayList<Integer> values;

    public IntList(ArrayList<Integer> values) {
        this.values = values;
    }

    public ArrayList<Integer> getValues() {
        return values;
    }
}
