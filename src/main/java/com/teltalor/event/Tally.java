/*
 * Immutable event holding a show's clap state as one int, fixed at construction and read by
 * getTotal.
 */
package com.teltalor.event;

/**
 * Carries the clap state of a show (1 = clapped).
 */
public class Tally {
    private final int total;

    public Tally(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
