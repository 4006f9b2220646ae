package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * A like on a show comment. A new Vote is sent empty; the server's answer carries the id that
 * removing the vote needs.
 */
public class Vote {
	@b_2(a = "id")
	@a_2(a = false)
	private int id;

	public int getId() {
		return id;
	}
}
