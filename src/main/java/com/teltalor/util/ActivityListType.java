/*
 * Gson reads List<Activity2> from this subclass's generic superclass, where erasure cannot remove
 * it.
 */
package com.teltalor.util;

import com.teltalor.model.Activity2;

import java.util.List;

/**
 * No body. Only its type argument List<Activity2> matters; TypeRegistry reads it for "activity".
 */
final class ActivityListType extends com.google.gson.reflect.TypeToken<List<Activity2>> {
	ActivityListType() {
	}
}
