/*
 * Backend stand-in: the notices shown to shippers (seed data in seed/notices.json), listed a page
 * at a time, and one notice's detail. A seed noticeUrl is relative to the H5 pages (H5Routes); the
 * list answers it as an address on this server.
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.BackendServer.Reply;
import com.alvozo.transport.backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class InfoRoutes {
    private final BackendServer server;

    InfoRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "aflc-common/aflcCommonNoticeApi/findShipperNoticeList", this::list);
        server.on("GET", "aflc-common/aflcCommonNoticeApi/findNoticeDetail/{id}", this::detail);
    }

    /** Body {currentPage (from 1), pageSize}: that page of the notices (without content) and the page count. */
    private Object list(Request request) {
        Reply expired = AccountRoutes.instance.expired(request);
        if (expired != null) {
            return expired;
        }
        JsonObject params = request.json().getAsJsonObject();
        int page = params.has("currentPage") ? Math.max(1, params.get("currentPage").getAsInt()) : 1;
        int size = params.has("pageSize") ? Math.max(1, params.get("pageSize").getAsInt()) : 10;
        JsonArray notices = BackendServer.seed("notices.json").getAsJsonArray();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(notices.size(), page * size); i++) {
            JsonObject item = notices.get(i).getAsJsonObject().deepCopy();
            item.remove("noticeContent");
            if (item.has("noticeUrl")) {
                item.addProperty("noticeUrl", server.h5Url() + item.get("noticeUrl").getAsString());
            }
            list.add(item);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("list", list);
        response.put("totalPage", (notices.size() + size - 1) / size);
        return response;
    }

    private Object detail(Request request) {
        for (JsonElement notice : BackendServer.seed("notices.json").getAsJsonArray()) {
            if (notice.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                return notice;
            }
        }
        return Reply.fail(404, "公告不存在");
    }
}
