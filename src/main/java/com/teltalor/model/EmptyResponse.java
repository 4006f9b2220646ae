package com.teltalor.model;

/**
 * Answer of calls whose body carries nothing; it has no fields, so any body parses to it.
 */
public class EmptyResponse {
}
