/*
 * Shows a two-button confirmation dialog whose title, body and button labels all come from the
 * caller. The constructor only stores them; onCreate inflates the layout, fills the views and
 * registers this dialog as the click handler for both buttons. onClick sends the OK button to the
 * listener and then dismisses, while cancel only dismisses.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private String content;
    private ConfirmListener listener;
    private String title;
    private String okText;
    private String cancelText;

    public ConfirmDialog(Context context, String title, String content, String okText, String cancelText, ConfirmListener listener) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.listener = listener;
        this.title = title;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_confirm);

        TextView txtContent = (TextView) findViewById(R.id.content);
        txtContent.setText(content);

        TextView txtTitle = (TextView) findViewById(R.id.title);
        txtTitle.setText(title);


        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the screen width reported by DataManager, with the fraction truncated;
        // for example, 1080 px gives 864 px.
        lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

        TextView ok = (TextView) findViewById(R.id.ok);
        ok.setText(okText);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setText(cancelText);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The listener runs before dismiss and must be non-null, because it is called
                // without a check.
                listener.onConfirm();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
