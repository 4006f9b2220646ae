package com.teltalor.event;

/**
 * Posted when a group is created, dissolved or left.
 */
public class Filler {
}
