/*
 * TypeToken resolves List<Feed> from this subclass's generic superclass at runtime.
 */
package com.teltalor.util;

import com.teltalor.model.Feed;

import java.util.List;

/**
 * No body. Only its type argument List<Feed> matters; TypeRegistry reads it for "show".
 */
final class ShowListType extends com.google.gson.reflect.TypeToken<List<Feed>> {
	ShowListType() {
	}
}
