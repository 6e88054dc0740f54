// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: turns the stand-in's
// ACTION_RECEIVE_MESSAGE broadcasts into the operation-result callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "code";
    public static final String OPERATION_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only alias results are dispatched; this stub never calls the tag, check-tag or
        // mobile-number callbacks, which JPush calls for those operations.
        if (OPERATION_ALIAS.equals(intent.getStringExtra(EXTRA_OPERATION))) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(EXTRA_ALIAS),
                    intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
