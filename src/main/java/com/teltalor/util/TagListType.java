/*
 * Tag declares no fields, so Gson fills each list entry as an empty Tag.
 */
package com.teltalor.util;

import com.teltalor.model.Tag;

import java.util.List;

/**
 * No body. Only its type argument List<Tag> matters; TypeRegistry reads it for "tag".
 */
final class TagListType extends com.google.gson.reflect.TypeToken<List<Tag>> {
	TagListType() {
	}
}
