package com.teltalor.event;

/**
 * Posted when the user has joined a group.
 */
public class GroupChangedEvent {
}
