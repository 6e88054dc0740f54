// Stand-in for the AMap search SDK's BusRouteResult (a callback parameter type here; never produced).
package com.amap.api.services.route;

public class BusRouteResult {
}
