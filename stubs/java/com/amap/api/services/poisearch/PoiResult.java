// Stand-in for the AMap search SDK's PoiResult (a callback parameter type here).
package com.amap.api.services.poisearch;

public class PoiResult {
}
