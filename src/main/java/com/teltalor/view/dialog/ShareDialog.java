/*
 * Share dialog with weixin, sina and my_button buttons; each click runs the matching ShareCallback
 * method and then closes the dialog. The constructor stores the text and callback. onCreate puts
 * the text on my_button, sizes the window, and allows cancelling by touching outside, which skips
 * all three callbacks.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private ShareCallback callback;
    private String text;


    public ShareDialog(Context context, String text, ShareCallback callback) {
        super(context, R.style.CustomDialog);
        this.text = text;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show_share_dialog);
        findViewById(R.id.weixin).setOnClickListener(this);
        findViewById(R.id.sina).setOnClickListener(this);
        findViewById(R.id.my_button).setOnClickListener(this);
        // my_button is looked up a second time as a TextView so that its label can be set to the
        // caller's text.
        TextView myButton = (TextView) findViewById(R.id.my_button);
        // 80% of DataManager's screen width, e.g. 1080 px gives 864 px.
        getWindow().getAttributes().width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
        myButton.setText(text);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sina:
                callback.onSinaShare();
                dismiss();
                break;
            case R.id.weixin:
                callback.onWeixinShare();
                dismiss();
                break;
            case R.id.my_button:
                callback.onMyButtonClick();
                dismiss();
            default:
                break;
        }
    }
}
