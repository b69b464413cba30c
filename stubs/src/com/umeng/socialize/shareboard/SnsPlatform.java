/*
 * Stand-in for the share SDK's board entry (com.umeng.socialize, not served here).
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
