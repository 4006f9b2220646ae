package com.teltalor.event;

/**
 * Posted when the nickname has been saved.
 */
public class Gap {
}
