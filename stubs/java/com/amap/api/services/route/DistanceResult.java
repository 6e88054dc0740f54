// Stand-in for the AMap search SDK's DistanceResult.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {

    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
