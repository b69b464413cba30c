/*
 * Home screen with a search box, a two-column grid of four category icons, and voice input that
 * fills the search box from speech. Typed or recognized text goes through search, which releases
 * the recognizer and opens SearchResultActivity with the keyword. The voice button first checks
 * the record-audio permission and requests it through EasyPermissions if needed. start then
 * creates the recognizer if it is absent and runs it, and results and status come back as messages
 * to handler. The recognizer is shared state: onResume and start create it, and search and onPause
 * release it.
 */
package com.weltetro.garbage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.weltetro.common.utils.DensityUtils;
import com.weltetro.common.utils.MySharedPreferences;
import com.weltetro.common.utils.SystemUtils;
import com.weltetro.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.weltetro.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.othermodule.baidu.AutoCheck;
import com.weltetro.garbage.othermodule.baidu.recog.MyRecognizer;
import com.weltetro.garbage.othermodule.baidu.recog.listener.MessageStatusRecogListener;
import com.wyace.wy.WYAManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private static final String TAG = "BaseActivity";
    /**
     * Null when released; initBaiduVoice creates it only while it is null, so repeated calls reuse
     * the existing instance.
     */
    protected MyRecognizer myRecognizer;

    @BindView(R.id.top_bg_img)
    ImageView topBgImg;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.shadow_layout)
    ShadowLayout shadowLayout;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    /**
     * Category icon resources in grid order; a tap on index i opens type i + 1.
     */
    private Integer icon[];
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    // 保存全部没有获得的权限
    private List<String> noPermissions = new ArrayList<>();

    /**
     * Receives recognizer messages on the thread that created the activity: what 0 carries the
     * result text, 1 a message to toast, and 2 and 3 show and hide the loading dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 处理结果
                case 0:

                    // A non-empty result is placed in the search box and searched at once, so
                    // speech leads straight to the result screen.
                    if (!TextUtils.isEmpty(msg.obj.toString())) {
                        searchEdit.setText(msg.obj.toString());
                        search();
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
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);

        // Must be filled before init, because Arrays.asList on a null array would throw when the
        // adapter is built.
        icon = new Integer[]{R.mipmap.home_icon_recyclable,
                R.mipmap.home_icon_wet, R.mipmap.hone_icon_harmful,
                R.mipmap.home_icon_dry};

        // 添加状态栏高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        SharedPreferences sp = MySharedPreferences.getMobileParameters(context);
        // Defaults to 0 when no height was stored, leaving the title bar flush with the top.
        int stateBarHeigh = sp.getInt("stateBarHeigh", 0);
        params.setMargins(0, stateBarHeigh, 0, 0);
        titleLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        // The negative margin moves the search bar 44 dp up from where its layout rules place it.
        searchParams.topMargin = -DensityUtils.Dp2px(context, 44.0F);
        searchLayout.setLayoutParams(searchParams);

        init();
    }

    protected void initBaiduVoice() {

        // The guard keeps an existing recognizer; once search or onPause has set it to null, the
        // next call builds a fresh one that reports to handler.
        if (myRecognizer == null) {
            MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
            myRecognizer = new MyRecognizer(this.context, listener);
        }
    }

    private void init() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed, even with empty text;
                // other actions return false so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        // 隐藏软件盘
                        SystemUtils.hideKeyboard(MainActivity.this.context, searchEdit);
                        search();
                    }
                    return true;
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new CommonAdapter<Integer>(context, R.layout.item_recycler_view_home_icon, Arrays.asList(icon)) {
            @Override
            protected void convert(ViewHolder holder, Integer o, final int position) {
                holder.setBackgroundRes(R.id.icon_img, o);
                holder.setOnClickListener(R.id.icon_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this.context, TypeDetailActivity.class);
                        Bundle extras = new Bundle();
                        // Type is 1-based: the third icon, at position 2, sends TYPE 3 to
                        // TypeDetailActivity.
                        extras.putInt("TYPE", position + 1);
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void search() {

        // Releases and clears the recognizer before leaving, including when search is called from
        // a voice result.
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }

        String key = searchEdit.getText().toString().trim();
        // Trimmed blank input opens nothing, so tapping search on spaces has no effect.
        if (!TextUtils.isEmpty(key)) {
            Intent intent = new Intent(MainActivity.this.context, SearchResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_WORD", key);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.search_txt, R.id.title_right_txt, R.id.voice_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_txt:
                search();
                break;
            case R.id.title_right_txt:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.voice_img:

                // Runtime permissions exist only from Android 6.0 (M); on older versions
                // RECORD_AUDIO is granted at install, so voice starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Cleared first so a permission found missing on an earlier tap is not
                    // requested again once granted.
                    noPermissions.clear();
                    for (String permission : permissions) {
                        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                            noPermissions.add(permission);
                        }
                    }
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

        String[] permissions = new String[noPermissions.size()];
        noPermissions.toArray(permissions);
        // Request code 1 comes back in the EasyPermissions callbacks below; the text is the
        // rationale shown to the user.
        EasyPermissions.requestPermissions(this, "语音识别需要使用系统录音功能，是否开启权限?", 1, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Starts recognition as soon as the audio permission is granted, so the user need not tap
        // the voice button again.
        if (list.contains(Manifest.permission.RECORD_AUDIO)) {
            start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    private long firstTime = 0;

    @Override
    public void onBackPressed() {

        long secondTime = System.currentTimeMillis();
        // Exits only if back is pressed twice within 2000 ms. A first press at 10000 ms shows a
        // toast and sets firstTime to 10000. A second press at 11500 is 1500 ms later and exits,
        // while one at 13000 would only toast again.
        if (secondTime - firstTime > 2000) {

            showToast("再按一次退出应用");
            firstTime = secondTime;// 更新firstTime
        } else {
            super.onBackPressed();
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    protected void start() {

        // Creates the recognizer if search or onPause released it, so start works from either
        // state.
        initBaiduVoice();
        Map<String, Object> params = new HashMap<String, Object>();

        // Start options are passed as one JSON string under the ASR_START key; the same map goes
        // to AutoCheck and to the recognizer.
        String json = "{\"accept-audio-data\":false,\"disable-punctuation\":false,\"accept-audio-volume\":true,\"pid\":1736}";
        params.put("ASR_START", json);

        Log.i(MainActivity.TAG, "设置的start输入参数：" + params);

        // AutoCheck is given the same parameters; when its handler receives what 100, the
        // AutoCheck's error message is obtained while holding its lock. The recognizer start below
        // does not wait for that message.
        new AutoCheck(this.getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        autoCheck.obtainErrorMessage();
                    }
                }
            }
        }, false).checkAsr(params);
        myRecognizer.start(params);
    }

    protected void cancel() {
        // Cancels the current recognition but keeps the recognizer for later starts; does nothing
        // if it was released.
        if (myRecognizer != null) {
            myRecognizer.cancel();
        }
    }

    @Override
    protected void onResume() {
        // Recreates the recognizer that search() or onPause released, so voice input works again
        // when the user returns to this screen.
        initBaiduVoice();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Releasing on pause frees the recognizer while the screen is not in front.
        if (myRecognizer != null) {
            myRecognizer.release();
            myRecognizer = null;
        }
        super.onPause();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When WYAManager.inspect() is true the back key is taken over: key-down is consumed and
        // key-up returns WYAManager.onBackPress(). Otherwise default handling applies, which leads
        // to onBackPressed above.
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
