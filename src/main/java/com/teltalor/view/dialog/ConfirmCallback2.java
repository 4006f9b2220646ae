/*
 * Single hook that ConfirmDialog2 invokes when its OK button is clicked.
 */
package com.teltalor.view.dialog;

public interface ConfirmCallback2 {

  void onConfirm();


}
