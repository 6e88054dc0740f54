/*
 * Backend stand-in: paths shared by the whole app (update check, data dictionary).
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class CommonRoutes {
    private final BackendServer server;

    CommonRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        // newest app version, parsed by the app's own update parser
        server.on("GET", "aflc-common/common/aflcAppDownload/v1/getAppNewVersion/{type}",
                request -> BackendServer.seed("app_version.json"));
        // the whole data dictionary
        server.on("GET", "aflc-common/aflcCommonSysDistApi/distItems",
                request -> BackendServer.seed("dictionary.json"));
    }

    /** The dictionary groups whose code is one of the given comma-separated codes. */
    static JsonArray dictionaryByCodes(String codes) {
        JsonArray out = new JsonArray();
        for (JsonElement group : BackendServer.seed("dictionary.json").getAsJsonArray()) {
            for (String code : codes.split(",")) {
                if (group.getAsJsonObject().get("code").getAsString().equals(code.trim())) {
                    out.add(group);
                }
            }
        }
        return out;
    }
}
