/*
 * Backend stand-in: the H5 pages the app's web screens load, under h5/ (the setting
 * shipper.h5_url points WebViewActivity here): the user agreement (seed/h5.json), customer service
 * with tel: and sms: links to the service phone of the dictionary, the fee rules of a city from
 * the prices it holds (seed/home.json), and each notice's page (seed/notices.json).
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.BackendServer.Reply;
import com.alvozo.transport.backend.BackendServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class H5Routes {
    private final BackendServer server;
    private final HomeRoutes home;

    H5Routes(BackendServer server, HomeRoutes home) {
        this.server = server;
        this.home = home;
    }

    void register() {
        server.on("GET", "h5/ServicAgreement", request -> Reply.html(
                BackendServer.seed("h5.json").getAsJsonObject().get("agreement").getAsString()));
        server.on("GET", "h5/CustomerServiceShipper", request -> customerService());
        server.on("GET", "h5/areaprice/", this::feeRules);
        server.on("GET", "h5/notice/{id}", this::notice);
    }

    private Reply customerService() {
        String phone = CommonRoutes.dictionaryByCodes("AF019").get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("value").getAsString();
        return Reply.html(page("客服中心", "<p>客服电话：<a href=\"tel:" + phone + "\">" + phone
                + "</a></p><p>短信咨询：<a href=\"sms:" + phone + "\">" + phone + "</a></p>"));
    }

    /** Query areaCode (a city's code) and serivceCode: the city's car types of that service and their prices. */
    private Reply feeRules(Request request) {
        String areaCode = request.param("areaCode");
        String city = "";
        for (JsonElement c : home.seed.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(areaCode)) {
                city = c.getAsJsonObject().get("name").getAsString();
            }
        }
        StringBuilder rows = new StringBuilder();
        for (JsonObject district : home.districtsOf(areaCode)) {
            for (JsonElement carType : district.getAsJsonArray("list")) {
                for (JsonElement spec : carType.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject s = spec.getAsJsonObject();
                    if (s.get("serviceCode").getAsString().equals(request.param("serivceCode"))) {
                        rows.append("<tr><td>").append(carType.getAsJsonObject().get("carTypeName").getAsString())
                                .append("</td><td>起步价").append(s.get("price").getAsString())
                                .append("元（").append(s.get("kmPrice").getAsString())
                                .append("公里内）</td><td>超出每公里").append(s.get("outstripPrice").getAsString())
                                .append("元</td></tr>");
                    }
                }
            }
        }
        return Reply.html(page("收费标准-" + city, "<table>" + rows + "</table>"));
    }

    private Reply notice(Request request) {
        for (JsonElement notice : BackendServer.seed("notices.json").getAsJsonArray()) {
            if (notice.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                return Reply.html(notice.getAsJsonObject().get("noticeContent").getAsString());
            }
        }
        return Reply.http(404, "");
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
