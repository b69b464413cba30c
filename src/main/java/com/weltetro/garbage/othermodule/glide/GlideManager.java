package com.weltetro.garbage.othermodule.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltetro.garbage.R;

/**
 * 图片加载
 */
public class GlideManager {
    private static GlideManager instance;

    public static synchronized GlideManager getInstance() {
        if (instance == null) {
            instance = new GlideManager();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.detail_img).into(imageView);
    }

    public void loadLocalImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
