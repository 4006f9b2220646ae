package com.teltalor.event;

/**
 * Posted when a stadium is followed or unfollowed, so the stadium list reloads.
 */
public class Frame {
}
