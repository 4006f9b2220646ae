/*
 * Full-screen text editor for either an event's introduction (mode 1) or its notes (any other
 * mode), prefilled from the Activity2 object. Confirming writes the text back into that object and
 * sets a summary or hint on the matching TextView of the calling screen; cancelling leaves both
 * untouched. ShowKeyboardTask opens the soft keyboard half a second after onCreate, and both
 * buttons hide it before dismissing.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;

import java.util.Timer;

public class IntroduceDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until ShowKeyboardTask runs; that task sets it and onClick reads it.
     */
    InputMethodManager inputMethodManager;
    EditText introduceInput;
    private Context context;
    private TextView introView;
    private TextView noticeView;
    /**
     * A value of 1 edits the introduction and updates introView; any other value edits the remark
     * and updates noticeView.
     */
    private int mode;
    private Activity2 eventInfo;

    public IntroduceDialog(Context context, TextView introView, TextView noticeView, int mode, Activity2 eventInfo) {
        super(context, R.style.CustomDialog );

        this.context = context;
        this.eventInfo = eventInfo;
        this.introView = introView;
        this.noticeView = noticeView;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_activity_introduce_popup_window);

        TextView titleText = (TextView) findViewById(R.id.title_text);
        introduceInput = (EditText) findViewById(R.id.introduce);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DataManager.getInstance().getScreenWidth();

        // 设置高度
        lp.height = DataManager.getInstance().getScreenHeight()
                - DataManager.getInstance().getStatusBarHeight();

        if (mode == 1){
            titleText.setText("活动介绍");
            introduceInput.setHint("介绍下你的活动，非必填");
            // Empty stored text leaves the field blank so its hint shows.
            if(!TextUtils.isEmpty(eventInfo.getIntro())){
                introduceInput.setText(eventInfo.getIntro());
            }
        }else {
            titleText.setText("注意事项");
            introduceInput.setHint("多条事项建议分行编辑，非必填");
            if(!TextUtils.isEmpty(eventInfo.getRemark())){
                introduceInput.setText(eventInfo.getRemark());
            }
        }

        TextView back = (TextView) findViewById(R.id.txt_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        back.setText("取消");
        TextView action = (TextView) findViewById(R.id.action);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(this);
        action.setText("确定");
        action.setClickable(true);

        // After the 500 ms delay the task runs on the Timer's own thread, not within onCreate.
        Timer timer = new Timer();
        timer.schedule(new ShowKeyboardTask(this), 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                if (mode == 1) {

                    // A non-empty entry marks the summary as present. An empty one clears the
                    // summary's text so its "(无)" hint appears.
                    if (!TextUtils.isEmpty(introduceInput.getText().toString())) {
                       introView.setText("活动介绍(有)");
                    } else {
                        introView.setText("");
                        introView.setHint("活动介绍(无)");
                    }

                    // The raw input is stored as is, including an empty string when the field was
                    // cleared.
                    eventInfo.setIntro(introduceInput.getText().toString());
                } else {
                   if ( !TextUtils.isEmpty(introduceInput.getText().toString())) {
                       noticeView.setText("注意事项(有)");
                    } else {
                       noticeView.setText("");
                       noticeView.setHint("注意事项(无)");
                    }
                    eventInfo.setRemark(introduceInput.getText().toString());
                }
                // the keyboard manager is only set once the delayed task has run
                if (inputMethodManager != null && inputMethodManager.isActive()){
                    inputMethodManager.hideSoftInputFromWindow(introduceInput.getWindowToken(), 0);
                }
                dismiss();
                break;
            case R.id.txt_back:
                // Cancel only hides the keyboard and closes; eventInfo and the summary views keep
                // their previous values.
                if (inputMethodManager != null && inputMethodManager.isActive()){
                    inputMethodManager.hideSoftInputFromWindow(introduceInput.getWindowToken(), 0);
                }
                dismiss();
                break;
        }
    }
}
