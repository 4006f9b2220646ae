package com.teltalor.event;

/**
 * Posted when a group member is removed or made admin or manager.
 */
public class Shell {
}
