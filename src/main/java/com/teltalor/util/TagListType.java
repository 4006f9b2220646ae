package com.teltalor.util;

import com.teltalor.model.Tag;

import java.util.List;

/**
 * No body. Only its type argument List<Tag> matters; TypeRegistry reads it for "tag".
 */
final class TagListType extends com.c.a.c.a_2<List<Tag>> {
	TagListType() {
	}
}
