/*
 * Subclassing fixes List<Comment3> in the superclass signature, where Gson's TypeToken finds it at
 * runtime.
 */
package com.teltalor.util;

import com.teltalor.model.Comment3;

import java.util.List;

/**
 * No body. Only its type argument List<Comment3> matters; TypeRegistry reads it for "articlecomment".
 */
final class ArticleCommentListType extends com.google.gson.reflect.TypeToken<List<Comment3>> {
	ArticleCommentListType() {
	}
}
