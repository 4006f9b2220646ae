/*
 * Immutable event holding one int, the comment count, read through getLevel.
 */
package com.teltalor.event;

/**
 * Carries the current comment count.
 */
public class Level {
    private final int level;

    public Level(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
