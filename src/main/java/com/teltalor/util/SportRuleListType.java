/*
 * The element class SportRule declares no fields, so every list entry parses to an empty object.
 */
package com.teltalor.util;

import com.teltalor.model.SportRule;

import java.util.List;

/**
 * No body. Only its type argument List<SportRule> matters; TypeRegistry reads it for "sportrule".
 */
final class SportRuleListType extends com.google.gson.reflect.TypeToken<List<SportRule>> {
	SportRuleListType() {
	}
}
