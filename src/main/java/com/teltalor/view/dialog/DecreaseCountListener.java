/*
 * Minus-button handler for RefundDialog: it lowers the shared count, copies it into the number
 * field and recomputes the cost display, refusing to go below 1.
 */
package com.teltalor.view.dialog;

import android.view.View;
import android.widget.Toast;

class DecreaseCountListener implements View.OnClickListener {
    final RefundDialog dialog;

    DecreaseCountListener(RefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.count>1) {
            dialog.count--;
            dialog.numPicker.editText.setText(""+dialog.count);
            // A zero unit price shows the free label instead of an amount. Otherwise the total is
            // unit price times count; for example, 12.5 × 2 shows 25.00.
            if (dialog.unitPrice == 0) {
                dialog.costView.setVisibility(View.GONE);
                dialog.costUnitView.setVisibility(View.GONE);
                dialog.freeView.setVisibility(View.VISIBLE);
            } else {
                dialog.costView.setVisibility(View.VISIBLE);
                dialog.costUnitView.setVisibility(View.VISIBLE);
                dialog.freeView.setVisibility(View.GONE);
                dialog.costView.setText(String.format("%.2f", dialog.unitPrice * dialog.count));
            }
        }else{
            Toast.makeText(dialog.context,"不能少于最少可退数量",Toast.LENGTH_SHORT).show();
        }
    }
}
