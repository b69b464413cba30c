/*
 * Holds the shared string constants for the app, grouped by section: one storage path for cached
 * images, and keys for screen metrics, generic fields, the guide page, version checks, user
 * profile and login data. Apart from IMAGELOADER_CACHE_DIR_NAME, every value is a short key
 * string, so code that writes a value and code that reads it must use the same constant.
 */
package com.weltetro.common.utils;

import android.os.Environment;

/**
 * 常量
 */
public class Constant {

    /********基本**********************************************************************************/
    // 缓存图片
    public static final String IMAGELOADER_CACHE_DIR_NAME = Environment.getExternalStorageDirectory() + "/YOCO/GlideImageLoader";

    // 屏幕宽度
    public static final String SCREEN_WIDTH = "screen_width";
    // 屏幕高度
    public static final String SCREEN_HEIGHT = "screen_height";
    // 屏幕状态栏高度
    public static final String SCREEN_STATEBAR_HEIGHT = "statusBarHeight";
    /**
     * Has a different value from SCREEN_STATEBAR_HEIGHT ("stateBarHeigh" versus
     * "statusBarHeight"), so the two keys name separate entries and a value stored under one is
     * not found under the other.
     */
    public static final String STATE_BAR_HEIGH = "stateBarHeigh";
    // 屏幕密度
    public static final String SCREEN_DENSITY = "screen_density";
    // 屏幕密度dpi
    public static final String SCREEN_DENSITYDPI = "screen_densityDpi";
    // 是否刘海屏
    public static final String IS_NOTCH_SCREEN = "is_notch_screen";
    // imei
    public static final String IMEI = "IMEI";

    /********通用**********************************************************************************/
    public static final String TITLE = "title";
    /**
     * Generic field keys that are not tied to any one section.
     */
    public static final String CONTENT = "content";
    public static final String IMAGES = "images";
    /**
     * The two SP_RELEASE_ keys have distinct values, so they address separate entries.
     */
    public static final String SP_RELEASE_POST = "sp_release_post";
    public static final String SP_RELEASE_TEXT_IMG = "sp_release_text_img";

    /********引导页**********************************************************************************/
    public static final String GUIDE_PAGE_VERSION = "guide_page_version";
    /**
     * Each guide user-data key is its own entry; the SAVE and SAVE_FLAG keys differ in value, so
     * they do not overwrite each other.
     */
    public static final String GUIDE_USER_DATA_NAME = "guide_user_data_name";
    public static final String GUIDE_USER_DATA_SAVE = "guide_user_data_save";
    public static final String GUIDE_USER_DATA_SAVE_FLAG = "guide_user_data_save_flag";
    public static final String GUIDE_USER_DATA_SEX = "guide_user_data_sex";
    public static final String GUIDE_USER_DATA_TYPE = "guide_user_data_type";

    /********新版本**********************************************************************************/
    //是否有新版本
    public static final String HAS_NEW_VERSION = "has_new_version";
    /**
     * Works alongside HAS_NEW_VERSION above; each of the three version keys is a separate entry.
     */
    public static final String NEW_VERSION_NAME = "new_version_name";
    public static final String DIFF = "diff";

    /********用户信息******************************************************************************/
    public static final String USER_UPER = "user_uper";
    //是否登录
    public static final String IS_LOGIN = "is_login";
    //用户名
    public static final String USER_NAME = "user_name";
    //用户签名
    public static final String USER_SIGN = "user_sign";
    //爱好
    public static final String USER_HOBBY = "user_hobby";
    //地址
    public static final String USER_PLACE = "user_place";
    //标签
    public static final String USER_TAGS = "user_tags";
    /**
     * Has its own value, separate from USER_TAGS.
     */
    public static final String USER_TAG_FOLDER_ID = "user_tag_folder_id";
    // 用户信息缓存key
    public static final String USER_KEY = "userkey";
    // 用户所在区域编码
    public static final String USER_CITY_CODE = "user_city_code";
    // 用户所在区域
    public static final String USER_CITY = "user_city";
    /**
     * The _SELECTED keys are distinct strings from USER_CITY_CODE and USER_CITY, so a selected
     * city is stored apart from the user's own area.
     */
    public static final String USER_CITY_CODE_SELECTED = "user_city_code_selected";
    public static final String USER_CITY_SELECTED = "user_city_selected";
    /**
     * The key string is spelled exactly as shown, and readers must use the same spelling.
     */
    public static final String USER_PROVICE = "user_provice";
    // 经纬度
    public static final String USER_LATITUDE = "user_latitude";
    /**
     * Latitude and longitude are stored under two separate keys and have to be read as a pair.
     */
    public static final String USER_LONGITUDE = "user_longitude";
    // 封面
    public static final String USER_COVER = "user_cover";
    /**
     * Separate from USER_COVER, so both can be stored together.
     */
    public static final String USER_COVER_SRC = "user_cover_src";
    // 统计
    public static final String USER_ALBUM_COUNT = "user_album_count";
    /**
     * Count keys, each naming its own entry.
     */
    public static final String USER_FANS_COUNT = "user_fans_count";
    public static final String USER_FOLLOW_COUNT = "user_follow_count";
    /**
     * The constant name and its value differ; the stored key is the value "user_speakrest".
     */
    public static final String USER_PEAKREST = "user_speakrest";
    public static final String USER_SPEAKSTATUS = "user_speakstatus";

    /********登陆信息******************************************************************************/
    // 用户id
    public static final String UID = "uid";
    // 用户手机号码
    public static final String PHONE = "phone";
    // 头像
    public static final String HEAD_IMAGE = "headimage";
    /**
     * Its value is upper case and differs from "headimage", so HEAD_IMAGE and HEAD_IMAGE_KEY never
     * collide.
     */
    public static final String HEAD_IMAGE_KEY = "HEAD_IMAGE_KEY";
    // 生日
    public static final String BIRTHDATE = "birthdate";
    // 性别
    public static final String SEX = "sex";


}
