/*
 * A Gson type token that captures List<VenueDemand>, so the element type survives erasure.
 */
package com.teltalor.util;

import com.teltalor.model.VenueDemand;

import java.util.List;

final class DemandListType extends com.google.gson.reflect.TypeToken<List<VenueDemand>> {
	DemandListType() {
	}
}
