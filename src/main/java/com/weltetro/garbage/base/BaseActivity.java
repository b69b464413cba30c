/*
 * Base Activity that stores itself in context during onCreate and offers toasts plus a single
 * reused progress dialog. Subclasses must call super.onCreate before they use context or
 * showLoadingDialog.
 */
package com.weltetro.garbage.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.weltetro.common.widgets.toast.MyToast;

/**
 * 页面基类
 */
public class BaseActivity extends Activity {
    protected Context context;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void showToast(String msg) {
        // The application context is used so the toast does not hold on to this Activity.
        MyToast.getInstance().showToast(getApplicationContext(), msg);
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            // Created once and reused; later calls only change the message and show it again.
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
