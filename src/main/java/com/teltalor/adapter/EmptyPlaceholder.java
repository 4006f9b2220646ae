/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.teltalor.adapter;

class EmptyPlaceholder {}
