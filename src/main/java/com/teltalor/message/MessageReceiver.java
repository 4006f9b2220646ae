/*
 * Broadcast receiver for push events that switches on the bundle's integer action. Action 10001
 * carries a byte payload, which is decoded with the platform default charset and passed to
 * MessageHandler. Action 10002 carries a client id, which is sent to the server in an update-user
 * request.
 */
package com.teltalor.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

import java.util.HashMap;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
        case 10001:
            // 获取透传（payload）数据
            byte[] payload = bundle.getByteArray("payload");
            if (payload != null) {
                String data = new String(payload);
                MessageHandler.getInstance().handleIncoming(data);
            }
            break;
        case 10002:
            // 获取ClientID(CID)
            String cid = bundle.getString("clientid");
            // Only client_id is sent, and both callbacks ignore the outcome.
            Map<String, String> params = new HashMap<String, String>();
            params.put("client_id", cid);
            DzApplication.addRequest(ApiRequests.updateUser(params, new ReceiverListCallback(this),
                    new ReceiverErrorCallback(this)));
            break;
        default:
            break;
        }
    }
}
