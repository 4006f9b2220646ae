/*
 * Handles the quota-check response for a CostDialog. When the first returned config has both
 * quantity flags equal to 1, it posts the dialog's mobile input as a Label on the default EventBus
 * and dismisses the dialog; otherwise it shows a toast. Both paths make the next button clickable
 * again.
 */
package com.teltalor.view.dialog;

import android.widget.Toast;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Label;
import com.teltalor.model.PayQuotaConfig;

import java.util.ArrayList;

class BookingCountCallback implements Response.Listener<ArrayList<PayQuotaConfig>> {
    final CostDialog dialog;

    BookingCountCallback(CostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(ArrayList<PayQuotaConfig> data) {
        // Only the first config in the list is consulted, so the list must hold at least one
        // element.
        PayQuotaConfig payQuotaConfig = data.get(0);
        if (payQuotaConfig.getMaxPayQuantityEnable() == 1 && payQuotaConfig.getPayQuantityEnable() == 1) {
            EventBus.getDefault().post(new Label(dialog.mobileInput.getText().toString()));
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.context, "预订数量超过限制", Toast.LENGTH_SHORT).show();
        }
        dialog.nextButton.setClickable(true);
    }
}
