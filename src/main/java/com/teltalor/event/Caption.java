/*
 * Immutable event holding a single conversation jid string, set once in the constructor and read
 * through getCaption.
 */
package com.teltalor.event;

/**
 * Carries the jid of the conversation whose message changed state.
 */
public class Caption {
    private final String caption;

    public Caption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
