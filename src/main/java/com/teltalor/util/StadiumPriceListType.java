/*
 * The element type is Price; TypeToken reads List<Price> from this class's generic superclass.
 */
package com.teltalor.util;

import com.teltalor.model.Price;

import java.util.List;

/**
 * No body. Only its type argument List<Price> matters; TypeRegistry reads it for "stadiumprice".
 */
final class StadiumPriceListType extends com.google.gson.reflect.TypeToken<List<Price>> {
	StadiumPriceListType() {
	}
}
