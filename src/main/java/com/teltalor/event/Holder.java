package com.teltalor.event;

/**
 * Posted when the unread notifications change, so the badges refresh.
 */
public class Holder {
}
