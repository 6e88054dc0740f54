/*
 * Pairs a chosen city with its position; the no-argument form leaves the city null and the
 * position at 0, and neither can change afterward.
 */
package com.alvozo.transport.ui.home.event;

import com.alvozo.transport.bean.City;

public class CitySelection {
    public CitySelection(City city, int position) {
        this.city = city;
        this.position = position;
    }
    public CitySelection() {
    }
    private City city;
    private int position = 0;

    public City getCity() {
        return city;
    }

    public int getPosition() {
        return position;
    }
}
