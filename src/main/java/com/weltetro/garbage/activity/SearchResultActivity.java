/*
 * Runs a keyword search and shows the results as a list, with voice input as a second way to enter
 * the keyword. onCreate binds the views, sets up the list and at once searches for the KEY_WORD
 * extra. search() posts the query, and its callbacks switch among the loading, data and error
 * states and refill typeList, which setList() hands to a single adapter. A voice tap checks the
 * record-audio permission, then start() runs the recognizer, whose listener reports through
 * handler; recognized text lands in the search box and starts search(). The recognizer is released
 * in onPause and rebuilt in onResume or start().
 */
package com.weltetro.garbage.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dd.ShadowLayout;
import com.weltetro.common.utils.SystemUtils;
import com.weltetro.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.weltetro.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.beans.ResponseBean;
import com.weltetro.garbage.beans.search.SearchResBean;
import com.weltetro.garbage.net.HttpRequestManager;
import com.weltetro.garbage.net.ResultListenner;
import com.weltetro.garbage.othermodule.baidu.AutoCheck;
import com.weltetro.garbage.othermodule.baidu.recog.MyRecognizer;
import com.weltetro.garbage.othermodule.baidu.recog.listener.MessageStatusRecogListener;
import com.wyace.wy.WYAManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SearchResultActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.shadow_layout)
    ShadowLayout shadowLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_search_result_txt)
    TextView noSearchResultTxt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Stays null until the first non-empty result arrives, then is reused for every later result.
     */
    private CommonAdapter adapter;
    private static final String TAG = "SearchResultActivity";
    /**
     * Shared with the adapter: search() clears and refills this same list, and setList() passes it
     * back, so the rows always show its current content.
     */
    private List<SearchResBean> typeList = new ArrayList<>();
    @BindView(R.id.voice_img)
    ImageView voiceImg;
    /**
     * Permissions voice input needs; noPermissions holds the ones not yet granted and is rebuilt
     * on each voice tap.
     */
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private List<String> noPermissions = new ArrayList<>();

    /**
     * Gets messages from the recognizer listener built in initBaiduVoice. Code 0 carries
     * recognized text, which goes into the search box and is searched if non-empty. Code 1 shows
     * its text as a toast, and codes 2 and 3 open and close the loading dialog. msg.obj must be
     * non-null for codes 0 and 1 because toString() is called on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!TextUtils.isEmpty(msg.obj.toString())) {
                        searchEdit.setText(msg.obj.toString());
                        search(msg.obj.toString());
                    }
                    break;
                case 1:
                    showToast(msg.obj.toString());
                    break;
                case 2:
                    showLoadingDialog("正在识别...");
                    break;
                case 3:
                    dismissLoadingDialog();
                    break;
            }
        }
    };
    private DetailDialog detailDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        titleTxt.setText("垃圾分类搜索");
        // The launching intent must carry extras; a missing KEY_WORD yields null, which search()
        // sends as the text "null".
        String key_word = getIntent().getExtras().getString("KEY_WORD");
        searchEdit.setText(key_word);
        // init() runs before search() so the RecyclerView already has a layout manager when
        // setList() attaches an adapter.
        init();
        search(key_word);
    }

    protected MyRecognizer myRecognizer;

    protected void initBaiduVoice() {
        // Builds a recognizer only when none exists, so repeated onResume or start() calls reuse
        // one instance; handler passed to the listener is how results reach this activity.
        if (myRecognizer == null) {
            MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
            myRecognizer = new MyRecognizer(context, listener);
        }
    }

    private void init() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. An empty box still consumes it
                // without searching, and other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        SystemUtils.hideKeyboard(context, searchEdit);
                        search(search);
                    }
                    return true;
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The first call creates the adapter over typeList and attaches it; later calls pass the same
     * list back through setList so the rows redraw.
     */
    private void setList() {
        if (null == adapter) {
            adapter = new CommonAdapter<SearchResBean>(context, R.layout.item_recycler_view_search_result, typeList) {
                @Override
                protected void convert(ViewHolder holder, SearchResBean searchResBean, int position) {
                    holder.setText(R.id.key_word_txt, searchResBean.getKey_word());
                    // type_name holds 1-based type numbers. For [1, 3] the loop builds type_txt[0]
                    // + " / " + type_txt[2], and the last entry gets no separator.
                    if (searchResBean.getType_name() != null && searchResBean.getType_name().size() > 0) {
                        List<Integer> typeStrs = searchResBean.getType_name();
                        String lines = "";
                        for (int i = 0; i < typeStrs.size(); i++) {
                            if (i >= typeStrs.size() - 1) {
                                lines += TypeDetailActivity.type_txt[typeStrs.get(i) - 1];
                            } else {
                                lines += TypeDetailActivity.type_txt[typeStrs.get(i) - 1] + " / ";
                            }
                        }
                        if (!TextUtils.isEmpty(lines)) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(lines);
                            // colour each type name with its own colour
                            for (int i = 0; i < TypeDetailActivity.type_txt.length; i++) {
                                // indexOf finds only the first occurrence, so each name gets at
                                // most one span, running from that index for the name's length.
                                int index = lines.indexOf(TypeDetailActivity.type_txt[i]);
                                if (-1 != index) {
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, TypeDetailActivity.type_txt_color[i])), index, index + TypeDetailActivity.type_txt[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            holder.setText(R.id.type_txt, spannableStringBuilder);
                        } else {
                            holder.setText(R.id.type_txt, "");
                        }
                    } else {
                        holder.setText(R.id.type_txt, "");
                    }
                    // The listener is reset on every bind, so a recycled row opens the dialog for
                    // the item it now shows; detailDialog keeps only the latest dialog.
                    holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            detailDialog = new DetailDialog(context, searchResBean);
                            detailDialog.show();
                        }
                    });
                }
            };

            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(typeList);
        }
    }

    private void search(String search) {
        // The loading state comes first; the callbacks below later replace it with either the list
        // or the error text.
        showLoadingPage();
        JSONObject object = new JSONObject();
        try {
            // "" + search turns a null keyword into the text "null" rather than dropping the key.
            object.put("search", "" + search);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The string "search" is passed for both of sendPost's string arguments.
        HttpRequestManager.getInstance().sendPost(context, "search", "search", object, new ResultListenner() {
            @Override
            public void success(ResponseBean data) {
                // businessdata is JSON array text parsed into SearchResBean items.
                List<SearchResBean> dataArr = JSON.parseArray(data.getData().getBusinessdata(), SearchResBean.class);
                if (null != dataArr && dataArr.size() > 0) {
                    showDataPage();
                    // Old results are dropped only when a new non-empty list arrives, so an empty
                    // response leaves typeList unchanged while the list view is hidden.
                    if (typeList.size() > 0) {
                        typeList.clear();
                    }
                    typeList.addAll(dataArr);
                    setList();
                } else {
                    // A null or empty result shows the error page with the no-result text.
                    showErrorPage("没有找到相关结果");
                }
            }

            @Override
            public void faild(int code, String msg) {
                // "" + msg means a null message still reaches showErrorPage as non-empty text,
                // shown as "null".
                showErrorPage("" + msg);
            }

            @Override
            public void httpfaild() {
                showErrorPage("请求失败");
            }
        });
    }

    /**
     * showErrorPage, showLoadingPage and showDataPage each leave exactly one of the progress bar,
     * list and message visible. An empty msg keeps the previous message text.
     */
    private void showErrorPage(String msg) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noSearchResultTxt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg)) {
            noSearchResultTxt.setText(msg);
        }
    }

    private void showLoadingPage() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noSearchResultTxt.setVisibility(View.GONE);
    }

    private void showDataPage() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noSearchResultTxt.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_left_txt, R.id.search_txt, R.id.voice_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_txt:
                finish();
                break;
            case R.id.search_txt:
                String search = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    search(search);
                    SystemUtils.hideKeyboard(context, searchEdit);
                }
                break;
            case R.id.voice_img:
                // Runtime permission checks apply from API 23 (M); older versions start the
                // recognizer directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    noPermissions.clear();
                    for (String permission : permissions) {
                        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            noPermissions.add(permission);
                        }
                    }
                    // A missing permission sends a request instead of starting; start() then runs
                    // from onPermissionsGranted.
                    if (noPermissions.size() > 0) {
                        requsestPermissions();
                    } else {
                        start();
                    }
                } else {
                    start();
                }
                break;
        }
    }

    private void requsestPermissions() {
        String[] arrGr = new String[noPermissions.size()];
        noPermissions.toArray(arrGr);
        // Request code 1 is not checked by any of the callbacks below.
        EasyPermissions.requestPermissions(this, "语音识别需要使用系统录音功能，是否开启权限?", 1, arrGr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Starts only when record-audio is among the granted permissions; a denial leaves voice
        // input idle, since the denial and rationale callbacks do nothing.
        if (list.contains(Manifest.permission.RECORD_AUDIO)) {
            start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    protected void start() {

        // onPause may have released the recognizer, so it is rebuilt here if needed before start
        // is called on it.
        initBaiduVoice();

        Map<String, Object> params = new HashMap<>();

        // ASR_START carries the recognizer options as JSON text; the same map is checked by
        // AutoCheck and then passed to start.
        params.put("ASR_START", "{\"accept-audio-data\":false,\"disable-punctuation\":false,\"accept-audio-volume\":true,\"pid\":1736}");
        Log.i(TAG, "设置的start输入参数：" + params);

        // 自动检测错误
        (new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 100 carries the AutoCheck instance, and its error message is read while
                // holding that object's lock.
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }

        }, false)).checkAsr(params);

        // 开始识别
        myRecognizer.start(params);
    }

    protected void stop() {
        if (myRecognizer != null) {
            myRecognizer.stop();
        }
    }

    protected void cancel() {
        if (myRecognizer != null) {
            myRecognizer.cancel();
        }
    }

    @Override
    protected void onResume() {
        initBaiduVoice();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (myRecognizer != null) {
            // The recognizer is released and nulled on pause so that onResume or start() creates a
            // fresh one.
            myRecognizer.release();
            myRecognizer = null;
        }
        super.onPause();
    }

    // 检测通过时由 WYAManager 处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the down event as well keeps default back handling from starting before
        // onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK && WYAManager.inspect()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When inspect() passes, the result of WYAManager.onBackPress() is returned; otherwise the
        // default handling runs and may finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WYAManager.inspect()) {
                return WYAManager.onBackPress();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
