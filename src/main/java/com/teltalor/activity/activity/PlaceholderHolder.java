/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.teltalor.activity.activity;

class PlaceholderHolder {
}
