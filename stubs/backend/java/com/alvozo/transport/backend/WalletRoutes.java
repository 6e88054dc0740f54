/*
 * Backend stand-in: the wallet of each user (balance, recharges and their trade query, bills by
 * month), coupons (seeded per user, exchange codes, the coupons that fit an order), online
 * discounts and favourite drivers. Coupons, codes, drivers and online rewards are seed data in
 * seed/wallet.json.
 *
 * Other routes files reach the wallet through WalletRoutes.instance:
 *     WalletRoutes.instance.trade(mobile, "AF01408", amount, orderSerial)   // a bill; false if the balance is short
 * Trade types AF01403, AF01404 and AF01407 are income (added to the balance), all others expense.
 * Payments through the Alipay or WeChat app are reported by their servers (the payment stand-ins)
 * to pay/notify/alipay and pay/notify/wechat, which mark the recharge or the order of OrderRoutes
 * paid; the trade query (tradeQuery/{serial}) answers from that, TRADE_SUCCESS or unpaid.
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class WalletRoutes {

    /** The routes object registered last; other routes files and tests reach the wallets through it. */
    public static WalletRoutes instance;

    static final String UNUSED = "AF046401";
    static final String USED = "AF046403";
    static final String EXPIRED = "AF046404";

    /** One user's wallet. */
    public static final class Wallet {
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal presentedAmount = BigDecimal.ZERO;
        public BigDecimal totalEchargeAmount = BigDecimal.ZERO;
        public int integral;
    }

    private final BackendServer server;
    private final JsonObject seed = BackendServer.seed("wallet.json").getAsJsonObject();
    private final AtomicInteger serials = new AtomicInteger(1000);

    /** mobile -> wallet */
    public final Map<String, Wallet> wallets = new LinkedHashMap<>();
    /** recharge serial -> recharge (fields of the app's MyWalletDetailBean, plus mobile, rechargeCode, paid) */
    public final Map<String, JsonObject> recharges = new LinkedHashMap<>();
    /** mobile -> bills, oldest first (fields of the app's BillingRecordItemBean) */
    public final Map<String, List<JsonObject>> trades = new LinkedHashMap<>();
    /** mobile -> coupons (fields of the app's DiscountCouponItemBean) */
    public final Map<String, List<JsonObject>> coupons = new LinkedHashMap<>();
    /** mobile -> favourite drivers (DriverBean fields plus mobile) */
    public final Map<String, List<JsonObject>> favorites = new LinkedHashMap<>();
    /** WeChat prepay id -> the recharge or order serial it was issued for */
    public final Map<String, String> prepays = new java.util.concurrent.ConcurrentHashMap<>();

    WalletRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        instance = this;
        server.on("POST", "aflc-uc/aflcMywalletApi/findMywallet", this::wallet);
        server.on("POST", "aflc-uc/aflcRechargeApi/createAflcRecharge", this::createRecharge);
        server.on("POST", "aflc-pay/api/pay/shipper/common/v1/rechargePay/{rechargeSerial}", this::rechargePay);
        server.on("POST", "aflc-pay/api/pay/shipper/common/v1/tradeQuery/{orderSerial}", this::tradeQuery);
        // Marks the serial in out_trade_no paid on any post; the notifications Alipay itself sends
        // carry a signature and a trade_status, and neither is checked here.
        server.on("POST", "pay/notify/alipay", request -> paid(request.param("out_trade_no"), "AF0041803"));
        server.on("POST", "pay/notify/wechat", request -> paid(prepays.get(request.param("prepay_id")), "AF0041802"));
        server.on("POST", "aflc-uc/aflcRechargeApi/findAflcRecharge", this::rechargeRecords);
        server.on("POST", "aflc-order/aflcOrderPayment/shipper/mywallet/findTradeList", this::bills);
        server.on("POST", "aflc-sm/aflcCouponExchangeApiOwner/exchangeOwner", this::couponList);
        server.on("POST", "aflc-sm/aflcCouponExchangeApi/exchange", this::exchange);
        server.on("POST", "aflc-order/aflcOrderApi/getPreferential", this::couponsForOrder);
        server.on("POST", "aflc-uc/aflcUserRewardApi/findAflcReward", this::onlineRewards);
        server.on("POST", "aflc-uc/aflcShipperApi/listAflcDriver", this::favoriteDrivers);
        server.on("POST", "aflc-uc/aflcShipperApi/collectionAflcDriver/{driverMobile}", this::collectDriver);
    }

    // ---- wallet, recharge, bills ----

    public synchronized Wallet walletOf(String mobile) {
        return wallets.computeIfAbsent(mobile, m -> new Wallet());
    }

    /** Books a bill for an order and moves the balance; false (nothing booked) if an expense exceeds the balance. */
    public synchronized boolean trade(String mobile, String tradeType, BigDecimal amount, String orderSerial) {
        Wallet wallet = walletOf(mobile);
        boolean income = income(tradeType);
        if (!income && wallet.balance.compareTo(amount) < 0) {
            return false;
        }
        wallet.balance = income ? wallet.balance.add(amount) : wallet.balance.subtract(amount);
        JsonObject bill = new JsonObject();
        bill.addProperty("id", "T" + serials.incrementAndGet());
        bill.addProperty("tradeType", tradeType);
        bill.addProperty("tradeTypeName", income ? "收入" : "支出");
        bill.addProperty("payTotal", money(amount));
        bill.addProperty("orderSerial", orderSerial);
        bill.addProperty("payWayName", "余额");
        Date date = new Date();
        bill.addProperty("categoryTime", new SimpleDateFormat("yyyy-MM", Locale.US).format(date));
        bill.addProperty("createTime", new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date));
        trades.computeIfAbsent(mobile, m -> new ArrayList<>()).add(bill);
        return true;
    }

    static boolean income(String tradeType) {
        return "AF01403".equals(tradeType) || "AF01404".equals(tradeType) || "AF01407".equals(tradeType);
    }

    private Object wallet(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject data = new JsonObject();
        JsonObject wallet = new JsonObject();
        synchronized (this) {
            Wallet w = walletOf(user);
            wallet.addProperty("balance", w.balance);
            wallet.addProperty("presentedAmount", w.presentedAmount);
            wallet.addProperty("totalEchargeAmount", w.totalEchargeAmount);
            wallet.addProperty("integral", w.integral);
            data.addProperty("count", String.valueOf(couponsWithStatus(user, UNUSED).size()));
        }
        data.add("mywallet", wallet);
        return data;
    }

    private Object createRecharge(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        BigDecimal sum;
        try {
            sum = new BigDecimal(text(body, "rechargeSum"));
        } catch (RuntimeException e) {
            return BackendServer.Reply.fail(400, "充值金额不正确");
        }
        if (sum.signum() <= 0) {
            return BackendServer.Reply.fail(400, "充值金额不正确");
        }
        JsonObject recharge = new JsonObject();
        String serial = "R" + serials.incrementAndGet();
        recharge.addProperty("rechargeSerial", serial);
        recharge.addProperty("mobile", user);
        recharge.addProperty("rechargeCode", text(body, "rechargeCode"));
        recharge.addProperty("rechargeSum", money(sum));
        recharge.addProperty("giveSum", money(sum.multiply(bonusRate(text(body, "rechargeCode")))));
        recharge.addProperty("rechargeWay", text(body, "rechargeWay"));
        recharge.addProperty("createTime", now());
        recharge.addProperty("tradeDes", "余额充值");
        recharge.addProperty("paid", false);
        synchronized (this) {
            recharges.put(serial, recharge);
        }
        return serial;
    }

    /** The bonus rate of a recharge amount: the part after the comma of its AF011 value ("100,0.05"). */
    static BigDecimal bonusRate(String code) {
        for (JsonElement group : CommonRoutes.dictionaryByCodes("AF011")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("list")) {
                String[] value = item.getAsJsonObject().get("value").getAsString().split(",");
                if (item.getAsJsonObject().get("code").getAsString().equals(code) && value.length == 2) {
                    return new BigDecimal(value[1]);
                }
            }
        }
        return BigDecimal.ZERO;
    }

    private synchronized JsonObject ownRecharge(BackendServer.Request request, String serial) {
        JsonObject recharge = recharges.get(serial);
        return recharge != null && recharge.get("mobile").getAsString().equals(request.user()) ? recharge : null;
    }

    private Object rechargePay(BackendServer.Request request) {
        JsonObject recharge = ownRecharge(request, request.param("rechargeSerial"));
        if (recharge == null) {
            return BackendServer.Reply.fail(404, "充值单不存在");
        }
        String serial = recharge.get("rechargeSerial").getAsString();
        String sum = recharge.get("rechargeSum").getAsString();
        if ("wx".equals(channel(request))) {
            JsonObject order = new JsonObject();
            order.addProperty("appid", "wx-stand-in");
            order.addProperty("partnerid", "stand-in");
            // The prepay id is built from the serial here, while WeChat Pay issues it from its own
            // order call.
            order.addProperty("prepayid", "prepay-" + serial);
            prepays.put("prepay-" + serial, serial);
            order.addProperty("packagename", "Sign=WXPay");
            // The nonce is derived from the serial, so it repeats for the same recharge, where
            // WeChat Pay expects a random string.
            order.addProperty("noncestr", Integer.toHexString(serial.hashCode()));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // A plain string hash of serial and sum, not the signature made with the merchant key
            // that WeChat Pay's app parameters carry.
            order.addProperty("sign", Integer.toHexString((serial + sum).hashCode()));
            return order;
        }
        // The order string has no sign or sign_type parameter, unlike the signed order string that
        // Alipay's app payment expects.
        return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + serial + "\",\"total_amount\":\"" + sum
                + "\",\"subject\":\"recharge\"}&notify_url=" + alipayNotifyUrl();
    }

    /** Where Alipay's server reports a paid order string. */
    String alipayNotifyUrl() {
        return server.baseUrl() + "pay/notify/alipay";
    }

    /** Asked after the payment app answered: TRADE_SUCCESS once its server reported the payment. */
    private Object tradeQuery(BackendServer.Request request) {
        String serial = request.param("orderSerial");
        JsonObject recharge = ownRecharge(request, serial);
        OrderRoutes.Order order = OrderRoutes.instance.find(serial);
        if (recharge == null && (order == null || !order.mobile.equals(request.user()))) {
            return BackendServer.Reply.fail(404, "交易不存在");
        }
        synchronized (this) {
            if (recharge != null ? recharge.get("paid").getAsBoolean() : !"AF00801".equals(order.payStatus)) {
                return "TRADE_SUCCESS";
            }
        }
        return BackendServer.Reply.fail(400, "WAIT_BUYER_PAY");
    }

    /** A payment server reported the recharge or order of this serial paid. */
    private synchronized Object paid(String serial, String payWay) {
        JsonObject recharge = serial == null ? null : recharges.get(serial);
        if (recharge == null) {
            OrderRoutes.Order order = OrderRoutes.instance.find(serial);
            if (order == null) {
                return BackendServer.Reply.fail(404, "交易不存在");
            }
            OrderRoutes.instance.markPaid(order, payWay);
        } else if (!recharge.get("paid").getAsBoolean()) {
            BigDecimal sum = new BigDecimal(recharge.get("rechargeSum").getAsString());
            BigDecimal give = new BigDecimal(recharge.get("giveSum").getAsString());
            Wallet wallet = walletOf(recharge.get("mobile").getAsString());
            wallet.balance = wallet.balance.add(sum).add(give);
            wallet.totalEchargeAmount = wallet.totalEchargeAmount.add(sum);
            wallet.presentedAmount = wallet.presentedAmount.add(give);
            recharge.addProperty("enterSum", money(sum.add(give)));
            recharge.addProperty("rechargeTime", now());
            recharge.addProperty("paid", true);
        }
        return "success";
    }

    private Object rechargeRecords(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        List<JsonObject> paid = new ArrayList<>();
        synchronized (this) {
            for (JsonObject recharge : recharges.values()) {
                if (user.equals(recharge.get("mobile").getAsString()) && recharge.get("paid").getAsBoolean()) {
                    paid.add(0, recharge);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(paid, request.json().getAsJsonObject()));
        return data;
    }

    /** Bills newest first, a page of them grouped by month with the month's totals; vo.startDate ("2018-04") keeps one month. */
    private Object bills(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        JsonObject vo = body.has("vo") && body.get("vo").isJsonObject() ? body.getAsJsonObject("vo") : new JsonObject();
        String month = text(vo, "startDate");
        List<JsonObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JsonObject bill : trades.getOrDefault(user, new ArrayList<>())) {
                if (month == null || month.isEmpty() || bill.get("categoryTime").getAsString().equals(month)) {
                    mine.add(0, bill);
                }
            }
        }
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonElement e : page(mine, body)) {
            JsonObject bill = e.getAsJsonObject();
            String m = bill.get("categoryTime").getAsString();
            JsonObject group = months.get(m);
            if (group == null) {
                BigDecimal income = BigDecimal.ZERO;
                BigDecimal expend = BigDecimal.ZERO;
                for (JsonObject b : mine) {
                    if (b.get("categoryTime").getAsString().equals(m)) {
                        BigDecimal amount = new BigDecimal(b.get("payTotal").getAsString());
                        if (income(b.get("tradeType").getAsString())) {
                            income = income.add(amount);
                        } else {
                            expend = expend.add(amount);
                        }
                    }
                }
                group = new JsonObject();
                group.addProperty("categoryTime", m);
                group.addProperty("incomeTotal", money(income));
                group.addProperty("expendTotal", money(expend));
                group.add("payment", new JsonArray());
                months.put(m, group);
            }
            group.getAsJsonArray("payment").add(bill);
        }
        JsonObject data = new JsonObject();
        data.add("list", BackendServer.GSON.toJsonTree(months.values()));
        data.addProperty("totalPage", totalPages(mine.size(), body));
        return data;
    }

    // ---- coupons and online discounts ----

    /** The user's coupons, given the seed coupons on first use. */
    synchronized List<JsonObject> couponsOf(String mobile) {
        return coupons.computeIfAbsent(mobile, m -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement template : seed.getAsJsonArray("coupons")) {
                list.add(newCoupon(m, template.getAsJsonObject()));
            }
            return list;
        });
    }

    private JsonObject newCoupon(String mobile, JsonObject template) {
        JsonObject coupon = template.deepCopy();
        coupon.addProperty("id", "C" + serials.incrementAndGet());
        coupon.addProperty("mobile", mobile);
        if (!coupon.has("couponStatus")) {
            coupon.addProperty("couponStatus", UNUSED);
        }
        return coupon;
    }

    /** An unused coupon past its end time counts as expired. */
    static String status(JsonObject coupon) {
        String status = coupon.get("couponStatus").getAsString();
        return UNUSED.equals(status) && coupon.get("endTime").getAsString().compareTo(now()) < 0 ? EXPIRED : status;
    }

    synchronized List<JsonObject> couponsWithStatus(String mobile, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coupon : couponsOf(mobile)) {
            if (status(coupon).equals(status)) {
                out.add(coupon);
            }
        }
        return out;
    }

    private Object couponList(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject body = request.json().getAsJsonObject();
        String status = body.has("vo") ? text(body.getAsJsonObject("vo"), "couponStatus") : null;
        List<JsonObject> list = couponsWithStatus(user, status == null || status.isEmpty() ? UNUSED : status);
        JsonObject data = new JsonObject();
        data.add("list", page(list, body));
        data.addProperty("totalPage", totalPages(list.size(), body));
        return data;
    }

    private Object exchange(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        String code = text(request.json().getAsJsonObject(), "couponNum");
        JsonObject codes = seed.getAsJsonObject("exchangeCodes");
        if (code == null || !codes.has(code.trim())) {
            return BackendServer.Reply.fail(400, "优惠券码不正确或失效");
        }
        synchronized (this) {
            List<JsonObject> mine = couponsOf(user);
            for (JsonObject coupon : mine) {
                if (code.trim().equals(text(coupon, "couponNum"))) {
                    return BackendServer.Reply.fail(400, "优惠券码已兑换");
                }
            }
            JsonObject coupon = newCoupon(user, codes.getAsJsonObject(code.trim()));
            coupon.addProperty("couponNum", code.trim());
            mine.add(0, coupon);
        }
        return "兑换成功";
    }

    /** The unused coupons with isCanUse telling whether each fits the order; usable ones first. */
    private Object couponsForOrder(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject order = request.json().getAsJsonObject();
        String total = text(order, "totalAmount");
        BigDecimal amount = total == null || total.isEmpty() ? BigDecimal.ZERO : new BigDecimal(total);
        JsonArray usable = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject coupon : couponsWithStatus(user, UNUSED)) {
            boolean fits = matches(coupon, order, "carType") && matches(coupon, order, "serivceCode")
                    && matches(coupon, order, "areaCode")
                    && (!"AF046201".equals(text(coupon, "couponType"))
                    || amount.compareTo(new BigDecimal(coupon.get("conditionDeduction").getAsString())) >= 0);
            JsonObject item = coupon.deepCopy();
            item.addProperty("isCanUse", fits);
            (fits ? usable : others).add(item);
        }
        usable.addAll(others);
        JsonObject data = new JsonObject();
        data.add("aflcCouponUseDtos", usable);
        return data;
    }

    /** A coupon without a value for the field fits any order. */
    private static boolean matches(JsonObject coupon, JsonObject order, String field) {
        String want = text(coupon, field);
        return want == null || want.isEmpty() || want.equals(text(order, field));
    }

    private Object onlineRewards(BackendServer.Request request) {
        if (request.user() == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        JsonObject reward = seed.getAsJsonObject("onlineReward");
        List<JsonObject> rewards = new ArrayList<>();
        BigDecimal used = BigDecimal.ZERO;
        for (JsonElement e : reward.getAsJsonArray("rewards")) {
            rewards.add(e.getAsJsonObject());
            used = used.add(new BigDecimal(e.getAsJsonObject().get("rewardSum").getAsString()));
        }
        JsonObject body = request.json().getAsJsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("rewardMax", reward.get("rewardMax").getAsString());
        item.addProperty("rewardSumAll", money(used));
        item.add("aflcUserRewardList", page(rewards, body));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalPage", totalPages(rewards.size(), body));
        return data;
    }

    // ---- favourite drivers ----

    private Object favoriteDrivers(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        synchronized (this) {
            for (JsonObject driver : favorites.getOrDefault(user, new ArrayList<>())) {
                String type = driver.get("carTypeName").getAsString();
                JsonObject group = groups.get(type);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("carTypeName", type);
                    group.add("drivers", new JsonArray());
                    groups.put(type, group);
                }
                group.getAsJsonArray("drivers").add(driver);
            }
        }
        return groups.values();
    }

    /** Adds the registered driver with that phone number; at most 3 favourites. */
    private Object collectDriver(BackendServer.Request request) {
        String user = request.user();
        if (user == null) {
            return BackendServer.Reply.fail(401, "请先登录");
        }
        String mobile = request.param("driverMobile");
        JsonObject driver = null;
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                driver = e.getAsJsonObject().deepCopy();
            }
        }
        if (driver == null) {
            return BackendServer.Reply.fail(400, "该手机号不是平台司机");
        }
        synchronized (this) {
            List<JsonObject> mine = favorites.computeIfAbsent(user, m -> new ArrayList<>());
            for (JsonObject d : mine) {
                if (mobile.equals(d.get("mobile").getAsString())) {
                    return BackendServer.Reply.fail(400, "已收藏该司机");
                }
            }
            if (mine.size() >= 3) {
                return BackendServer.Reply.fail(400, "最多只能收藏3名司机");
            }
            driver.addProperty("itemType", 1);
            mine.add(driver);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 200);
        envelope.put("data", new JsonObject());
        envelope.put("text", "收藏成功");
        return BackendServer.Reply.raw(envelope);
    }

    // ---- helpers ----

    private static String channel(BackendServer.Request request) {
        return text(request.json().getAsJsonObject(), "payChannel");
    }

    private static JsonArray page(List<JsonObject> all, JsonObject body) {
        int page = Math.max(1, body.has("currentPage") ? body.get("currentPage").getAsInt() : 1);
        int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int totalPages(int count, JsonObject body) {
        int size = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 10);
        return (count + size - 1) / size;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
