/*
 * Backend stand-in: less-than-truckload (LTL) shipping. The logistics companies and the lines they
 * run are seed data (seed/ltl.json); the server finds the lines serving a route, computes the
 * freight on a line from weight, volume and the line's length, and keeps the shipper's common
 * goods and the goods publications (orderDataType 1) and LTL orders (orderDataType 2) it is sent.
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LtlRoutes {

    /** The routes object registered last; tests read its stores through it. */
    public static LtlRoutes instance;

    /** publication states (tabs of the goods management) and LTL order states (order list) */
    static final String PUBLISHING = "AF0491401", PUBLICATION_CANCELLED = "AF0491403";
    static final String IN_SERVICE = "AF05102", ORDER_CANCELLED = "AF05104";

    private final BackendServer server;
    private final JsonObject seed = BackendServer.seed("ltl.json").getAsJsonObject();
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** id -> common goods (CommonGoodsItemBean fields and the owner's "mobile") */
    public final Map<String, JsonObject> commonGoods = new LinkedHashMap<>();
    /** orderSerial -> the createOrder body with "orderSerial", "mobile", "createTime", "parentOrderStatus" */
    public final Map<String, JsonObject> goodsOrders = new LinkedHashMap<>();

    LtlRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        instance = this;
        server.on("POST", "aflc-uc/aflcTransportRangeLDApi/createOrderFindLDAflcTransportRange", this::linesForRoute);
        server.on("GET", "aflc-order/order/aflcFCLOrderApi/getTransportRangeCost", this::cost);
        server.on("POST", "aflc-uc/aflcShipperGoodsLDApi/listAflcShipperGoods", this::listGoods);
        server.on("POST", "aflc-uc/aflcShipperGoodsLDApi/addAflcShipperGoods", request -> saveGoods(request, false));
        server.on("POST", "aflc-uc/aflcShipperGoodsLDApi/updateAflcShipperGoods", request -> saveGoods(request, true));
        server.on("DELETE", "aflc-uc/aflcShipperGoodsLDApi/deleteAflcShipperGoods/{id}", this::deleteGoods);
        server.on("POST", "aflc-order/order/aflcFCLOrderApi/createOrder", this::createOrder);
        server.on("POST", "aflc-order/order/aflcFCLOrderApi/findFCLOrderInfoList", this::orderList);
        server.on("GET", "aflc-order/order/aflcFCLOrderApi/getAflcFCLOrderByOrderSerial/{orderSerial}", this::orderDetail);
        server.on("PUT", "aflc-order/order/aflcFCLOrderApi/cancelOrder", this::cancel);
    }

    // ---- lines and freight ----

    /** The lines from the route's start city to its end city, nearest company branch first. */
    private Object linesForRoute(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject vo = body.has("vo") ? body.getAsJsonObject("vo") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if (text(line, "startCity").equals(text(vo, "startCity")) && text(line, "endCity").equals(text(vo, "endCity"))) {
                JsonObject company = company(text(line, "companyId"));
                JsonObject item = new JsonObject();
                item.addProperty("rangeId", text(line, "rangeId"));
                for (String key : new String[]{"companyId", "companyFile", "companyName", "score", "mobile", "pointId", "pointName"}) {
                    item.addProperty(key, text(company, key));
                }
                for (String key : new String[]{"transportAging", "lminPrice", "lmaxPrice", "wminPrice", "wmaxPrice"}) {
                    item.addProperty(key, text(line, key));
                }
                long metres = Math.round(distance(number(vo, "latitude"), number(vo, "longitude"),
                        number(company, "latitude"), number(company, "longitude")));
                item.addProperty("distance", String.valueOf(metres));
                found.add(item);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(text(a, "distance")), Long.parseLong(text(b, "distance"))));
        JsonObject data = new JsonObject();
        data.add("list", page(found, body));
        return data;
    }

    /** Freight in yuan: the dearer of weight and volume, at unit prices that rise with the line's length. */
    private Object cost(BackendServer.Request request) {
        JsonObject line = line(request.param("transportRangeId"));
        if (line == null) {
            return BackendServer.Reply.fail(404, "线路不存在");
        }
        double weight = parse(request.param("weight"));
        double volume = parse(request.param("volume"));
        if (weight < 50 || volume < 0.1) {
            return BackendServer.Reply.fail(400, "重量需50kg以上，体积需0.1方以上");
        }
        return String.format(Locale.ROOT, "%.2f", freight(line, weight, volume));
    }

    static double freight(JsonObject line, double weight, double volume) {
        // 0 km pays the lowest unit prices, 2000 km and more the highest
        double share = Math.min(1, number(line, "km") / 2000);
        double perKg = number(line, "wminPrice") + (number(line, "wmaxPrice") - number(line, "wminPrice")) * share;
        double perCubicMetre = number(line, "lminPrice") + (number(line, "lmaxPrice") - number(line, "lminPrice")) * share;
        return Math.max(weight * perKg, volume * perCubicMetre);
    }

    /** Straight-line distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonObject line(String rangeId) {
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            if (text(e.getAsJsonObject(), "rangeId").equals(rangeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject company(String companyId) {
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            if (text(e.getAsJsonObject(), "companyId").equals(companyId)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    // ---- common goods ----

    private synchronized Object listGoods(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject goods : commonGoods.values()) {
            if (user.equals(text(goods, "mobile"))) {
                own.add(goods);
            }
        }
        return pageResponse(own, request.json().getAsJsonObject());
    }

    private synchronized Object saveGoods(BackendServer.Request request, boolean update) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject goods = request.json().getAsJsonObject();
        if (text(goods, "goodsName").isEmpty() || parse(text(goods, "goodsWeight")) <= 0) {
            return BackendServer.Reply.fail(400, "请输入货物名称和重量");
        }
        String id = update ? text(goods, "id") : "G" + nextId.getAndIncrement();
        JsonObject old = commonGoods.get(id);
        if (update && (old == null || !user.equals(text(old, "mobile")))) {
            return BackendServer.Reply.fail(404, "货物不存在");
        }
        goods.addProperty("id", id);
        goods.addProperty("mobile", user);
        commonGoods.put(id, goods);
        return id;
    }

    private synchronized Object deleteGoods(BackendServer.Request request) {
        JsonObject goods = commonGoods.get(request.param("id"));
        if (goods == null || !text(goods, "mobile").equals(request.user())) {
            return BackendServer.Reply.fail(404, "货物不存在");
        }
        commonGoods.remove(request.param("id"));
        return "删除成功";
    }

    // ---- goods publications and LTL orders ----

    private synchronized Object createOrder(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject order = request.json().getAsJsonObject();
        String type = text(order, "orderDataType");
        JsonArray addresses = order.has("aflcOrderAddressWebDtoList") ? order.getAsJsonArray("aflcOrderAddressWebDtoList") : new JsonArray();
        JsonArray goods = order.has("aflcFCLOrderGoodsDtoList") ? order.getAsJsonArray("aflcFCLOrderGoodsDtoList") : new JsonArray();
        if (!type.equals("1") && !type.equals("2")) {
            return BackendServer.Reply.fail(400, "订单类型错误");
        }
        if (addresses.size() != 2 || goods.size() == 0) {
            return BackendServer.Reply.fail(400, "请输入完整的线路和货物信息");
        }
        if (type.equals("2")) {
            JsonObject line = line(text(order, "wlId"));
            if (line == null) {
                return BackendServer.Reply.fail(400, "请选择物流公司");
            }
            JsonObject first = goods.get(0).getAsJsonObject();
            double amount = freight(line, parse(text(first, "goodsWeight")), parse(text(first, "goodsVolume")));
            order.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", amount));
            JsonObject company = company(text(line, "companyId"));
            order.addProperty("companyFile", text(company, "companyFile"));
            order.addProperty("companyScore", text(company, "score"));
        }
        String serial = String.format(Locale.ROOT, "WL%d%04d", System.currentTimeMillis() / 1000, nextId.getAndIncrement());
        order.addProperty("orderSerial", serial);
        order.addProperty("mobile", user);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("parentOrderStatus", type.equals("1") ? PUBLISHING : IN_SERVICE);
        goodsOrders.put(serial, order);
        return serial;
    }

    private synchronized Object orderList(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        JsonObject vo = body.has("vo") ? body.getAsJsonObject("vo") : new JsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : goodsOrders.values()) {
            String status = text(vo, "parentOrderStatus");
            if (user.equals(text(order, "mobile")) && text(order, "orderDataType").equals(text(vo, "orderDataType"))
                    && (status.isEmpty() || status.equals(text(order, "parentOrderStatus")))) {
                JsonObject goods = order.getAsJsonArray("aflcFCLOrderGoodsDtoList").get(0).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("orderSerial", text(order, "orderSerial"));
                item.addProperty("goodsName", text(goods, "goodsName"));
                item.addProperty("goodsVolume", text(goods, "goodsVolume"));
                item.addProperty("goodsWeight", text(goods, "goodsWeight"));
                item.addProperty("totalAmount", parse(text(order, "totalAmount")));
                item.addProperty("useTime", order.get("createTime").getAsLong());
                item.addProperty("interestedCount", "0");
                item.add("orderAddressList", order.get("aflcOrderAddressWebDtoList"));
                item.addProperty("companyName", text(order, "wlName"));
                item.addProperty("companyFile", text(order, "companyFile"));
                item.addProperty("companyScore", text(order, "companyScore"));
                items.add(item);
            }
        }
        Collections.reverse(items);
        return pageResponse(items, body);
    }

    private synchronized Object orderDetail(BackendServer.Request request) {
        JsonObject order = goodsOrders.get(request.param("orderSerial"));
        if (order == null || !text(order, "mobile").equals(request.user())) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        JsonObject detail = order.deepCopy();
        detail.addProperty("interestedCount", "0");
        detail.addProperty("orderStatus", text(order, "parentOrderStatus"));
        detail.addProperty("orderExtraCodesName", dictionaryName("AF0490801", text(order, "orderExtraCodes")));
        detail.addProperty("loadingTimeFragmentName", dictionaryName("AF0490701", text(order, "loadingTimeFragment")));
        return detail;
    }

    private synchronized Object cancel(BackendServer.Request request) {
        JsonObject order = goodsOrders.get(text(request.json().getAsJsonObject(), "orderSerial"));
        if (order == null || !text(order, "mobile").equals(request.user())) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        String status = text(order, "parentOrderStatus");
        if (!status.equals(PUBLISHING) && !status.equals(IN_SERVICE)) {
            return BackendServer.Reply.fail(400, "订单不可取消");
        }
        order.addProperty("parentOrderStatus", status.equals(PUBLISHING) ? PUBLICATION_CANCELLED : ORDER_CANCELLED);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 200);
        envelope.put("text", "取消成功");
        return BackendServer.Reply.raw(envelope);
    }

    /** The name of an entry of a dictionary group, or "" when there is none. */
    private static String dictionaryName(String group, String code) {
        for (JsonElement g : BackendServer.seed("dictionary.json").getAsJsonArray()) {
            if (text(g.getAsJsonObject(), "code").equals(group)) {
                for (JsonElement entry : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (!code.isEmpty() && text(entry.getAsJsonObject(), "code").equals(code)) {
                        return text(entry.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    // ---- helpers ----

    /** {list: the requested page, totalPage} */
    private static JsonObject pageResponse(List<JsonObject> all, JsonObject body) {
        int size = Math.max(1, (int) number(body, "pageSize"));
        JsonObject data = new JsonObject();
        data.add("list", page(all, body));
        data.addProperty("totalPage", (all.size() + size - 1) / size);
        return data;
    }

    private static JsonArray page(List<JsonObject> all, JsonObject body) {
        int size = Math.max(1, (int) number(body, "pageSize"));
        int from = Math.max(0, ((int) number(body, "currentPage") - 1) * size);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(JsonObject o, String name) {
        return parse(text(o, name));
    }

    static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
