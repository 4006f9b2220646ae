/*
 * Gson gets List<Group> at runtime from this class's generic superclass, not from an instance.
 */
package com.teltalor.util;

import com.teltalor.model.Group;

import java.util.List;

/**
 * No body. Only its type argument List<Group> matters; TypeRegistry reads it for "group".
 */
final class GroupListType extends com.google.gson.reflect.TypeToken<List<Group>> {
	GroupListType() {
	}
}
