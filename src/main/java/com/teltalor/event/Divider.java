package com.teltalor.event;

/**
 * Tells the group settings screen to reload the group avatar.
 */
public class Divider {
}
