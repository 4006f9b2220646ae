/*
 * Yes/no dialog that shows a caller-supplied title, runs the ConfirmCallback2 hook on OK, and
 * closes without it on cancel. The constructor only stores its arguments; the views are looked up
 * and filled in onCreate, so the title and callback must be set before the dialog is first shown.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class ConfirmDialog2 extends Dialog implements View.OnClickListener {

  private ConfirmCallback2 callback;
  private String title;


  public ConfirmDialog2(Context context, String title, ConfirmCallback2 callback) {
    super(context, R.style.CustomDialog);
    this.title = title;
    this.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.setting_dialog);
    // Width is 80% of the screen width from DataManager, e.g. 1080 px gives 864 px.
    getWindow().getAttributes().width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

    Button ok = (Button) findViewById(R.id.ok);
    Button cancel = (Button) findViewById(R.id.cancel);
    ok.setOnClickListener(this);
    cancel.setOnClickListener(this);
    this.setCanceledOnTouchOutside(true);
    TextView textView = (TextView) findViewById(R.id.title);
    textView.setText(title);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ok:
        // The callback runs before dismiss. Cancel, and touching outside the dialog, close it
        // without calling the callback.
        callback.onConfirm();
        dismiss();
        break;
      case R.id.cancel:
        dismiss();
      default:
        break;
    }
  }
}
