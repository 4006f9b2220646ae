/*
 * Lets the user pick a quantity and enter a mobile number before ordering a goods item, showing
 * either the total price or a free label. count starts at minCount. The picker's plus and minus
 * listeners and CountTextWatcher then change it, each working on this dialog's package-visible
 * fields. The next button checks the mobile number and reports count to IntValueListener. It then
 * queues a trade request when price is zero, or a coupon-quantity request otherwise, with
 * callbacks that hold this dialog.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.util.StringUtils;
import com.teltalor.view.NumPickEditText;

public class CostDialog extends Dialog implements View.OnClickListener{

	Context context;
	private IntValueListener listener;
	/**
	 * Kept in step with the picker's number by CountTextWatcher, whether typed or set by the
	 * increment and decrement listeners. Decrement never takes it below minCount.
	 */
	int count=1;
	EditText mobileInput;
	/**
	 * A price of exactly 0 puts the dialog in free mode: the cost views hide, the free label shows
	 * and the next button gets the other label.
	 */
	double price;
	NumPickEditText numberPicker;
	TextView costText,costYuanText,nextButton,freeText;
	private int goodsId;
	/**
	 * Lower bound for count, taken from the constructor's min argument.
	 */
	int minCount;
	
	public CostDialog(Context context,IntValueListener listener,int id,double price, int min) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.listener =listener;
		this.price = price;
		this.minCount = min;
		this.goodsId = id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cost);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();

		params.width = DataManager.getInstance().getScreenWidth();

		findViewById(R.id.txt_close).setOnClickListener(this);
		nextButton = (TextView)findViewById(R.id.txt_next);
		nextButton.setOnClickListener(this);
		costText = (TextView)findViewById(R.id.txt_cost);
		costYuanText = (TextView)findViewById(R.id.txt_cost_yuan);
		freeText = (TextView)findViewById(R.id.txt_free);
		// count is reset to minCount before the total is computed, so the first total is price
		// times minCount; for example, price 12.5 and min 2 show 25.00.
		count = minCount;
		if(this.price==0){
			costText.setVisibility(View.GONE);
			costYuanText.setVisibility(View.GONE);
			freeText.setVisibility(View.VISIBLE);
			nextButton.setText("完成");
		}else{
			costText.setVisibility(View.VISIBLE);
			costYuanText.setVisibility(View.VISIBLE);
			freeText.setVisibility(View.GONE);
			costText.setText(String.format("%.2f", price*count));
			nextButton.setText("下一步");
		}
		mobileInput = (EditText)findViewById(R.id.txt_mobile);
		
		numberPicker = (NumPickEditText)findViewById(R.id.txt_num);
		// The minimum is written into the picker before the watcher is attached, so this first
		// text is not passed to CountTextWatcher.
		numberPicker.editText.setText(""+minCount);
		count = minCount;
		numberPicker.editText.addTextChangedListener(new CountTextWatcher(this));
		
		numberPicker.plusButton.setOnClickListener(new IncrementClickListener(this));
		numberPicker.minusButton.setOnClickListener(new DecrementClickListener(this));
		
		this.setCanceledOnTouchOutside(true);
		numberPicker.clearFocus();
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.txt_close:
			dismiss();
			break;
		case R.id.txt_next:{
			// The button is disabled so that repeated taps cannot queue a second request. The
			// invalid-number branch below enables it again, and TradeOrderCallback does the same
			// on success.
			nextButton.setClickable(false);
			if(StringUtils.isPhoneNumber(mobileInput.getText().toString())){
				// The listener hears the count before any request is queued, whatever that
				// request's outcome turns out to be.
				listener.onSelected(count);
				if(price==0){
					// Free goods go straight to creating a trade with the typed mobile and count.
					// On success, TradeOrderCallback opens the trade screen and closes this
					// dialog.
					DzApplication.addRequest(ApiRequests.createTrade(goodsId, mobileInput.getText().toString(),
							 count, new TradeOrderCallback(this), new ReservationErrorCallback(this)));
				}else{
					// Paid goods first query coupon quantity for this goods id and count, and the
					// answer is handled by BookingCountCallback.
					DzApplication.addRequest(ApiRequests.getCouponsQuantity(goodsId, count, new BookingCountCallback(this),
							 new ResetClickableCallback(this)));
				}
				
			}else{
				Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				nextButton.setClickable(true);
			}
		}
		break;
		}
	}
	
}
