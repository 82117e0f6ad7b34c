// Stand-in for the Alipay SDK's PayTask, which is not served here. Billing stand-in: no payment
// is made, so every order answers unpaid with resultStatus "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
