/*
 * Wraps a PopupWindow that is configured through PopupWindowBuilder. The builder writes options
 * straight into a private CustomPopWindow, and create calls build, which makes the PopupWindow and
 * applies those options. build can also dim the host Activity window, and it registers a dismiss
 * listener that restores full opacity. Call create before showAtLocation, because showAtLocation
 * uses the PopupWindow that build makes.
 */
package com.weltetro.common.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 对PopupWindow的封装，由PopupWindowBuilder创建
 */
public class CustomPopWindow {
    private Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private boolean mIsBackgroundDark;
    private float mBackgroundDarkValue;
    /**
     * -1 means not set, and build then leaves the PopupWindow's animation style alone;
     * mSoftInputMode uses the same sentinel.
     */
    private int mAnimationStyle = -1;
    private boolean mEnableOutsideTouchDismiss = true;
    private boolean mIsOutside = true;
    private int mSoftInputMode = -1;
    private PopupWindow mPopupWindow;
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private PopupWindow build() {
        // Width and height stay 0 unless the builder's size method is called.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mSoftInputMode != -1) {
            mPopupWindow.setSoftInputMode(mSoftInputMode);
        }
        // 获得焦点时点击外部即关闭
        mPopupWindow.setFocusable(mEnableOutsideTouchDismiss);
        // The transparent drawable gives the popup a background without changing how the content
        // view looks.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mIsOutside);
        // Dimming needs an Activity context because it changes that Activity's window; with any
        // other context the option has no effect, and mWindow stays null, which tells the dismiss
        // listener there is nothing to restore.
        if (mIsBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            // E.g. setBgDarkAlpha(0.7f) sets the host window's alpha to 0.7 while the popup shows;
            // if setBgDarkAlpha was never called the value is 0.
            setWindowAlpha(mBackgroundDarkValue);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    // Restores alpha 1.0 however the popup is dismissed.
                    setWindowAlpha(1.0f);
                }
            }
        });
        return mPopupWindow;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        // FLAG_DIM_BEHIND is added each time the alpha is set, including the restore to 1.0.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public boolean isShowing() {
        // Returns false before create, since the PopupWindow only exists after build.
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Each builder owns one CustomPopWindow from construction; its setters write that object's
     * fields directly and return the builder for chaining.
     */
    public static class PopupWindowBuilder {
        private CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBackgroundDarkValue = darkValue;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mCustomPopWindow.mEnableOutsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mCustomPopWindow.mIsOutside = touchable;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            mCustomPopWindow.mSoftInputMode = softInputMode;
            return this;
        }

        public CustomPopWindow create() {
            // Calling create again builds a fresh PopupWindow on the same object and replaces the
            // reference in mPopupWindow.
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
