/*
 * Validates the phone dialog's landline and mobile inputs, checking only text length: a landline
 * must have 8 characters and a mobile 11. A valid set is written both to venuePhoneEdit and to
 * stadium's phone number, counted in changeCount, and the dialog then closes. An invalid set shows
 * a toast and leaves the dialog open.
 */
package com.teltalor.activity.stadium;

import android.view.View;
import android.widget.Toast;

class StadiumEditSaveClickListener implements View.OnClickListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditSaveClickListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String telString = activity.telEdit.getText().toString();
        String mobileString = activity.mobileEdit.getText().toString();
        int telLength = telString.length();
        int mobileLength = mobileString.length();

        // The branches run in order. For example, tel "1234567" with an empty mobile fails the
        // 8-character landline rule at the third branch.
        if (telString.equals("")&&mobileString.equals("")) {
            Toast.makeText(activity, "请至少输入一种联系方式", Toast.LENGTH_SHORT).show();
        } else if (telString.equals("")&& !mobileString.equals("")&&mobileLength != 11) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (!telString.equals("")&&mobileString.equals("")&& telLength != 8) {
            Toast.makeText(activity, "请输入正确的固定电话号码", Toast.LENGTH_SHORT).show();
        } else if(!telString.equals("")&& !mobileString.equals("")&& telLength != 8){
            Toast.makeText(activity, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        }else if(!telString.equals("")&& !mobileString.equals("")&& mobileLength != 11){
            Toast.makeText(activity, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        } else if ((!telString.equals("")&& !mobileString.equals("")) && (mobileLength != 11 && telLength != 8)) {
            Toast.makeText(activity, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
        } else if (!telString.equals("")&& !mobileString.equals("") && (mobileLength == 11 && telLength == 8)) {
            String tel = activity.telEdit.getText().toString();
            String mobile = activity.mobileEdit.getText().toString();
            String area = activity.areaEdit.getText().toString();
            // The visible text uses a full-width separator, while the stored value on the next
            // line uses ASCII ';'.
            activity.venuePhoneEdit.setText(area + "-" + tel + "；" + mobile);
            activity.stadium.setPhoneNum(area + "-" + tel + ";" + mobile);
            activity.changeCount++;
            activity.telDialog.dismiss();
        } else if (!telString.equals("") && mobileString.equals("")&&(telLength == 8)) {
            // The area code is taken as typed, with no length or empty check. An empty area gives
            // "-12345678".
            String tel = activity.telEdit.getText().toString();
            String area = activity.areaEdit.getText().toString();
            activity.venuePhoneEdit.setText(area + "-" + tel);
            activity.stadium.setPhoneNum(area + "-" + tel);
            activity.changeCount++;
            activity.telDialog.dismiss();
        } else if (telString.equals("") && !mobileString.equals("")&&(mobileLength == 11)) {
            String mobile = activity.mobileEdit.getText().toString();
            activity.venuePhoneEdit.setText(mobile);
            activity.stadium.setPhoneNum(mobile);
            activity.changeCount++;
            activity.telDialog.dismiss();
        }
    }
}
