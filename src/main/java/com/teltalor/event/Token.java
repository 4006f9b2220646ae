/*
 * Immutable event holding the registered mobile number as a string, set once and read by
 * getMobile.
 */
package com.teltalor.event;

/**
 * Carries the mobile number that has been registered.
 */
public class Token {
    private final String mobile;

    public Token(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
