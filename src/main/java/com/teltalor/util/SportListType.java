/*
 * The constructor is package-private, so only com.teltalor.util code creates this List<Sport>
 * token.
 */
package com.teltalor.util;

import com.teltalor.model.Sport;

import java.util.List;

/**
 * No body. Only its type argument List<Sport> matters; TypeRegistry reads it for "sport".
 */
final class SportListType extends com.google.gson.reflect.TypeToken<List<Sport>> {
	SportListType() {
	}
}
