/*
 * Turns the booking extras into a unified-order XML body, posts it on WxPayRequestTask and reads
 * the reply's elements into a map. The extras must be read and orderNo set in onCreate before the
 * task starts, because genProductArgs builds the body from those fields. Every path ends in
 * genPayReq, which shows a toast and closes the screen.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.util.Xml;
import android.widget.Toast;

import com.teltalor.api.ApiRequests;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * WeChat payment of an activity booking, started by PayMethodHandler with the extras cost,
 * user_id, total_num, activity_id and mobile. It has no layout: WxPayRequestTask posts the order
 * to the unified-order address and hands the parsed reply to genPayReq. No WeChat client is
 * present to take the payment, so genPayReq reports the payment as not completed.
 */
public class WXPayActivity extends android.support.v4.app.FragmentActivity {

    private double cost;
    private int userId, totalNum, activityId;
    private String mobile;
    String orderNo;
    /** The unified-order reply, by element name. */
    Map<String, String> prepayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cost = getIntent().getDoubleExtra("cost", 0);
        mobile = getIntent().getStringExtra("mobile");
        userId = getIntent().getIntExtra("user_id", 0);
        totalNum = getIntent().getIntExtra("total_num", 0);
        activityId = getIntent().getIntExtra("activity_id", 0);
        // The out_trade_no is the current time in milliseconds; it is set before the task starts
        // because genProductArgs reads it.
        orderNo = String.valueOf(System.currentTimeMillis());
        new WxPayRequestTask(this).execute();
    }

    /**
     * The order as the unified-order XML; the fee is in fen and the attach field carries
     * userId_activityId_mobile_totalNum, as the Alipay order body does.
     */
    String genProductArgs() {
        StringBuilder xml = new StringBuilder("<xml>");
        xml.append("<appid>YOUR_APP_ID</appid>");
        xml.append("<mch_id>YOUR_MCH_ID</mch_id>");
        xml.append("<body>示例平台</body>");
        // With userId 12, activityId 34 and totalNum 2 this gives 12_34_, then the mobile, then
        // _2; a null mobile is written as the text null.
        xml.append("<attach>").append(userId + "_" + activityId + "_" + mobile + "_" + totalNum).append("</attach>");
        xml.append("<out_trade_no>").append(orderNo).append("</out_trade_no>");
        // Rounding rather than casting keeps a cost of 0.29, whose product is 28.999..., at 29
        // fen.
        xml.append("<total_fee>").append(Math.round(cost * 100)).append("</total_fee>");
        // The path is appended directly, so the address is joined correctly only when getServer
        // ends with a slash.
        xml.append("<notify_url>").append(ApiRequests.getServer())
                .append("srv_prd/wxpay_notify</notify_url>");
        xml.append("<trade_type>APP</trade_type>");
        return xml.append("</xml>").toString();
    }

    /**
     * Reads the text of each element of the reply; a reply that does not parse gives what was
     * read before the fault.
     */
    Map<String, String> parseXml(String content) {
        Map<String, String> result = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The root element is skipped so that only its children become entries.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    // nextText reads a text-only element and leaves the parser on its end tag; a
                    // repeated element name keeps its last text.
                    result.put(parser.getName(), parser.nextText());
                }
            }
        } catch (Exception e) {
            // A null reply also lands here, since StringReader throws on null, and the result is
            // then an empty map.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Would hand the prepay id to the WeChat client; with none present the payment is not taken.
     */
    void genPayReq() {
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
        finish();
    }
}
