/*
 * Hook that MessageDialog invokes when its only button is clicked, before dismissing.
 */
package com.teltalor.view.dialog;

public interface MessageCallback {

  void onConfirm();


}
