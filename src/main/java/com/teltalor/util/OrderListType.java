package com.teltalor.util;

import com.teltalor.model.Order;

import java.util.List;

/**
 * No body. Only its type argument List<Order> matters; TypeRegistry reads it for "order".
 */
final class OrderListType extends com.c.a.c.a_2<List<Order>> {
	OrderListType() {
	}
}
