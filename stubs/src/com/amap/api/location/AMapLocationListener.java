/*
 * Stand-in for the location SDK's listener (com.amap.api.location, whose real client needs its
 * maker's servers, which no machine here reaches).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
