package com.teltalor.activity.stadium;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Prefills the dialer with the stadium number; ACTION_DIAL never places the call itself.
 */
class StadiumPhoneClickListener implements View.OnClickListener {
    final StadiumDetailsActivity activity;

    StadiumPhoneClickListener(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.stadium.getPhoneNum();
        // A value under 15 characters, or one without a ';', is dialed as one number.
        if (phone.length() < 15 || phone.indexOf(";") < 0) {
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        } else {
            // Long values hold two numbers separated by ';', let the user pick one
            activity.phone1 = phone.substring(0, phone.indexOf(";"));
            // This part still starts with the ';', which the next line strips. For example,
            // "02012345678;13800000000" gives "02012345678" and "13800000000".
            activity.phone2 = phone.substring(phone.indexOf(";"), phone.length());
            activity.phone2 = activity.phone2.substring(1, activity.phone2.length());
            new AlertDialog.Builder(activity)
                    .setTitle("场地数量")
                    .setMultiChoiceItems(new String[]{activity.phone1, activity.phone2}, null, new StadiumPhoneChoiceListener(this))
                    .show();
        }
    }
}
