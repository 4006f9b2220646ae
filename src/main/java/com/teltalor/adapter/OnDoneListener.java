/*
 * Single-method callback; DeleteSuccessCallback calls onDone after a successful delete.
 */
package com.teltalor.adapter;

public interface OnDoneListener {
	public abstract void onDone();
}
