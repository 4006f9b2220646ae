/*
 * Runs the stadium owner's screen for inquiry and order management. onCreate builds both fragments
 * and always shows the order fragment first. It then registers the tab listener on the radio
 * group, and only after that checks the right-hand radio button when order management is
 * requested, so the listener also sees that first selection. The same intent value picks the title
 * and which dot counter in dao is reset to 0.
 */
package com.teltalor.activity.stadium;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.fragment2.OrderTabFragment;
import com.teltalor.fragment2.OrderWaitingFragment;

/**
 * 场馆老板的询场管理与订单管理
 */
public class BossActivity extends BaseActivity {

    OrderWaitingFragment orderFragment;
    OrderTabFragment inquiryFragment;
    android.support.v4.app.FragmentManager fragmentManager;

    private RadioGroup.OnCheckedChangeListener checkedListener = new BossTabCheckListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_boss_fragment);

        // An "order_inquiry" value of 1 opens order management, and anything else, including a
        // missing key (read as 0), opens inquiry management.
        int order_inquiry = getIntent().getIntExtra("order_inquiry", 0);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        orderFragment = new OrderWaitingFragment();
        inquiryFragment = new OrderTabFragment();
        fragmentManager = getSupportFragmentManager();
        // The order fragment goes into the container whatever "order_inquiry" holds; any switch to
        // the inquiry fragment happens in the tab listener.
        fragmentManager.beginTransaction().replace(R.id.container, orderFragment).commit();
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(checkedListener);
        RadioButton radioRight = (RadioButton) findViewById(R.id.radio_right);
        // Checking the button here fires the group listener registered just above, because a
        // button checked inside a RadioGroup notifies the group's listener.
        if (order_inquiry == 1) {
            radioRight.setChecked(true);
            titleText.setText("订单管理");
            dao.setOrderDot(0);
        } else {
            titleText.setText("询场管理");
            dao.setInquiryDot(0);
        }

        findViewById(R.id.img_back).setOnClickListener(new BossBackListener(this));
    }

}
