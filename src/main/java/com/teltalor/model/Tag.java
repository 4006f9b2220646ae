package com.teltalor.model;

/**
 * Element class that TypeRegistry names "tag". Nothing in the app reads one, so it declares no
 * fields and Gson ignores every key when filling it.
 */
public class Tag {
}
