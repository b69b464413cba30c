/*
 * Writes debug messages to the platform log under one fixed tag.
 */
package com.weltetro.common.utils;

/**
 * 日志
 */
public class Log {

    private static final String TAG = "garbage";

    public static void logd(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
