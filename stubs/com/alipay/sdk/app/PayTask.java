/*
 * Stand-in for Alipay's PayTask, the billing client. No payment is taken: pay() answers that the
 * payment was not completed (status 6001), whatever the order. Only a test's own call of
 * setTestAnswer can make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    // Status 6001: the payment was not completed
    private static final String UNPAID = "resultStatus={6001};memo={支付未完成};result={}";

    private static volatile String testAnswer;

    /**
     * The activity is ignored here, whereas Alipay's PayTask uses it to open its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer of later pay() calls; null restores the unpaid answer.
     */
    public static void setTestAnswer(String answer) {
        testAnswer = answer;
    }

    public String pay(String orderInfo) {
        String answer = testAnswer;
        return answer != null ? answer : UNPAID;
    }
}
