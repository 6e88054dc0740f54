// Stand-in for the AMap search SDK's RideRouteResult (a callback parameter type here; never produced).
package com.amap.api.services.route;

public class RideRouteResult {
}
