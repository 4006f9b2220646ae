package com.teltalor.event;

/**
 * Posted when an activity has been created.
 */
public class Marker2 {
}
