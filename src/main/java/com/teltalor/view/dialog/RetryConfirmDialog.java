/*
 * Retry prompt that shows a caller-supplied message with OK and cancel buttons. OK runs
 * RetryCallback.onRetry and cancel runs onCancel, each before the dialog closes. The constructor
 * only stores the message and callback, and onCreate applies them.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;

public class RetryConfirmDialog extends Dialog implements View.OnClickListener {

    private RetryCallback callback;
    private String message;


    public RetryConfirmDialog(Context context, String message, RetryCallback callback) {
        super(context, R.style.CustomDialog);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.retry_confirm);
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(message);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Each button reaches exactly one callback method and then dismisses. Nothing here
                // calls onCancel when the dialog is closed another way, such as with the back key.
                callback.onRetry();
                dismiss();
                break;
            case R.id.cancel:
                callback.onCancel();
                dismiss();
            default:
                break;
        }
    }
}
