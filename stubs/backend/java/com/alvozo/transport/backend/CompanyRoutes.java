/*
 * Backend stand-in: the logistics-company user's paths. Subscribed lines per user (each company
 * account starts with the template lines of seed/company.json), the heavy / light cargo ratio bands
 * per user, the goods hall (seed orders, filtered by start and end and paged) and the company
 * verification: submitting for review, saving the details of a verified company, the company info.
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

public final class CompanyRoutes {

    /** The routes object registered last; tests read its stores through it. */
    public static CompanyRoutes instance;

    /** account states: not verified, waiting for review, verified */
    public static final String UNVERIFIED = "AF0010401", IN_REVIEW = "AF0010402", VERIFIED = "AF0010403";

    private final BackendServer server;
    private final JsonObject seed = BackendServer.seed("company.json").getAsJsonObject();
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** mobile -> subscribed lines (id, startLocation, endLocation) */
    public final Map<String, List<Map<String, Object>>> lines = new ConcurrentHashMap<>();
    /** mobile -> ratio bands (UpdateHeavyBubbleRequestBean fields) */
    public final Map<String, List<Map<String, Object>>> bands = new ConcurrentHashMap<>();
    /** mobile -> company info (UserInfoBean fields, accountStatus first UNVERIFIED) */
    public final Map<String, Map<String, Object>> companies = new ConcurrentHashMap<>();

    CompanyRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        instance = this;
        server.on("POST", "aflc-uc/aflcTransportRangeLDApi/listLDAflcTransportRange", signedIn(this::listLines));
        server.on("DELETE", "aflc-uc/aflcTransportRangeLDApi/deleteLDAflcTransportRange/{id}", signedIn(this::deleteLine));
        server.on("POST", "aflc-uc/aflcGoodsVolumeWeightLDApi/listLDAflcGoodsVolumeWeight",
                signedIn((request, mobile) -> bands.getOrDefault(mobile, new ArrayList<>())));
        server.on("POST", "aflc-uc/aflcGoodsVolumeWeightLDApi/updateLDAflcGoodsVolumeWeight", signedIn(this::updateBands));
        server.on("POST", "aflc-order/aflcOrderLDApi/listLDAflcOrder", signedIn(this::goodsHall));
        server.on("GET", "aflc-uc/aflcLogisticsCompanyLDApi/companyInfo", signedIn((request, mobile) -> company(mobile)));
        server.on("POST", "aflc-uc/aflcLogisticsCompanyLDApi/companySubmitAuth", signedIn(this::submitAuth));
        server.on("POST", "aflc-uc/aflcLogisticsCompanyLDApi/companySaveInfo", signedIn(this::saveInfo));
    }

    interface UserHandler {
        Object handle(Request request, String mobile) throws Exception;
    }

    /** Refuses a request without a signed-in user. */
    static BackendServer.Handler signedIn(UserHandler handler) {
        return request -> {
            String mobile = request.user();
            return mobile == null ? Reply.fail(401, "请先登录") : handler.handle(request, mobile);
        };
    }

    // ---- subscribed lines ----

    private synchronized List<Map<String, Object>> linesOf(String mobile) {
        return lines.computeIfAbsent(mobile, m -> {
            List<Map<String, Object>> own = new CopyOnWriteArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("lines")) {
                Map<String, Object> line = map(e);
                line.put("id", "L" + nextId.getAndIncrement());
                own.add(line);
            }
            return own;
        });
    }

    private Object listLines(Request request, String mobile) {
        return linesOf(mobile);
    }

    private Object deleteLine(Request request, String mobile) {
        String id = request.param("id");
        return linesOf(mobile).removeIf(line -> id.equals(line.get("id"))) ? "删除成功" : Reply.fail(404, "线路不存在");
    }

    // ---- heavy / light cargo ratio ----

    /** Replaces the user's bands; they must start at 0 and follow each other without gap or overlap. */
    private Object updateBands(Request request, String mobile) {
        List<Map<String, Object>> sent = new ArrayList<>();
        double end = 0;
        for (JsonElement e : request.json().getAsJsonArray()) {
            JsonObject band = e.getAsJsonObject();
            if (number(band, "startVolume") != end || number(band, "endVolume") <= end) {
                return Reply.fail(400, "重泡比区间不连续");
            }
            end = number(band, "endVolume");
            band.addProperty("id", "V" + nextId.getAndIncrement());
            band.addProperty("createTime", System.currentTimeMillis());
            band.addProperty("delFlag", "0");
            sent.add(map(band));
        }
        if (sent.isEmpty()) {
            return Reply.fail(400, "请设置重泡比");
        }
        bands.put(mobile, sent);
        return "修改成功";
    }

    // ---- goods hall ----

    /** Seed orders from startLocation (to endLocation when given), newest first, paged. */
    private Object goodsHall(Request request, String mobile) {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject vo = body.has("vo") && body.get("vo").isJsonObject() ? body.getAsJsonObject("vo") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goodsHall")) {
            JsonObject order = e.getAsJsonObject();
            if (text(order, "startCity").contains(text(vo, "startLocation")) && text(order, "endCity").contains(text(vo, "endLocation"))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Double.compare(number(b, "createTime"), number(a, "createTime")));
        int size = Math.max(1, (int) number(body, "pageSize"));
        int from = Math.max(0, ((int) number(body, "currentPage") - 1) * size);
        JsonObject data = new JsonObject();
        data.add("list", array(found.subList(Math.min(from, found.size()), Math.min(found.size(), from + size))));
        data.addProperty("totalPage", (found.size() + size - 1) / size);
        return data;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    // ---- company verification ----

    private synchronized Map<String, Object> company(String mobile) {
        return companies.computeIfAbsent(mobile, m -> {
            Map<String, Object> info = new ConcurrentHashMap<>();
            info.put("accountStatus", UNVERIFIED);
            info.put("mobile", m);
            return info;
        });
    }

    /** Name, an 18-character credit code and the four photos go to review; a verified company can't resubmit. */
    private Object submitAuth(Request request, String mobile) {
        JsonObject body = request.json().getAsJsonObject();
        Map<String, Object> info = company(mobile);
        if (IN_REVIEW.equals(info.get("accountStatus")) || VERIFIED.equals(info.get("accountStatus"))) {
            return Reply.fail(400, "认证资料已提交");
        }
        if (text(body, "companyName").isEmpty()) {
            return Reply.fail(400, "请输入公司名称");
        }
        if (!text(body, "creditCode").matches("[0-9A-Z]{18}")) {
            return Reply.fail(400, "统一社会信用代码格式错误");
        }
        for (String file : new String[]{"businessLicenceFile", "companyFacadeFile", "takeIdCardFile", "companyFile"}) {
            if (text(body, file).isEmpty()) {
                return Reply.fail(400, "请上传完整的认证照片");
            }
        }
        for (String key : new String[]{"companyName", "creditCode", "businessLicenceFile", "companyFacadeFile", "takeIdCardFile", "companyFile"}) {
            info.put(key, text(body, key));
        }
        info.put("accountStatus", IN_REVIEW);
        return "提交成功";
    }

    /** Contact, address and description of a verified company. */
    private Object saveInfo(Request request, String mobile) {
        JsonObject body = request.json().getAsJsonObject();
        Map<String, Object> info = company(mobile);
        if (!VERIFIED.equals(info.get("accountStatus"))) {
            return Reply.fail(400, "企业尚未认证");
        }
        for (String key : new String[]{"contactsName", "address", "companyDes"}) {
            info.put(key, text(body, key));
        }
        return "保存成功";
    }

    /** A JSON object as a plain map (tests reach the stores only through plain Java types). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(JsonElement json) {
        return new LinkedHashMap<>(BackendServer.GSON.fromJson(json, Map.class));
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(JsonObject o, String name) {
        try {
            return Double.parseDouble(text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
