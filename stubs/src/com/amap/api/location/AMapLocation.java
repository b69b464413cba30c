/*
 * Stand-in for the location SDK's result (com.amap.api.location): error code 0 with the city and
 * province of the fix, or a non-zero code.
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int ERROR_NO_FIX = 1;
    public static final int ERROR_NO_ADDRESS = 2;

    private int errorCode;
    private String province;
    private String city;

    AMapLocation(int errorCode, String province, String city) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
