/*
 * Reads device facts: the IMEI, the Android ID, the display size in pixels and the status bar
 * height.
 */
package com.weltetro.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class Utils {

    /**
     * IMEI，没有或无权读取时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneSign(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a null device ID both become an empty string, as does
            // the SecurityException thrown when phone-state permission is not granted.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 返回值:height width
     */
    public static int[] getDisplay(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Height comes first: index 0 is heightPixels and index 1 is widthPixels.
        return new int[]{metrics.heightPixels, metrics.widthPixels};
    }

    public static int getStateBarHeigh(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no such dimension, so the height falls
        // back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
