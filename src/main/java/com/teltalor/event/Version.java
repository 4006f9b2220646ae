/*
 * Immutable event holding one int, the id of the topic whose upload finished, read through
 * getVersion.
 */
package com.teltalor.event;

/**
 * Carries the id of the topic whose upload has finished.
 */
public class Version {
    private final int version;

    public Version(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
