/*
 * Handles a tap on the two-number phone dialog built by StadiumPhoneClickListener. Index 0 dials
 * phone1 and index 1 dials phone2. ACTION_DIAL only opens the dialer with the number filled in.
 */
package com.teltalor.activity.stadium;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StadiumPhoneChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final StadiumPhoneClickListener parent;

    StadiumPhoneChoiceListener(StadiumPhoneClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        Uri uri;
        Intent intent;
        // Any other index starts nothing. isChecked is ignored, so a tap acts like a plain choice.
        switch (which) {
            case 0:
                uri = Uri.parse("tel:" + parent.activity.phone1);
                intent = new Intent(Intent.ACTION_DIAL, uri);
                parent.activity.startActivity(intent);
                break;
            case 1:
                uri = Uri.parse("tel:" + parent.activity.phone2);
                intent = new Intent(Intent.ACTION_DIAL, uri);
                parent.activity.startActivity(intent);
                break;
            default:
                break;
        }
        // The dialog closes after any tap, including an index that matched no case.
        dialog.dismiss();
    }
}
