/*
 * Reports a chosen index or count; DeleteSuccessCallback2 passes the size of the list left after a
 * delete.
 */
package com.teltalor.adapter;

public interface IndexCallback {
	public void onSelected(int index);
}
