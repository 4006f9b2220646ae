/*
 * The id comes only from parsed server JSON; @Expose(serialize = false) keeps it out of what is
 * written.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A like on a show comment. A new Vote is sent empty; the server's answer carries the id that
 * removing the vote needs.
 */
public class Vote {
	@SerializedName("id")
	@Expose(serialize = false)
	private int id;

	public int getId() {
		return id;
	}
}
