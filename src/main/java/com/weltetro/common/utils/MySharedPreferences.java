/*
 * Opens the app's two private preference files by fixed name, one for phone parameters and one for
 * user info, and returns the platform's SharedPreferences for the chosen name on each call.
 */
package com.weltetro.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 两个偏好文件：手机参数和用户信息
 */
public class MySharedPreferences {

    private static final String MOBILE_PARAMETERS = "mobile_parameters";
    private static final String USER_INFO = "user_info";

    public static SharedPreferences getMobileParameters(Context context) {
        return context.getSharedPreferences(MOBILE_PARAMETERS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserInfo(Context context) {
        return context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }
}
