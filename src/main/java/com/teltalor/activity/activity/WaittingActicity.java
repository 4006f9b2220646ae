/*
 * Covers the wait with a non-cancelable loading dialog, then runs OpenTradeInfoRunnable and
 * FinishRunnable on the main-thread handler after CONFIRM_DELAY.
 */
package com.teltalor.activity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import com.teltalor.activity.BaseActivity;
import com.teltalor.view.dialog.LoadingDialogFactory;

/**
 * Shown after a successful payment while the server confirms it: a loading dialog stays up for
 * a while, then the trade ("out_trade", "activityId") opens and this screen closes.
 */
public class WaittingActicity extends BaseActivity {

    /** Time given to the server to record the payment before the trade is read. */
    private static final long CONFIRM_DELAY = 3000L;

    Dialog loadingDialog;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialogFactory.create(this, "支付结果确认中");
        // Not cancelable, so the back key can't close it and the wait always runs on to the
        // delayed steps.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        handler.postDelayed(new OpenTradeInfoRunnable(this), CONFIRM_DELAY);
        // Posted second with the same delay, so the handler runs it after the trade screen has
        // been opened.
        handler.postDelayed(new FinishRunnable(this), CONFIRM_DELAY);
    }
}
