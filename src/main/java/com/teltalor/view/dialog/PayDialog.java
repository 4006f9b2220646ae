/*
 * A full-width dialog for choosing a payment method from a radio group and then paying. The radio
 * listener records the choice in payType. The pay button passes payType to PayListener.onPay, back
 * calls onBack, and close only dismisses.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.teltalor.R;
import com.teltalor.dao.DataManager;

public class PayDialog extends Dialog implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	private Context context;
	/**
	 * Starts at 1, so paying without touching the group reports the same value as rb_alipay;
	 * rb_weixin sets 2.
	 */
	private int payType = 1;
	private RadioGroup payGroup;
	private PayListener listener;

	public PayDialog(Context context,PayListener listener) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_pay);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();

		params.width = DataManager.getInstance().getScreenWidth();

		findViewById(R.id.txt_pay).setOnClickListener(this);
		findViewById(R.id.txt_close).setOnClickListener(this);
		findViewById(R.id.txt_back).setOnClickListener(this);
		payGroup = (RadioGroup) findViewById(R.id.rg_pay);
		payGroup.setOnCheckedChangeListener(this);
		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.txt_close:
			dismiss();
			break;
		case R.id.txt_back:
			listener.onBack();
			dismiss();
			break;
		case R.id.txt_pay:
			listener.onPay(payType);
			dismiss();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		// Ids other than the two handled buttons leave payType unchanged.
		switch(checkedId){
		case R.id.rb_alipay:{
			payType = 1;
		}
		break;
		case R.id.rb_weixin:{
			payType = 2;
		}
		break;
		}
	}
}
