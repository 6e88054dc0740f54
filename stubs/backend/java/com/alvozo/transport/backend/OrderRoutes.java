/*
 * Backend stand-in: the one order store of the city-freight orders, and the order paths after
 * placement (list, detail, tracking, cancel, tip, complaint, claim, receipt, evaluation).
 *
 * How another routes file adds an order (e.g. OrderSubmitRoutes, after createOrder):
 *     OrderRoutes.Order order = OrderRoutes.instance.addOrder(request.user(), request.json().getAsJsonObject());
 *     return order.serial;                       // the new orderSerial
 * The order starts unpaid (AF00801). Other routes files may then use
 *     OrderRoutes.instance.find(serial)          // the Order or null
 *     OrderRoutes.instance.markPaid(order, payWay)   // paid (AF00802); the order goes to dispatching (AF00804)
 * The driver's side is not part of the app: driverMove (also POST test/driver/{orderSerial}/{status})
 * moves an order on as a driver would (taken AF0080601HZ, loaded AF0080604HZ, unloaded AF0080607HZ ...),
 * attaching the photos he uploaded (OSS object keys; the POST's body {"unLoadingUrls":[..],"receiptUrls":[..]}),
 * and the user is told by IM (ImRoutes); noDriverFound tells the user that no driver took it.
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class OrderRoutes {

    /** The routes object registered last; other routes files reach the order store through it. */
    public static OrderRoutes instance;

    /** One city-freight order as the server holds it. */
    public static final class Order {
        public final String serial;
        public final String mobile;
        /** the submitted order (OrderParamsBean) */
        public final JsonObject params;
        public final long tradeTime = System.currentTimeMillis();
        public long useCarTime;
        public int orderClass;
        /** status codes, several joined by "," once finished (e.g. "AF0080701,AF0080703") */
        public String status = "AF00801";
        public String payStatus = "AF00801";
        public String payWay;
        public double tip;
        /** the driver who took the order (a seed driver of wallet.json), and his name */
        JsonObject driver;
        public String driverName;
        public String cancelCode;
        public String cancelCause;
        public String cancelRemark;
        /** the bodies received, as JSON text */
        public final List<String> complaints = new ArrayList<>();
        public final List<String> claims = new ArrayList<>();
        /** object keys of the driver's photos: at unloading, and of the signed receipt */
        public final List<String> unloadingPhotos = new ArrayList<>();
        public final List<String> receiptPhotos = new ArrayList<>();
        public String evaluation;
        /** follow-up history: {createTime, operation} */
        public final JsonArray followUps = new JsonArray();

        Order(String serial, String mobile, JsonObject params) {
            this.serial = serial;
            this.mobile = mobile;
            this.params = params;
        }

        double number(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return 0;
            }
            return e.getAsDouble();
        }

        String text(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The order's price with the tip added: what is charged. */
        public double totalAmount() {
            return number("totalAmount") + tip;
        }

        /** What the coupons took off the submitted price and tip. */
        public double discount() {
            return Math.max(0, number("orderPrice") + number("extraPrice") - number("totalAmount"));
        }

        void follow(String operation) {
            JsonObject item = new JsonObject();
            item.addProperty("createTime", System.currentTimeMillis());
            item.addProperty("operation", operation);
            followUps.add(item);
        }
    }

    private final BackendServer server;
    private final AtomicInteger nextSerial = new AtomicInteger(1);
    /** orderSerial -> order, in the order they were placed */
    public final Map<String, Order> orders = new LinkedHashMap<>();

    OrderRoutes(BackendServer server) {
        this.server = server;
    }

    /** Stores a submitted order (OrderParamsBean as JSON text) of the given user and returns it. */
    public Order addOrder(String mobile, String params) {
        return addOrder(mobile, new JsonParser().parse(params).getAsJsonObject());
    }

    /** Stores a submitted order of the given user and returns it. */
    public synchronized Order addOrder(String mobile, JsonObject params) {
        String serial = String.format(Locale.ROOT, "HZ%d%04d", System.currentTimeMillis() / 1000, nextSerial.getAndIncrement());
        Order order = new Order(serial, mobile, params);
        String useCarTime = order.text("useCarTime");
        order.orderClass = useCarTime == null || useCarTime.isEmpty() ? 1 : 2;
        order.useCarTime = order.orderClass == 1 ? order.tradeTime : parseTime(useCarTime);
        order.follow("下单");
        orders.put(serial, order);
        return order;
    }

    public synchronized Order find(String serial) {
        return serial == null ? null : orders.get(serial);
    }

    /** Marks the order paid; an order that waited for payment goes to dispatching. */
    public synchronized void markPaid(Order order, String payWay) {
        order.payStatus = "AF00802";
        order.payWay = payWay;
        if ("AF00801".equals(order.status)) {
            order.status = "AF00804";
        }
        order.follow("支付");
    }

    /** Moves the order on as a driver would; taking it assigns a driver of the seed data (wallet.json). */
    public synchronized void driverMove(Order order, String status) {
        if (order.driver == null && status.startsWith("AF00806")) {
            JsonArray drivers = BackendServer.seed("wallet.json").getAsJsonObject().getAsJsonArray("drivers");
            order.driver = drivers.get(orders.size() % drivers.size()).getAsJsonObject();
            order.driverName = order.driver.get("driverName").getAsString();
        }
        order.status = status;
        order.follow(status);
        message(order, 1);
    }

    /** The dispatch found no driver for the order: the app is told by IM (type 8). */
    public void noDriverFound(Order order) {
        message(order, 8);
    }

    /** Tells the order's user by IM that the order changed: {msgType, data: orderSerial}. */
    private void message(Order order, int msgType) {
        AccountRoutes.Account account = AccountRoutes.instance.accounts.get(order.mobile);
        if (account != null && ImRoutes.instance != null) {
            ImRoutes.instance.send(account.userId, "{\"msgType\":" + msgType + ",\"data\":\"" + order.serial + "\"}");
        }
    }

    /** Moves the order on as a driver would, with the photos he uploaded (object keys). */
    public synchronized void driverMove(Order order, String status, List<String> unloading, List<String> receipts) {
        order.unloadingPhotos.addAll(unloading);
        order.receiptPhotos.addAll(receipts);
        driverMove(order, status);
    }

    /** The driver card: the seed driver with the orders and stars this store holds for him. */
    private JsonObject driverInfo(Order order) {
        JsonObject d = new JsonObject();
        String mobile = order.driver.get("mobile").getAsString();
        int done = 0;
        int rated = 0;
        double stars = 0;
        for (Order o : orders.values()) {
            if (o.driver != null && mobile.equals(o.driver.get("mobile").getAsString())) {
                done += o.status.startsWith("AF00807") ? 1 : 0;
                if (o.evaluation != null) {
                    rated++;
                    stars += new JsonParser().parse(o.evaluation).getAsJsonObject().get("starLevel").getAsDouble();
                }
            }
        }
        d.addProperty("driverName", order.driver.get("driverName").getAsString());
        d.addProperty("driverMobile", mobile);
        d.addProperty("driverId", mobile);
        d.addProperty("carNumber", order.driver.get("carNumber").getAsString());
        d.addProperty("carBrand", order.driver.get("carTypeName").getAsString());
        d.addProperty("carSpec", order.driver.get("carTypeName").getAsString());
        d.addProperty("driverHeadUrl", order.driver.get("personalImageFile").getAsString());
        d.addProperty("completeOrderNums", String.valueOf(done));
        d.addProperty("evaluateScore", rated == 0 ? "5.0" : String.format(Locale.ROOT, "%.1f", stars / rated));
        return d;
    }

    void register() {
        instance = this;
        server.on("POST", "aflc-order/aflcMyOrderApi/myOrderList", this::list);
        server.on("POST", "aflc-order/aflcMyOrderApi/myOrderDetail", request -> detail(own(request, request.param("orderSerial"))));
        server.on("POST", "aflc-order/aflcMyOrderApi/statusFollowing", request -> track(own(request, request.param("orderSerial"))));
        server.on("POST", "aflc-order/aflcOrderApi/cancelOrder", this::cancel);
        server.on("POST", "aflc-order/aflcOrderApi/addTip", this::addTip);
        server.on("POST", "aflc-order/aflcOrderApi/continueWaitNewDriver", this::waitForNewDriver);
        server.on("POST", "aflc-order/shipperService/confirmGoods", request -> step(request, "AF0080607HZ", "AF0080701", "确认收货"));
        server.on("POST", "aflc-order/shipperService/confirmRecoveryList", request -> confirmPart(request, "AF0080703", "AF0080704"));
        server.on("POST", "aflc-order/shipperService/confirmRecoveryAmount", request -> confirmPart(request, "AF0080705", "AF0080706"));
        server.on("POST", "aflc-order/shipperService/evaluateShipper", this::evaluate);
        server.on("POST", "aflc-order/aflcOrderComplain/addShipperComplain/{orderSerial}", this::complain);
        server.on("POST", "aflc-order/shipperService/reportClaim", this::claim);
        server.on("GET", "aflc-order/aflcOrderApi/getReCommitOrderParameter/{orderSerial}", this::recommit);
        // dictionary groups by code (cancel and complaint reasons, claim types, tags, countdowns)
        server.on("GET", "aflc-common/aflcCommonSysDistApi/getSysDictByCodesGet", request -> dictionary(request.param("codes")));
        server.on("GET", "aflc-common/aflcCommonSysDistApi/findAflcCommonSysDictByCodes/{codes}", request -> dictionary(request.param("codes")));
        // for tests and runs only: the driver's side
        server.on("POST", "test/driver/{orderSerial}/{status}", request -> {
            Order order = find(request.param("orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "no such order");
            }
            JsonObject body = request.json().getAsJsonObject();
            driverMove(order, request.param("status"), keys(body, "unLoadingUrls"), keys(body, "receiptUrls"));
            return order.status;
        });
    }

    // ---- handlers ----

    /** code -> its items, or its one item for a group marked single (a countdown, a phone number). */
    static JsonObject dictionary(String codes) {
        JsonObject out = new JsonObject();
        for (JsonElement e : CommonRoutes.dictionaryByCodes(codes == null ? "" : codes)) {
            JsonObject group = e.getAsJsonObject();
            JsonArray items = group.getAsJsonArray("list");
            boolean single = group.has("single") && group.get("single").getAsBoolean();
            out.add(group.get("code").getAsString(), single ? items.get(0) : items);
        }
        return out;
    }

    /** The signed-in user's order, or null. */
    private Order own(BackendServer.Request request, String serial) {
        Order order = find(serial);
        return order != null && order.mobile != null && order.mobile.equals(request.user()) ? order : null;
    }

    private Object list(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        String status = request.param("status");
        int page = Math.max(1, parseInt(request.param("currentPage"), 1));
        int size = Math.max(1, parseInt(request.param("pageSize"), 10));
        List<Order> mine = new ArrayList<>();
        synchronized (this) {
            for (Order order : orders.values()) {
                if (user.equals(order.mobile) && inTab(order.status, status)) {
                    mine.add(0, order);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(listItem(mine.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalPage", (mine.size() + size - 1) / size);
        return data;
    }

    /** Tabs: "" all, AF00806HZ in service (dispatching, taken ... unloaded), AF00807 done, AF00808 cancelled. */
    static boolean inTab(String status, String tab) {
        if (tab == null || tab.isEmpty()) {
            return true;
        }
        if (tab.equals("AF00806HZ")) {
            return status.equals("AF00804") || status.startsWith("AF00806");
        }
        return status.startsWith(tab);
    }

    private JsonObject listItem(Order order) {
        JsonObject item = new JsonObject();
        item.addProperty("orderSerial", order.serial);
        item.addProperty("status", order.status);
        item.addProperty("payStatus", order.payStatus);
        item.addProperty("totalAmount", order.totalAmount());
        item.addProperty("tradeTime", order.tradeTime);
        item.addProperty("useCarTime", order.useCarTime);
        item.addProperty("orderClass", order.orderClass);
        item.addProperty("isVipCar", "0");
        item.addProperty("carType", order.text("usedCarName"));
        if (order.driver != null) {
            JsonObject driver = driverInfo(order);
            item.addProperty("driverName", driver.get("driverName").getAsString());
            item.addProperty("mobile", driver.get("driverMobile").getAsString());
            item.addProperty("headPictureUrl", driver.get("driverHeadUrl").getAsString());
            item.addProperty("isEnshrine", isFavorite(order.mobile, driver.get("driverMobile").getAsString()));
        }
        item.add("addresses", addresses(order, false));
        return item;
    }

    /** The order's stops as OrderAddressBean (or, with line, OrderAddressLineBean) objects. */
    private JsonArray addresses(Order order, boolean line) {
        JsonArray out = new JsonArray();
        JsonArray stops = order.params.has("shipperLineDtoList") && order.params.get("shipperLineDtoList").isJsonArray()
                ? order.params.getAsJsonArray("shipperLineDtoList") : new JsonArray();
        int index = 0;
        for (JsonElement e : stops) {
            JsonObject stop = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            double[] at = coordinate(stop);
            a.addProperty("viaAddressName", string(stop, "originName"));
            a.addProperty("viaAddress", string(stop, "origin"));
            a.addProperty("latitude", at[0]);
            a.addProperty("longitude", at[1]);
            a.addProperty("viaOrder", index++);
            a.addProperty(line ? "isPhone" : "contacts", string(stop, "consigneeMobile"));
            if (line) {
                a.addProperty("orderSerial", order.serial);
            }
            out.add(a);
        }
        return out;
    }

    private static double[] coordinate(JsonObject stop) {
        double lat = stop.has("latitude") ? stop.get("latitude").getAsDouble() : 0;
        double lng = stop.has("longtitude") ? stop.get("longtitude").getAsDouble() : 0;
        String c = string(stop, "originCoordinate");
        if ((lat == 0 || lng == 0) && c != null && c.contains(",")) {
            String[] parts = c.split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        }
        return new double[]{lat, lng};
    }

    private JsonObject common(Order order) {
        JsonObject d = new JsonObject();
        d.addProperty("orderSerial", order.serial);
        d.addProperty("orderStatus", order.status);
        d.addProperty("payStatus", order.payStatus);
        d.addProperty("payWay", order.payWay);
        d.addProperty("isFirst", order.text("isFirst") == null ? "0" : order.text("isFirst"));
        d.addProperty("carType", order.text("usedCarName"));
        // the amount to pay, after the coupons
        d.addProperty("orderPrice", order.totalAmount());
        d.addProperty("preferentialPrice", String.valueOf(order.discount()));
        d.addProperty("reward", "0");
        if (order.driver != null) {
            for (Map.Entry<String, JsonElement> e : driverInfo(order).entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
        }
        return d;
    }

    private Object detail(Order order) {
        if (order == null) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        JsonObject d = common(order);
        d.addProperty("goodsName", order.text("goodsName"));
        d.addProperty("goodsWeight", order.text("goodsWeight"));
        d.addProperty("goodsVolume", order.text("goodsVolume"));
        d.addProperty("usedCarTypeName", order.text("usedCarName"));
        d.addProperty("carTypeName", order.text("usedCarName"));
        d.addProperty("sendWord", order.text("remark"));
        d.addProperty("useCarTime", order.useCarTime);
        d.addProperty("factPay", order.totalAmount());
        d.addProperty("startPrice", (int) order.number("startingPrice"));
        d.addProperty("startMileage", String.valueOf(order.number("startingPriceKm")));
        double out = Math.max(0, order.number("distance") - order.number("startingPriceKm"));
        d.addProperty("outMileage", String.valueOf(out));
        d.addProperty("outMileagePrice", order.number("overPrice") * Math.ceil(out));
        d.addProperty("totalMileage", order.number("distance"));
        d.addProperty("tip", String.valueOf(order.tip + order.number("extraPrice")));
        d.addProperty("unloadingFee", "0");
        d.addProperty("driverChangeFee", "0");
        d.addProperty("autoComplateTime", order.tradeTime + 24L * 3600 * 1000);
        d.add("addresses", addresses(order, false));
        d.add("aflcOrderFollowingFiles", order.followUps);
        d.add("aflcOrderCarTrails", new JsonArray());
        d.add("unLoadingUrls", urls(order.unloadingPhotos));
        d.add("receiptUrls", urls(order.receiptPhotos));
        return d;
    }

    private Object track(Order order) {
        if (order == null) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        JsonObject d = common(order);
        d.addProperty("orderPrice", String.valueOf(order.totalAmount()));
        d.addProperty("belongCityName", order.text("belongCity"));
        d.addProperty("usedCarType", order.text("usedCarType"));
        d.addProperty("isVipCar", "0");
        d.addProperty("useTime", order.useCarTime);
        d.addProperty("nowTime", System.currentTimeMillis());
        d.addProperty("isCompletedLoading", loaded(order.status));
        d.addProperty("isGrab", false);
        d.addProperty("isContact", order.driver != null);
        d.addProperty("pushDriverNums", order.driver == null ? 0 : 1);
        d.addProperty("isHighSeasNoDrivers", false);
        JsonArray stops = addresses(order, true);
        d.add("aflcShipperAddressDtos", stops);
        if (stops.size() > 0) {
            // the driver is at the start until loaded, then at the last stop
            JsonObject at = stops.get(loaded(order.status) ? stops.size() - 1 : 0).getAsJsonObject();
            d.add("latitude", at.get("latitude"));
            d.add("longitude", at.get("longitude"));
        }
        return d;
    }

    private Object cancel(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "订单不存在");
            }
            if (order.status.startsWith("AF00807") || order.status.equals("AF00808") || loaded(order.status)) {
                return BackendServer.Reply.fail(500, "订单已装货，不能取消");
            }
            order.status = "AF00808";
            order.cancelCode = string(body, "cancelCode");
            order.cancelCause = string(body, "cancelCause");
            order.cancelRemark = string(body, "cancelRemark");
            order.follow("取消订单");
            return new JsonObject();
        }
    }

    private Object addTip(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "订单不存在");
            }
            if (!order.status.equals("AF00804") && !order.status.equals("AF00801")) {
                return BackendServer.Reply.fail(500, "司机已接单，不能加小费");
            }
            order.tip += Double.parseDouble(string(body, "tip"));
            order.follow("加小费");
            return "";
        }
    }

    /** Moves the order from the given status to the next one (keep waiting, confirm receipt). */
    private Object step(BackendServer.Request request, String from, String to, String operation) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "订单不存在");
            }
            if (!order.status.equals(from)) {
                return BackendServer.Reply.fail(500, "订单状态已变化");
            }
            order.status = to;
            order.follow(operation);
            return new JsonObject();
        }
    }

    /**
     * After the driver gave the order up (AF0080608HZ) the user keeps waiting: dispatching again, no
     * driver, changed at once. The app reads the answer's data as a string.
     */
    private synchronized Object waitForNewDriver(BackendServer.Request request) {
        Object reply = step(request, "AF0080608HZ", "AF00804", "继续等待");
        if (!(reply instanceof BackendServer.Reply)) {
            Order order = find(string(request.json().getAsJsonObject(), "orderSerial"));
            order.driver = null;
            order.driverName = null;
            reply = "";
        }
        return reply;
    }

    /** Confirms the returned receipt or the collected money: one code of a finished order changes. */
    private Object confirmPart(BackendServer.Request request, String from, String to) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null || !order.status.contains(from)) {
                return BackendServer.Reply.fail(500, "订单状态已变化");
            }
            order.status = order.status.replace(from, to);
            return new JsonObject();
        }
    }

    private Object evaluate(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null || !order.status.contains("AF0080701")) {
                return BackendServer.Reply.fail(500, "订单不能评价");
            }
            order.evaluation = body.toString();
            order.status = order.status.replace("AF0080701", "AF0080702");
            order.follow("评价司机");
            return "";
        }
    }

    private Object complain(BackendServer.Request request) {
        synchronized (this) {
            Order order = own(request, request.param("orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "订单不存在");
            }
            order.complaints.add(request.body);
            return "";
        }
    }

    private Object claim(BackendServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        synchronized (this) {
            Order order = own(request, string(body, "orderSerial"));
            if (order == null) {
                return BackendServer.Reply.fail(404, "订单不存在");
            }
            order.claims.add(body.toString());
            return "";
        }
    }

    private Object recommit(BackendServer.Request request) {
        Order order = own(request, request.param("orderSerial"));
        if (order == null) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        JsonObject copy = order.params.deepCopy();
        copy.remove("useCarTime");
        // the re-order parameters carry the price item as JSON text
        if (copy.has("aflcPriceDto") && copy.get("aflcPriceDto").isJsonObject()) {
            copy.addProperty("aflcPriceDto", copy.get("aflcPriceDto").toString());
        }
        return copy;
    }

    // ---- helpers ----

    /** Whether the user keeps the driver among the favourites that WalletRoutes holds. */
    private static boolean isFavorite(String user, String driverMobile) {
        if (WalletRoutes.instance == null) {
            return false;
        }
        for (JsonObject d : WalletRoutes.instance.favorites.getOrDefault(user, new ArrayList<>())) {
            if (driverMobile.equals(d.get("mobile").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Loaded, on the way, arrived or unloaded. */
    static boolean loaded(String status) {
        return status.matches("AF008060[4-7]HZ");
    }

    /** The strings of the array under name; none without one. */
    private static List<String> keys(JsonObject o, String name) {
        List<String> out = new ArrayList<>();
        if (o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The uploaded objects' urls. */
    private static JsonArray urls(List<String> keys) {
        JsonArray out = new JsonArray();
        for (String key : keys) {
            out.add(ProfileRoutes.url(key));
        }
        return out;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
