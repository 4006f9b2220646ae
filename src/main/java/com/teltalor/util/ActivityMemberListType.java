/*
 * The package-private constructor lets only com.teltalor.util code create this token for
 * List<ActivityRegistration>.
 */
package com.teltalor.util;

import com.teltalor.model.ActivityRegistration;

import java.util.List;

/**
 * No body. Only its type argument List<ActivityRegistration> matters; TypeRegistry reads it for "activitymember".
 */
final class ActivityMemberListType extends com.google.gson.reflect.TypeToken<List<ActivityRegistration>> {
	ActivityMemberListType() {
	}
}
