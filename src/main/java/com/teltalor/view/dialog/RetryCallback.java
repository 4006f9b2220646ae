/*
 * RetryConfirmDialog calls onRetry for its OK button and onCancel for cancel.
 */
package com.teltalor.view.dialog;

public interface RetryCallback {

    void onRetry();

    void onCancel();


}
