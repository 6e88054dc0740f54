/*
 * Backend stand-in: paths shared by the whole app (update check, data dictionary). The newest
 * version is the seed's (seed/app_version.json) unless a test's own call offers a newer one with
 * offer(); an offered version's package is served for download (placeholder bytes, no real apk).
 */
package com.alvozo.transport.backend;

import com.alvozo.transport.backend.BackendServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CommonRoutes {
    private static final String DOWNLOAD = "aflc-common/common/aflcAppDownload/v1/download/";

    /** The version offered in place of the seed's, or null. */
    private static volatile JsonObject offered;

    private final BackendServer server;

    CommonRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        // newest app version, parsed by the app's own update parser
        server.on("GET", "aflc-common/common/aflcAppDownload/v1/getAppNewVersion/{type}",
                request -> offered != null ? offered : BackendServer.seed("app_version.json"));
        server.on("GET", DOWNLOAD + "{versionCode}", request -> offered != null
                && offered.get("appVersion").getAsString().equals(request.param("versionCode"))
                ? Reply.file("application/vnd.android.package-archive", "apk " + offered.get("appVersionName").getAsString())
                : Reply.http(404, ""));
        // the whole data dictionary
        server.on("GET", "aflc-common/aflcCommonSysDistApi/distItems",
                request -> BackendServer.seed("dictionary.json"));
    }

    /** Offers this version (a test's own call), downloadable from this server. */
    public static void offer(int versionCode, String versionName) {
        JsonObject version = BackendServer.seed("app_version.json").getAsJsonObject();
        version.addProperty("appVersion", versionCode);
        version.addProperty("appVersionName", versionName);
        version.addProperty("appDownloadUrl", BackendServer.start().baseUrl() + DOWNLOAD + versionCode);
        offered = version;
    }

    /** Puts back the seed's version. */
    public static void withdrawOffer() {
        offered = null;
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
