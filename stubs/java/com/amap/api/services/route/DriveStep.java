// Stand-in for the AMap search SDK's DriveStep: one leg of a driving route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {

    private final float distance;
    private final float duration;
    private final String instruction;
    private final String road;
    private final String action;
    private final String assistantAction;
    private final List<LatLonPoint> polyline;
    private final List<TMC> tmcs;

    DriveStep(float distance, float duration, String instruction, String road, String action,
              String assistantAction, List<LatLonPoint> polyline, List<TMC> tmcs) {
        this.distance = distance;
        this.duration = duration;
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.assistantAction = assistantAction;
        this.polyline = polyline;
        this.tmcs = tmcs;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public String getAction() {
        return action;
    }

    public String getAssistantAction() {
        return assistantAction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
