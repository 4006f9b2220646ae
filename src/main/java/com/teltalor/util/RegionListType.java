/*
 * The token's type is List<Region>, which TypeToken reads from this subclass's generic superclass.
 */
package com.teltalor.util;

import com.teltalor.model.Region;

import java.util.List;

/**
 * No body. Only its type argument List<Region> matters; TypeRegistry reads it for "region".
 */
final class RegionListType extends com.google.gson.reflect.TypeToken<List<Region>> {
	RegionListType() {
	}
}
