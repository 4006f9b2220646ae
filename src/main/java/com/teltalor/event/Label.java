/*
 * Immutable event holding one string, the booking's mobile number, fixed at construction and read
 * by getText.
 */
package com.teltalor.event;

/**
 * Carries the mobile number entered for a booking.
 */
public class Label {
    private final String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
