package com.teltalor.event;

/**
 * Tells the activity detail screen to close.
 */
public class Spacer {
}
