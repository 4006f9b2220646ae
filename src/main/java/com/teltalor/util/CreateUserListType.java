/*
 * Only code in com.teltalor.util can construct this token, because its constructor is
 * package-private.
 */
package com.teltalor.util;

import com.teltalor.model.UserProfile;

import java.util.List;

/**
 * No body. Only its type argument List<UserProfile> matters; TypeRegistry reads it for "create_user".
 */
final class CreateUserListType extends com.google.gson.reflect.TypeToken<List<UserProfile>> {
	CreateUserListType() {
	}
}
