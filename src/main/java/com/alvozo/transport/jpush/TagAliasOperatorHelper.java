/*
 * Turns the outcome of each JPush tag, tag-check, alias and mobile-number operation into one log
 * line under the tag JPush. The four public callbacks differ only in the operation word they pass
 * to log. One lazily created instance serves every caller.
 */
package com.alvozo.transport.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations from
 * MyJPushMessageReceiver and logs whether each one succeeded.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JPush";
    private static TagAliasOperatorHelper instance;

    /**
     * Synchronized so that two threads asking at once still share one instance; the first call
     * creates it.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tag", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage);
    }

    private void log(String operation, JPushMessage jPushMessage) {
        // An error code of 0 is success and is logged at info level. Any other code is logged at
        // error level, together with the sequence number that identifies the request.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, operation + " operation " + jPushMessage.getSequence() + " succeeded, alias = " + jPushMessage.getAlias());
        } else {
            Log.e(TAG, operation + " operation " + jPushMessage.getSequence() + " failed, error code = " + jPushMessage.getErrorCode());
        }
    }
}
