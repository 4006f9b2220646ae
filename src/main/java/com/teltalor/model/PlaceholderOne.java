/*
 * Declares an empty class holding no state and no behavior.
 */
package com.teltalor.model;

public class PlaceholderOne {
}
