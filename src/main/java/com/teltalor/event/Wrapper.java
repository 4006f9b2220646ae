package com.teltalor.event;

/**
 * Posted after a payment, purchase or collection change, so the mine screen reloads.
 */
public class Wrapper {
}
