/*
 * Shows a single-button notice with a message and an optional title, and calls the
 * ConfirmCallback's onConfirm when OK is tapped. A null title hides the title view entirely. A
 * touch outside the dialog closes it without reaching onClick, so the callback is skipped in that
 * case.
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

public class NoticeDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private ConfirmCallback listener;
    private Context context;

    public NoticeDialog(Context context, String title, String content, ConfirmCallback listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice_dialog);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the screen width, truncated to an int.
        lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

        findViewById(R.id.ok).setOnClickListener(this);
        setCanceledOnTouchOutside( true );
        TextView textView = (TextView)findViewById(R.id.content);
        textView.setText(content);
        TextView titleView = (TextView) findViewById(R.id.title);
        // Only null hides the title; an empty string still leaves a visible, empty title row.
        if(title == null){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ok:
                // The callback runs before dismiss and must be non-null.
                listener.onConfirm();
                dismiss();
                break;
        }
    }
}
