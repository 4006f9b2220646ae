/*
 * RefundDialog calls this with the quantity chosen when its next button is tapped.
 */
package com.teltalor.view.dialog;

public interface RefundCountListener {
    void onRefundCountConfirmed(int count);
}
