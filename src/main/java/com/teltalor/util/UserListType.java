/*
 * A Gson type token that captures List<User>, registered under the "user" key.
 */
package com.teltalor.util;

import com.teltalor.model.User;

import java.util.List;

final class UserListType extends com.google.gson.reflect.TypeToken<List<User>> {
	UserListType() {
	}
}
