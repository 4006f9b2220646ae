/*
 * A Gson type token that captures List<StadiumType>, so the element type survives erasure.
 */
package com.teltalor.util;

import com.teltalor.model.StadiumType;

import java.util.List;

final class TypeListType extends com.google.gson.reflect.TypeToken<List<StadiumType>> {
	TypeListType() {
	}
}
