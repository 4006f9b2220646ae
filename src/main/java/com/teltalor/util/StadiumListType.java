/*
 * TypeToken recovers List<Stadium> from the superclass signature, which erasure leaves in place.
 */
package com.teltalor.util;

import com.teltalor.model.Stadium;

import java.util.List;

/**
 * No body. Only its type argument List<Stadium> matters; TypeRegistry reads it for "stadium".
 */
final class StadiumListType extends com.google.gson.reflect.TypeToken<List<Stadium>> {
	StadiumListType() {
	}
}
