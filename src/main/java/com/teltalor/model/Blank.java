/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.teltalor.model;

public class Blank {
}
