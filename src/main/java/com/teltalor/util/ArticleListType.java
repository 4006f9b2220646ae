/*
 * TypeToken recovers List<Topic> from this subclass's declared superclass at runtime, despite
 * erasure.
 */
package com.teltalor.util;

import com.teltalor.model.Topic;

import java.util.List;

/**
 * No body. Only its type argument List<Topic> matters; TypeRegistry reads it for "article".
 */
final class ArticleListType extends com.google.gson.reflect.TypeToken<List<Topic>> {
	ArticleListType() {
	}
}
