/*
 * ShareDialog calls one of these per button, then dismisses itself.
 */
package com.teltalor.view.dialog;

public interface ShareCallback {

  void onWeixinShare();

  void onSinaShare();

  void onMyButtonClick();


}
