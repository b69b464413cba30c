/*
 * A correction form for one search result, received from the caller as a Serializable
 * SearchResBean under "DATA". Tapping the right title button checks that at least one of four
 * checkboxes is ticked or the opinion text is not blank. It then posts key_word, an array of the
 * checked box numbers and the trimmed opinion to "errorCorrection". On success it shows a toast
 * and closes; on a server or network failure it shows a toast and stays open. Back key presses are
 * offered to WYAManager first.
 */
package com.weltetro.garbage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.beans.ResponseBean;
import com.weltetro.garbage.beans.search.SearchResBean;
import com.weltetro.garbage.net.HttpRequestManager;
import com.weltetro.garbage.net.ResultListenner;
import com.wyace.wy.WYAManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCorrectingActivity extends BaseActivity {

    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.type_txt)
    TextView typeTxt;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.radio_group)
    LinearLayout radioGroup;
    @BindView(R.id.oppinion_txt)
    TextView oppinionTxt;
    @BindView(R.id.oppinion_edit)
    EditText oppinionEdit;
    /**
     * Set once in onCreate; commit() reads its keyword.
     */
    private SearchResBean searchResBean;

    @Override  
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_correcting);
        ButterKnife.bind(this);
        // Registers this screen in the application's activity list.
        MyApplication.getInstance().addActivity(this);
        titleTxt.setText("纠错");
        titleRightTxt.setText("提交");
        // Needs the starting Intent to carry a Bundle with "DATA", as DetailDialog sends it;
        // without extras, this line throws.
        searchResBean = (SearchResBean) getIntent().getExtras().getSerializable("DATA");
    }  

    @OnClick({R.id.title_left_txt, R.id.title_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_txt:
                finish();
                break;
            case R.id.title_right_txt:
                // An empty form is never sent; the user gets a prompt instead.
                if (canCommit()) {
                    commit();
                } else {
                    showToast("请填写反馈信息");
                }
                break;
        }
    }

    /**
     * The opinion is trimmed, so text made only of spaces does not count as feedback.
     */
    private boolean canCommit() {
        if (checkbox1.isChecked()
                || checkbox2.isChecked()
                || checkbox3.isChecked()
                || checkbox4.isChecked()
                || !TextUtils.isEmpty(oppinionEdit.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    /**
     * Checkbox n adds the string "n": with boxes 1 and 3 ticked the result is ["1","3"], and with
     * none ticked it is an empty array.
     */
    private JSONArray getTypeNameStr() {
        JSONArray jsonArray = new JSONArray();
        if (checkbox1.isChecked()) {
            jsonArray.put("1");
        }
        if (checkbox2.isChecked()) {
            jsonArray.put("2");
        }
        if (checkbox3.isChecked()) {
            jsonArray.put("3");
        }
        if (checkbox4.isChecked()) {
            jsonArray.put("4");
        }
        return jsonArray;
    }

    private void commit() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Appending "" turns a null keyword into the text "null" rather than leaving the field
            // out.
            jsonObject.put("key_word", searchResBean.getKey_word() + "");
            jsonObject.put("type_name", getTypeNameStr());
            jsonObject.put("opinion", oppinionEdit.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HttpRequestManager.getInstance().sendPost(context, "errorCorrection", "errorCorrection", jsonObject, new ResultListenner() {
            @Override
            public void success(ResponseBean entity) {
                // The screen closes only after a successful submit, so the user can retry after a
                // failure.
                showToast("提交成功,感谢您的反馈~");
                finish();
            }

            @Override
            public void faild(int code, String errorMsg) {
                showToast(errorMsg + "");
            }

            @Override
            public void httpfaild() {
                showToast("请求失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While WYAManager.inspect() is true, the key press is consumed; otherwise it goes to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return WYAManager.inspect() || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // When inspect() is true, onBackPress decides the result and the activity's default
            // back handling does not run.
            return WYAManager.inspect() ? WYAManager.onBackPress() : super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }
}
