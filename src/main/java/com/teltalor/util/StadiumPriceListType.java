package com.teltalor.util;

import com.teltalor.model.Price;

import java.util.List;

/**
 * No body. Only its type argument List<Price> matters; TypeRegistry reads it for "stadiumprice".
 */
final class StadiumPriceListType extends com.c.a.c.a_2<List<Price>> {
	StadiumPriceListType() {
	}
}
