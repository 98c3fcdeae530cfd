/*
 * Sign-in stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android), which cannot
 * reach Alipay here: every authorization succeeds at once with a new auth_code, as a user who
 * signs in with an Alipay account would.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Answers resultStatus "9000" and a result holding result_code "200" and the auth_code. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", ""));
        return answer;
    }
}
