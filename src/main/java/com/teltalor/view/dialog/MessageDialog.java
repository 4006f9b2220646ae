/*
 * Single-button notice dialog that shows a title, a body text and a caller-chosen button label.
 * Clicking the button runs the MessageCallback and then closes the dialog. The constructor only
 * stores its arguments, and onCreate applies them to the views.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class MessageDialog extends Dialog implements View.OnClickListener {
  private Context context;
  private String title,content,buttonText;
  private MessageCallback callback;

  public MessageDialog(Context context, String title, String content, String buttonText,MessageCallback callback) {
    super(context, R.style.CustomDialog);
    this.context = context;
    this.title = title;
    this.content = content;
    this.callback = callback;
    this.buttonText = buttonText;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Width is set to 80% of DataManager's screen width here, before setContentView; e.g. a 720 px
    // screen gives 576 px.
    getWindow().getAttributes().width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);
    setContentView(R.layout.title_context_button_dialog);
    TextView title = (TextView) findViewById(R.id.title);
    title.setText(this.title);
    TextView content = (TextView)findViewById(R.id.context);
    content.setText(this.content);
    TextView button = (TextView)findViewById(R.id.ok);
    button.setOnClickListener(this);
    button.setText(this.buttonText);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ok:
        // The callback runs first and then the dialog closes. Unlike ConfirmDialog2, nothing here
        // calls setCanceledOnTouchOutside.
        callback.onConfirm();
        dismiss();
        break;
      default:
        break;
    }
  }
}
