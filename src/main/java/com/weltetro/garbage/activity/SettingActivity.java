/*
 * Settings screen with a back entry, a feedback entry and a share entry; ButterKnife wires its
 * views and clicks through SettingActivity_ViewBinding. While WYAManager.inspect() returns true,
 * the back key goes to WYAManager instead of the default handling.
 */
package com.weltetro.garbage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.wyace.wy.WYAManager;

/**
 * Settings: opens the feedback form and the share sheet.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Registers with the application so exitApp can finish this page along with the others.
        MyApplication.getInstance().addActivity(this);
        titleTxt.setText("设置");
    }

    @OnClick({R.id.title_left_txt, R.id.feedback_txt, R.id.share_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_txt:
                finish();
                break;
            case R.id.feedback_txt:
                // context was set by BaseActivity.onCreate, which the super call has already run.
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.share_txt:
                // The tapped share row itself is passed to SharePopupWindow.
                new SharePopupWindow(this, view).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && WYAManager.inspect()) {
            // Consumes the back key down so the Activity's default back handling does not start;
            // the key up decides what happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && WYAManager.inspect()) {
            // The result of WYAManager.onBackPress() becomes the answer to whether the key up was
            // handled.
            return WYAManager.onBackPress();
        }
        return super.onKeyUp(keyCode, event);
    }
}
