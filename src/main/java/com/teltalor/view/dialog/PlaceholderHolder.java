/*
 * An empty package-private class with no fields or methods.
 */
package com.teltalor.view.dialog;

class PlaceholderHolder {
}
