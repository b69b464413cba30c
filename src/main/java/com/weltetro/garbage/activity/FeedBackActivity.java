/*
 * Feedback screen: the user types a description and an optional contact, sees a live character
 * count, and submits from the title bar. onCreate binds the views and installs the counter
 * watcher. The right title button checks the input and calls feedback, which builds a JSON body
 * and posts it through HttpRequestManager. The screen closes only when the request reports
 * success. Back-key handling defers to WYAManager while its inspect check is true.
 */
package com.weltetro.garbage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.beans.ResponseBean;
import com.weltetro.garbage.net.HttpRequestManager;
import com.weltetro.garbage.net.ResultListenner;
import com.wyace.wy.WYAManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.feedback_edt)
    EditText feedbackEdt;
    @BindView(R.id.number_txt)
    TextView numberTxt;
    @BindView(R.id.contact_edt)
    EditText contactEdt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and throws on any that is missing.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);

        titleTxt.setText("意见反馈");
        titleRightTxt.setText("提交");

        feedbackEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    // Shows the current length out of 400, for example 25 characters give 25/400;
                    // length counts UTF-16 units, so some symbols count as two.
                    numberTxt.setText(content.length() + "/400");
                } else {
                    numberTxt.setText("0/400");
                }
            }
        });
    }

    @OnClick({R.id.title_left_txt, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_txt:
                finish();
                break;
            case R.id.title_right_txt:
                // The description is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                String content = feedbackEdt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {

                    showToast("请填写意见描述");
                    return;
                }
                // Contact is optional: an empty string is sent as is under the phone key.
                String contact = contactEdt.getText().toString().trim();
                feedback(content, contact);
                break;
        }
    }

    private void feedback(String content, String contact) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("phone", contact);
        } catch (JSONException e) {
            e.printStackTrace();
            // Stops without sending if the body could not be built.
            return;
        }
        HttpRequestManager.getInstance().sendPost(context, "feedback", "feedback", jsonObject, new ResultListenner() {
            @Override
            public void success(ResponseBean responseBean) {
                // Only success closes the screen; on either failure the user stays on it with
                // their text intact and can submit again.
                showToast("提交成功");
                finish();
            }

            @Override
            public void faild(int code, String msg) {
                // Appending an empty string turns a null message into the text null instead of
                // passing null.
                showToast(msg + "");
            }

            @Override
            public void httpfaild() {
                showToast("请求失败");
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While WYAManager.inspect() is true the back key-down is consumed and the matching key-up
        // result comes from WYAManager.onBackPress(); otherwise default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && WYAManager.inspect()) {
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && WYAManager.inspect()) {
            return WYAManager.onBackPress();
        } else return super.onKeyUp(keyCode, event);
    }
}
