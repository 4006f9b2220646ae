/*
 * On a successful update upload, marks imageUploaded, sets RESULT_OK, posts the first returned
 * activity as an IndexedItem with index 0 on the default EventBus, and sends what 2 to the update
 * handler.
 */
package com.teltalor.activity.activity;

import android.app.Activity;
import android.os.Message;

import com.android.volley.Response;
import com.teltalor.event.IndexedItem;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

// 数据上传成功
class UpdateSuccessCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityUpdateActivity activity;

    UpdateSuccessCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        Message msg = new Message();
        msg.what = 2;
        activity.imageUploaded = true;
        activity.setResult(Activity.RESULT_OK);
        // An empty response throws here, before the handler message is sent.
        de.greenrobot.event.EventBus.getDefault().post(new IndexedItem(response.get(0), 0));
        activity.handler.sendMessage(msg);
    }
}
