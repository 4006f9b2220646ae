/*
 * Immutable event holding one string, the friend's new remark name, fixed at construction and read
 * through getAlias.
 */
package com.teltalor.event;

/**
 * Carries the new remark name of a friend.
 */
public class Alias {
    private final String alias;

    public Alias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
