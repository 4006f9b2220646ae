/*
 * TypeToken reads List<AccountInfo> from the generic superclass when an instance is created.
 */
package com.teltalor.util;

import com.teltalor.model.AccountInfo;

import java.util.List;

/**
 * No body. Only its type argument List<AccountInfo> matters; TypeRegistry reads it for "userbinding".
 */
final class UserBindingListType extends com.google.gson.reflect.TypeToken<List<AccountInfo>> {
	UserBindingListType() {
	}
}
