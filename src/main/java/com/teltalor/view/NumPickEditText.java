/*
 * A LinearLayout that works as a quantity picker. After XML inflation it inflates
 * num_pick_edittext into itself, finds the edit field and the plus and minus views, sets the field
 * to 1 and attaches NumPlusListener and NumMinusListener, which are given this view. The setup
 * happens only in onFinishInflate, so the child fields stay null for an instance that is not built
 * from XML.
 */
package com.teltalor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;

/**
 * 自定义view（数量加减器）
 * 
 */
public class NumPickEditText extends LinearLayout {
	public EditText editText;
	public TextView plusButton, minusButton;

	public NumPickEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Passing this as the root attaches the inflated children directly to this layout.
		LayoutInflater.from(getContext()).inflate(R.layout.num_pick_edittext,
				this);
		findViews();
		setListeners();
	}

	public void findViews() {
		editText = (EditText) findViewById(R.id.editText);
		plusButton = (TextView) findViewById(R.id.txt_plus);
		minusButton = (TextView) findViewById(R.id.txt_minus);
		editText.setText("1");
	}

	public void setListeners() {
		plusButton.setOnClickListener(new NumPlusListener(this));
		minusButton.setOnClickListener(new NumMinusListener(this));
	}

	public int getNum() {
		// Integer.parseInt throws NumberFormatException if the field is empty or holds non-digits.
		return Integer.parseInt(editText.getText().toString());
	}
}
