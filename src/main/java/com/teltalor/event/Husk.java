package com.teltalor.event;

/**
 * Tells the sport selection screen to fetch its data again.
 */
public class Husk {
}
