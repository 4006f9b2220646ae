/*
 * ConfirmDialog calls this once, when its OK button is tapped, just before it closes.
 */
package com.teltalor.view.dialog;

public interface ConfirmListener {
    void onConfirm();
}
