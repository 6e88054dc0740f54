// Stand-in for JMessage's cn.jpush.im.android.api.JMessageClient (IM service). A login or
// register always succeeds (code 0) through its callback, on the caller's thread. While a user is
// logged in, a background thread fetches what the IM server (the backend stand-in, at the setting
// jmessage.server_url) holds for the user, and hands each event to the public onEvent method of
// the registered receivers that takes it: a MessageEvent for a text message, a
// LoginStateChangeEvent when the user logged in elsewhere (which also ends this login).
package cn.jpush.im.android.api;

import android.content.Context;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        EVENT_RECEIVERS.remove(receiver);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        UserInfo me = new UserInfo(userName);
        synchronized (JMessageClient.class) {
            myInfo = me;
        }
        receive(me);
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

    /** Fetches the user's events from the IM server every 100 ms while this login lasts. */
    private static void receive(UserInfo me) {
        String server = System.getProperty("jmessage.server_url");
        if (server == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            while (getMyInfo() == me) {
                try {
                    URL url = new URL(server + "im/events/" + URLEncoder.encode(me.getUserName(), "UTF-8"));
                    try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement event : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("data")) {
                            deliver(me, event.getAsJsonObject());
                        }
                    }
                    Thread.sleep(100);
                } catch (Exception e) {
                    return;
                }
            }
        }, "jmessage");
        thread.setDaemon(true);
        thread.start();
    }

    private static void deliver(UserInfo me, JsonObject event) throws Exception {
        Object delivered;
        if ("message".equals(event.get("type").getAsString())) {
            delivered = new MessageEvent(new Message(new UserInfo(event.get("from").getAsString()),
                    new TextContent(event.get("text").getAsString())));
        } else {
            synchronized (JMessageClient.class) {
                if (myInfo == me) {
                    myInfo = null;
                }
            }
            delivered = new LoginStateChangeEvent(LoginStateChangeEvent.Reason.valueOf(event.get("reason").getAsString()));
        }
        Object[] receivers;
        synchronized (JMessageClient.class) {
            receivers = EVENT_RECEIVERS.toArray();
        }
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == delivered.getClass()) {
                    method.invoke(receiver, delivered);
                }
            }
        }
    }
}
