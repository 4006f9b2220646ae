/*
 * Immutable event holding one conversation jid string, set in the constructor and read through
 * getSummary.
 */
package com.teltalor.event;

/**
 * Carries the jid of the conversation that got a new stored message.
 */
public class Summary {
    private final String summary;

    public Summary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
