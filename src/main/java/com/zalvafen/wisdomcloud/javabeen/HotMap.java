/*
 * Pairs a wifiMap string with a reliableRate double. Until set, the rate reads 0.0 and the map
 * null.
 */
package com.zalvafen.wisdomcloud.javabeen;

public class HotMap {

    private String wifiMap;
    private double reliableRate;

    public String getWifiMap() {
        return wifiMap;
    }

    public void setWifiMap(String wifiMap) {
        this.wifiMap = wifiMap;
    }

    public double getReliableRate() {
        return reliableRate;
    }

    public void setReliableRate(double reliableRate) {
        this.reliableRate = reliableRate;
    }
}
