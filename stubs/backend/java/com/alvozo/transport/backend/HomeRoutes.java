/*
 * Backend stand-in: paths of the main screen (city list, car types and prices of a city).
 */
package com.alvozo.transport.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {
    private final BackendServer server;
    /** seed/home.json: "cities" and "prices" (car types keyed by the first four digits of an area code) */
    final JsonObject seed = BackendServer.seed("home.json").getAsJsonObject();

    HomeRoutes(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "aflc-common/aflcCommonAddressApi/cityList", request -> seed.get("cities"));
        server.on("GET", "aflc-sm/aflcPriceApi/getPriceByArea/{cityCode}",
                request -> districtsOf(request.param("cityCode")));
    }

    /** The districts of the city an area code lies in: one district holding the city's car types, or none. */
    List<JsonObject> districtsOf(String areaCode) {
        List<JsonObject> districts = new ArrayList<>();
        JsonObject prices = seed.getAsJsonObject("prices");
        if (areaCode != null && areaCode.length() >= 4) {
            JsonElement carTypes = prices.get(areaCode.substring(0, 4));
            if (carTypes != null) {
                JsonObject district = new JsonObject();
                district.add("list", carTypes);
                districts.add(district);
            }
        }
        return districts;
    }
}
