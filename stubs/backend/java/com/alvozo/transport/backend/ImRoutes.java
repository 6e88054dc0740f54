/*
 * Backend stand-in, IM side: plays the JMessage server through which the backend messages the
 * shipper. It queues what is sent to an IM user name (the user id the app logs in with); the
 * JMessage stand-in (stubs/java/cn/jpush/im/) of a logged-in app fetches it from
 * GET im/events/{userName} and hands it to the receivers the app registered.
 *     ImRoutes.instance.send(userId, "{\"msgType\":1,\"data\":\"<orderSerial>\"}")   // a text message
 *     ImRoutes.instance.loggedInElsewhere(userId)   // the app's IM login ends (user_logout)
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImRoutes {

    /** The routes object registered last; other routes files and tests reach the IM server through it. */
    public static ImRoutes instance;

    /** The setting that the JMessage stand-in reads to reach this IM server. */
    public static final String SERVER_URL_PROPERTY = "jmessage.server_url";

    private final BackendServer server;
    /** IM user name -> events not yet fetched, oldest first */
    private final Map<String, List<JsonObject>> queued = new HashMap<>();

    ImRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        instance = this;
        server.on("GET", "im/events/{userName}", this::events);
    }

    /** A text message from the platform's system account to the IM user. */
    public void send(String userName, String text) {
        JsonObject event = new JsonObject();
        event.addProperty("type", "message");
        event.addProperty("from", "system");
        event.addProperty("text", text);
        queue(userName, event);
    }

    /** The same IM user logged in on another device: this one's login ends. */
    public void loggedInElsewhere(String userName) {
        JsonObject event = new JsonObject();
        event.addProperty("type", "login_state");
        event.addProperty("reason", "user_logout");
        queue(userName, event);
    }

    private synchronized void queue(String userName, JsonObject event) {
        queued.computeIfAbsent(userName, u -> new ArrayList<>()).add(event);
    }

    private synchronized Object events(BackendServer.Request request) {
        List<JsonObject> events = queued.remove(request.param("userName"));
        return events == null ? new ArrayList<>() : events;
    }
}
