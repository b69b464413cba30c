/*
 * Stand-in for the share SDK's image (com.umeng.socialize, not served here): a resource id. The
 * system share sheet takes text only, so it is not sent.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
