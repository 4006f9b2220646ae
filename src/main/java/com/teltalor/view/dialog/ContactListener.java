/*
 * Receives the mobile number ContactDialog holds when its contact image is tapped.
 */
package com.teltalor.view.dialog;

public interface ContactListener {

	public void onCall(String mobile);
}
