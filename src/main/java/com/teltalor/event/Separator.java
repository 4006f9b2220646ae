package com.teltalor.event;

/**
 * Posted when an order changes state, so the order screens reload.
 */
public class Separator {
}
