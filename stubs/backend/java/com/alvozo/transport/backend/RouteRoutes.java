/*
 * Backend stand-in: the user's saved routes, city freight (aflcShipperLineApi) and LTL
 * (aflcShipperLineLDApi) kept apart, and the user's contacts (senders type 0, receivers type 1).
 * A route is answered as its stops, each an AddressBean carrying the route's name and shipperNo.
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.BackendServer.Reply;
import com.alvozo.transport.backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class RouteRoutes {

    /** The routes object registered last; tests read its stores through it. */
    public static RouteRoutes instance;

    private final BackendServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** "mobile" (city freight) or "mobile|LD" (LTL) -> routes: the AddRouteBean body with "shipperNo" */
    public final Map<String, List<Map<String, Object>>> routes = new ConcurrentHashMap<>();
    /** mobile -> contacts (ContactBean fields) */
    public final Map<String, List<Map<String, Object>>> contacts = new ConcurrentHashMap<>();

    RouteRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        instance = this;
        for (String api : new String[]{"aflcShipperLineApi", "aflcShipperLineLDApi"}) {
            String kind = api.endsWith("LDApi") ? "|LD" : "";
            String base = "aflc-uc/" + api + "/";
            server.on("GET", base + "findAflcShipperLine", CompanyRoutes.signedIn((request, mobile) -> list(mobile + kind)));
            server.on("POST", base + "addAflcShipperLine", CompanyRoutes.signedIn((request, mobile) -> save(request, mobile + kind, null)));
            server.on("POST", base + "updateAflcShipperLine/{shipperNo}",
                    CompanyRoutes.signedIn((request, mobile) -> save(request, mobile + kind, request.param("shipperNo"))));
            server.on("POST", base + "deleteAflcShipperLine/{shipperNo}", CompanyRoutes.signedIn((request, mobile) ->
                    routesOf(mobile + kind).removeIf(r -> request.param("shipperNo").equals(r.get("shipperNo")))
                            ? "删除成功" : Reply.fail(404, "路线不存在")));
        }
        String contactsApi = "aflc-uc/aflcShipperContactsApi/";
        server.on("POST", contactsApi + "getContactsList", CompanyRoutes.signedIn(this::listContacts));
        server.on("POST", contactsApi + "addContactsList", CompanyRoutes.signedIn((request, mobile) -> saveContact(request, mobile, false)));
        server.on("POST", contactsApi + "updateContactsList", CompanyRoutes.signedIn((request, mobile) -> saveContact(request, mobile, true)));
        server.on("POST", contactsApi + "deleteContactsList", CompanyRoutes.signedIn(this::deleteContacts));
    }

    // ---- routes ----

    private List<Map<String, Object>> routesOf(String key) {
        return routes.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
    }

    /** Each route as its stops in order. */
    private Object list(String key) {
        JsonArray out = new JsonArray();
        for (Map<String, Object> stored : routesOf(key)) {
            JsonObject route = BackendServer.GSON.toJsonTree(stored).getAsJsonObject();
            JsonArray stops = new JsonArray();
            for (JsonElement e : route.getAsJsonArray("aflcShipperLineDtos")) {
                JsonObject point = e.getAsJsonObject();
                String[] latLng = text(point, "originCoordinate").split(",");
                JsonObject stop = new JsonObject();
                stop.addProperty("latitude", Double.parseDouble(latLng[0]));
                stop.addProperty("longtitude", Double.parseDouble(latLng[1]));
                stop.addProperty("name", text(point, "originName"));
                stop.addProperty("address", text(point, "origin"));
                stop.addProperty("currentAdCode", text(point, "cityCode"));
                stop.addProperty("cityCode", text(point, "cityCode"));
                stop.addProperty("provinceCityArea", text(point, "provinceCityArea"));
                stop.addProperty("shipperSort", String.valueOf((int) CompanyRoutes.number(point, "shipperSort")));
                stop.addProperty("lineName", text(route, "shipperLineName"));
                stop.addProperty("shipperNo", text(route, "shipperNo"));
                stops.add(stop);
            }
            out.add(stops);
        }
        return out;
    }

    /** A named route of 2 to 10 located stops; at most 10 routes of a kind. */
    private Object save(Request request, String key, String shipperNo) {
        JsonObject route = request.json().getAsJsonObject();
        JsonArray stops = route.has("aflcShipperLineDtos") ? route.getAsJsonArray("aflcShipperLineDtos") : new JsonArray();
        if (text(route, "shipperLineName").isEmpty()) {
            return Reply.fail(400, "请输入线路名称");
        }
        if (stops.size() < 2 || stops.size() > 10) {
            return Reply.fail(400, "路线需要2到10个地址");
        }
        for (JsonElement e : stops) {
            if (!text(e.getAsJsonObject(), "originCoordinate").matches("-?[\\d.]+,-?[\\d.]+")) {
                return Reply.fail(400, "请输入完整的地址");
            }
        }
        List<Map<String, Object>> own = routesOf(key);
        synchronized (own) {
            if (shipperNo == null) {
                if (own.size() >= 10) {
                    return Reply.fail(400, "常用路线最多添加10条");
                }
                route.addProperty("shipperNo", "S" + nextId.getAndIncrement());
                own.add(CompanyRoutes.map(route));
                return "添加成功";
            }
            for (int i = 0; i < own.size(); i++) {
                if (shipperNo.equals(own.get(i).get("shipperNo"))) {
                    route.addProperty("shipperNo", shipperNo);
                    own.set(i, CompanyRoutes.map(route));
                    return "修改成功";
                }
            }
        }
        return Reply.fail(404, "路线不存在");
    }

    // ---- contacts ----

    private List<Map<String, Object>> contactsOf(String mobile) {
        return contacts.computeIfAbsent(mobile, k -> new CopyOnWriteArrayList<>());
    }

    /** The user's contacts of the type, a page of them. */
    private Object listContacts(Request request, String mobile) {
        int page = Math.max(1, Integer.parseInt(request.param("currentPage")));
        int size = Math.max(1, Integer.parseInt(request.param("pageSize")));
        List<Map<String, Object>> ofType = new ArrayList<>();
        for (Map<String, Object> contact : contactsOf(mobile)) {
            if (String.valueOf(contact.get("type")).equals(request.param("type"))) {
                ofType.add(contact);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contactList", ofType.subList(Math.min(ofType.size(), (page - 1) * size), Math.min(ofType.size(), page * size)));
        return data;
    }

    /** A contact needs an 11-digit phone; an update replaces the user's contact of the same id. */
    private Object saveContact(Request request, String mobile, boolean update) {
        JsonObject contact = request.json().getAsJsonObject();
        if (!text(contact, "contactsPhone").matches("\\d{11}")) {
            return Reply.fail(400, "请输入正确的联系人电话");
        }
        List<Map<String, Object>> own = contactsOf(mobile);
        synchronized (own) {
            if (!update) {
                contact.addProperty("id", "C" + nextId.getAndIncrement());
                own.add(CompanyRoutes.map(contact));
                return "添加成功";
            }
            for (int i = 0; i < own.size(); i++) {
                if (text(contact, "id").equals(own.get(i).get("id"))) {
                    own.set(i, CompanyRoutes.map(contact));
                    return "修改成功";
                }
            }
        }
        return Reply.fail(404, "联系人不存在");
    }

    private Object deleteContacts(Request request, String mobile) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : request.json().getAsJsonArray()) {
            ids.add(e.getAsString());
        }
        return contactsOf(mobile).removeIf(c -> ids.contains(c.get("id"))) ? "删除成功" : Reply.fail(404, "联系人不存在");
    }

    static String text(JsonObject o, String name) {
        return CompanyRoutes.text(o, name);
    }
}
