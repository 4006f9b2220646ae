/*
 * A Gson type token that captures List<Order>, so the element type survives erasure.
 */
package com.teltalor.util;

import com.teltalor.model.Order;

import java.util.List;

final class OrderListType extends com.google.gson.reflect.TypeToken<List<Order>> {
	OrderListType() {
	}
}
