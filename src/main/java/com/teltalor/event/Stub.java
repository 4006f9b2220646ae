package com.teltalor.event;

/**
 * Posted when the login has completed.
 */
public class Stub {
}
