/*
 * Immutable event holding one int, the id of the commented show, read through getPoints.
 */
package com.teltalor.event;

/**
 * Carries the id of the show that got a new comment.
 */
public class Score {
    private final int points;

    public Score(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
