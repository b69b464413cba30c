/*
 * Detail screen for one category. It reads a TYPE extra from 1 to 4 and shows that category's
 * image and title from the shared static arrays. It then posts the type to the "getInfoByType"
 * endpoint and renders the returned HTML content in a WebView. Request failures only show a toast.
 * Missing or empty content leaves the scroll view at its layout visibility.
 */
package com.weltetro.garbage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.beans.ResponseBean;
import com.weltetro.garbage.beans.gettypeinfo.GetTypeInfoResBean;
import com.weltetro.garbage.net.HttpRequestManager;
import com.weltetro.garbage.net.ResultListenner;
import com.wyace.wy.WYAManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeDetailActivity extends BaseActivity {
    /**
     * The four public arrays are parallel and indexed by type - 1: TYPE 1 uses index 0 of each,
     * TYPE 4 uses index 3.
     */
    public static final int[] type_img = {
            R.mipmap.type_recyclable,
            R.mipmap.type_wet,
            R.mipmap.type_harmful,
            R.mipmap.type_dry};
    public static final String[] type_txt = {
            "可回收垃圾",
            "湿垃圾",
            "有害垃圾",
            "干垃圾"};
    public static final int[] type_txt_color = {
            R.color.color_type_recyclable,
            R.color.color_type_wet,
            R.color.color_type_harmful,
            R.color.color_type_dry};
    public static final int[] type_txt_bg = {
            R.drawable.bg_kehuishou,
            R.drawable.bg_shi,
            R.drawable.bg_youhai,
            R.drawable.bg_gan};
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Must be 1 to 4, since onCreate subtracts 1 to index the arrays.
     */
    private int type;//分类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_detail);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // getExtras() is read without a check, so the starting Intent must carry the TYPE int.
        Bundle extras = getIntent().getExtras();
        type = extras.getInt("TYPE");
        typeImg.setImageResource(type_img[type - 1]);
        titleTxt.setText(type_txt[type - 1]);
        getInfoByType();
    }

    @OnClick(R.id.title_left_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_txt:
                finish();
                break;
        }
    }

    private void getInfoByType() {
        JSONObject request = new JSONObject();
        try {
            // Sent as a string; for example, type 3 becomes {"type":"3"}.
            request.put("type", "" + type);
        } catch (JSONException e) {
            e.printStackTrace();
            // No request is sent if the body cannot be built.
            return;
        }
        HttpRequestManager.getInstance().sendPost(context, "getInfoByType", "getInfoByType", request, new ResultListenner() {
            @Override
            public void success(ResponseBean response) {
                // businessdata holds a JSON string that fastjson maps onto GetTypeInfoResBean.
                GetTypeInfoResBean getTypeInfoResBean = JSON.parseObject(response.getData().getBusinessdata(), GetTypeInfoResBean.class);
                if (getTypeInfoResBean == null || TextUtils.isEmpty(getTypeInfoResBean.getContent())) {
                    return;
                }
                // The scroll view is made visible only when there is content to show.
                nestedScrollView.setVisibility(View.VISIBLE);
                // Loads the content as UTF-8 HTML with an empty base URL and no history URL.
                webView.loadDataWithBaseURL("", getTypeInfoResBean.getContent(), "text/html", "utf-8", null);
            }

            @Override
            public void faild(int err, String describe) {
                showToast("" + describe);
            }

            @Override
            public void httpfaild() {
                showToast("请求失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key handling matches StartPageActivity: while WYAManager.inspect() is true,
            // key-down is consumed and key-up returns WYAManager.onBackPress().
            if (WYAManager.inspect()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WYAManager.inspect()) {
                return WYAManager.onBackPress();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
