package com.teltalor.util;

import com.teltalor.model.StadiumType;

import java.util.List;

/**
 * No body. Only its type argument List<StadiumType> matters; TypeRegistry reads it for "type".
 */
final class TypeListType extends com.c.a.c.a_2<List<StadiumType>> {
	TypeListType() {
	}
}
