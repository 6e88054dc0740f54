/*
 * Backend stand-in: placing and paying a city-freight order. createOrder stores the order in the
 * order store of OrderRoutes (refused while the user still has an order waiting for payment);
 * extra services per service code are seed data (seed/order_submit.json); the wallet pay takes
 * the order's price from the balance of WalletRoutes; appPay answers the pay request that the
 * WeChat or Alipay app would be handed (their servers report a payment to WalletRoutes); cash on
 * delivery sends the order to dispatching unpaid; the messages to drivers are the user's own
 * earlier order remarks.
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class OrderSubmitRoutes {
    /** at most this many earlier messages are offered */
    private static final int MESSAGE_HISTORY = 10;

    private final BackendServer server;
    private final JsonObject seed = BackendServer.seed("order_submit.json").getAsJsonObject();

    OrderSubmitRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "aflc-order/aflcOrderApi/createOrder", this::createOrder);
        server.on("GET", "aflc-sm/aflcExtraPriceApi/findExtraPrice/{serviceCode}", this::extraPrices);
        server.on("GET", "aflc-uc/aflcShipperSendwordApi/findAflcShipperLineTop", this::messageHistory);
        server.on("POST", "aflc-uc/aflcMywalletApi/mywalletPay/{rechargeSerial}", this::walletPay);
        server.on("POST", "aflc-pay/api/pay/shipper/common/v1/appPay/{orderSerial}", this::appPay);
        server.on("POST", "aflc-order/aflcOrderApi/cashOnDelivery", this::cashOnDelivery);
        server.on("GET", "aflc-order/aflcOrderApi/getNowOrderPrice/{orderSerial}", this::nowPrice);
    }

    private Object createOrder(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject params = request.json().getAsJsonObject();
        synchronized
 (OrderRoutes.instance) {
            for (OrderRoutes.Order order : OrderRoutes.instance.orders.values()) {
                if (user.equals(order.mobile) && "AF00801".equals(order.status)) {
                    return BackendServer.Reply.fail(10013, "您有未支付的订单，请先支付");
                }
            }
            return OrderRoutes.instance.addOrder(user, params).serial;
        }
    }

    private Object extraPrices(BackendServer.Request request) {
        JsonElement list = seed.getAsJsonObject("extraPrices").get(request.param("serviceCode"));
        return list == null ? new JsonArray() : list;
    }

    /** The remarks of the user's orders, newest first, each once. */
    private Object messageHistory(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        List<String> messages = new ArrayList<>();
        synchronized (OrderRoutes.instance) {
            for (OrderRoutes.Order order : OrderRoutes.instance.orders.values()) {
                String remark = order.text("remark");
                if (user.equals(order.mobile) && remark != null && !remark.isEmpty()) {
                    messages.remove(remark);
                    messages.add(0, remark);
                }
            }
        }
        return messages.subList(0, Math.min(MESSAGE_HISTORY, messages.size()));
    }

    /** The signed-in user's order waiting for payment, or a failure reply. */
    private Object unpaidOrder(BackendServer.Request request, String serial) {
        OrderRoutes.Order order = OrderRoutes.instance.find(serial);
        if (order == null || !order.mobile.equals(request.user())) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        if (!"AF00801".equals(order.payStatus) || order.status.equals("AF00808")) {
            return BackendServer.Reply.fail(400, "订单无需支付");
        }
        return order;
    }

    private Object walletPay(BackendServer.Request request) {
        Object found = unpaidOrder(request, request.param("rechargeSerial"));
        if (!(found instanceof OrderRoutes.Order)) {
            return found;
        }
        OrderRoutes.Order order = (OrderRoutes.Order) found;
        BigDecimal price = BigDecimal.valueOf(order.totalAmount()).setScale(2, RoundingMode.HALF_UP);
        if (!WalletRoutes.instance.trade(order.mobile, "AF01408", price, order.serial)) {
            return BackendServer.Reply.fail(400, "余额不足，请充值");
        }
        OrderRoutes.instance.markPaid(order, "AF0041801");
        return order.serial;
    }

    /** The pay request for WeChat ("wx", a signed prepay order) or Alipay (a signed order string). */
    private Object appPay(BackendServer.Request request) throws Exception {
        Object found = unpaidOrder(request, request.param("orderSerial"));
        if (!(found instanceof OrderRoutes.Order)) {
            return found;
        }
        OrderRoutes.Order order = (OrderRoutes.Order) found;
        String amount = BigDecimal.valueOf(order.totalAmount()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> fields = new TreeMap<>();
        JsonObject body = request.json().getAsJsonObject();
        if (body.has("payChannel") && "wx".equals(body.get("payChannel").getAsString())) {
            fields.put("appid", seed.get("weChatAppId").getAsString());
            fields.put("partnerid", seed.get("weChatPartnerId").getAsString());
            // This stub makes the prepay id itself from the order serial and the time, unlike
            // WeChat Pay, where the prepay id is returned by WeChat's unified order call.
            fields.put("prepayid", "wx" + order.serial + timestamp);
            WalletRoutes.instance.prepays.put(fields.get("prepayid"), order.serial);
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            fields.put("timestamp", timestamp);
            JsonObject prepay = new JsonObject();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                prepay.addProperty("package".equals(e.getKey()) ? "packagename" : e.getKey(), e.getValue());
            }
            prepay.addProperty("sign", sign(fields));
            return prepay;
        }
        fields.put("app_id", seed.get("alipayAppId").getAsString());
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", WalletRoutes.instance.alipayNotifyUrl());
        fields.put("timestamp", timestamp);
        fields.put("biz_content", String.format(Locale.ROOT,
                "{\"out_trade_no\":\"%s\",\"total_amount\":\"%s\",\"subject\":\"运费\"}", order.serial, amount));
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            info.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return info.append("sign=").append(sign(fields)).toString();
    }

    /** MD5 over the fields in key order, as the pay request's signature. */
    private static String sign(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Pay on shipment (type 1) or on delivery (type 0): the order goes to dispatching, still unpaid. */
    private Object cashOnDelivery(BackendServer.Request request) {
        Object found = unpaidOrder(request, request.param("orderSerial"));
        if (!(found instanceof OrderRoutes.Order)) {
            return found;
        }
        OrderRoutes.Order order = (OrderRoutes.Order) found;
        String type = request.param("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            return BackendServer.Reply.fail(400, "付款方式错误");
        }
        synchronized (OrderRoutes.instance) {
            order.payWay = "AF0041804";
            if ("AF00801".equals(order.status)) {
                order.status = "AF00804";
            }
            order.follow("1".equals(type) ? "发货时付" : "收货时付");
        }
        return new JsonObject();
    }

    /** The order's price now: the submitted lines plus the tips added since. */
    private Object nowPrice(BackendServer.Request request) {
        OrderRoutes.Order order = OrderRoutes.instance.find(request.param("orderSerial"));
        if (order == null || !order.mobile.equals(request.user())) {
            return BackendServer.Reply.fail(404, "订单不存在");
        }
        JsonObject price = new JsonObject();
        price.addProperty("orderSerial", order.serial);
        price.addProperty("orderPrice", String.valueOf(order.totalAmount()));
        price.addProperty("startPrice", String.valueOf(order.number("startingPrice")));
        price.addProperty("startMileage", String.valueOf(order.number("startingPriceKm")));
        price.addProperty("totalMileage", String.valueOf(order.number("distance")));
        price.addProperty("outMileage", String.valueOf(Math.max(0, Math.ceil(order.number("distance")) - order.number("startingPriceKm"))));
        price.addProperty("preferentialPrice", String.valueOf(order.discount()));
        price.addProperty("tip", String.valueOf(order.number("extraPrice") + order.tip));
        price.addProperty("factPay", String.valueOf(order.totalAmount()));
        return price;
    }
}
