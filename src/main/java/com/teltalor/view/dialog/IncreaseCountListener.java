/*
 * Plus-button handler for RefundDialog: it raises the shared count up to maxCount, copies it into
 * the number field and recomputes the cost display.
 */
package com.teltalor.view.dialog;

import android.view.View;
import android.widget.Toast;

class IncreaseCountListener implements View.OnClickListener {
    final RefundDialog dialog;

    IncreaseCountListener(RefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The limit is inclusive: with maxCount 3 the count goes 1, 2, 3, and the next press only
        // shows the toast.
        if(dialog.count == dialog.maxCount){
            Toast.makeText(dialog.context,"不能多于最多可退数量",Toast.LENGTH_SHORT).show();
        }else {
            dialog.count++;
            dialog.numPicker.editText.setText("" + dialog.count);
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
        }
    }
}
