// Stand-in for JMessage's cn.jpush.im.android.api.JMessageClient (IM service). No IM server: a
// login or register always succeeds (code 0) through its callback, on the caller's thread;
// event receivers are kept (nothing here raises events).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class JMessageClient {

    private static final List<Object> EVENT_RECEIVERS = new ArrayList<>();
    private static boolean debugMode;
    private static UserInfo myInfo;
    private static int noDisturbGlobal;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, boolean msgRoaming) {
        JMRTCInternalUse.setApplicationContext(context.getApplicationContext());
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!EVENT_RECEIVERS.contains(receiver)) {
            EVENT_RECEIVERS.add(receiver);
        }
    }

    public static void login(String userName, String password, BasicCallback callback) {
        synchronized (JMessageClient.class) {
            myInfo = new UserInfo(userName);
        }
        callback.gotResult(0, "Success");
    }

    public static void register(String userName, String password, BasicCallback callback) {
        callback.gotResult(0, "Success");
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    public static void setNoDisturbGlobal(int noDisturb, BasicCallback callback) {
        synchronized (JMessageClient.class) {
            noDisturbGlobal = noDisturb;
        }
        callback.gotResult(0, "Success");
    }
}
