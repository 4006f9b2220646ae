/*
 * Asks how many units to refund, from 1 up to maxCount, and shows either the total amount or a
 * free label depending on the unit price. The NumPickEditText's plus and minus buttons are wired
 * to IncreaseCountListener and DecreaseCountListener. Those listeners change count and refresh the
 * cost views through the package-visible fields here. The next button hands count to the
 * RefundCountListener and closes the dialog.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.view.NumPickEditText;

public class RefundDialog extends Dialog implements View.OnClickListener {

    TextView costView;
    TextView costUnitView;
    TextView freeView;
    Context context;
    NumPickEditText numPicker;
    /**
     * Starts at 1, the lowest value DecreaseCountListener allows; only the two button listeners
     * change it.
     */
    int count = 1;
    double unitPrice;
    int maxCount;
    private RefundCountListener listener;
    private boolean showWay;
    private LinearLayout wayLayout;

    public RefundDialog(Context context, RefundCountListener listener, double unitPrice, int maxCount, boolean showWay) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        this.unitPrice = unitPrice;
        this.maxCount = maxCount;
        this.showWay = showWay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_trade);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (DataManager.getInstance().getScreenWidth() * 0.8);

        findViewById(R.id.txt_next).setOnClickListener(this);
        costView = (TextView) findViewById(R.id.txt_cost);
        costUnitView = (TextView) findViewById(R.id.txt_cost_yuan);
        freeView = (TextView) findViewById(R.id.txt_free);
        // A zero price hides the amount and unit and shows the free label. Otherwise the amount
        // starts at the price of one unit; for example, 8.5 shows 8.50.
        if (unitPrice == 0) {

            costView.setVisibility(View.GONE);
            costUnitView.setVisibility(View.GONE);
            freeView.setVisibility(View.VISIBLE);
        } else {
            costView.setVisibility(View.VISIBLE);
            costUnitView.setVisibility(View.VISIBLE);
            freeView.setVisibility(View.GONE);
            costView.setText(String.format("%.2f", unitPrice * count));
        }

        wayLayout = (LinearLayout) findViewById(R.id.lay_way);
        numPicker = (NumPickEditText) findViewById(R.id.txt_num);

        if(showWay){
            wayLayout.setVisibility(View.VISIBLE);
        }else{
            wayLayout.setVisibility(View.GONE);
        }

        // numPicker must be looked up first, because its buttons are read here.
        numPicker.plusButton.setOnClickListener(
                new IncreaseCountListener(this));
        numPicker.minusButton.setOnClickListener(
                new DecreaseCountListener(this));


        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_next:
                // Reports the count as last set by the buttons; text typed directly into the field
                // is not read here.
                listener.onRefundCountConfirmed(count);
                dismiss();
                break;
        }
    }
}
