package com.weltetro.common.widgets.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltetro.common.R;

/**
 * 自定义Toast
 */

public class MyToast {

    private Toast toast;
    private static MyToast myToast;

    /**
     * One shared instance, created on the first call. The class lock stops two threads that both
     * see null from each creating one.
     */
    public static MyToast getInstance() {
        if (myToast == null) {
            synchronized (MyToast.class) {
                if (myToast == null) {
                    myToast = new MyToast();
                }
            }
        }
        return myToast;
    }

    @SuppressWarnings("deprecation")
    public void showToast(Context mContext, String s) {
        // Any exception while building or showing is printed and swallowed, so the caller never
        // sees an error.
        try {
            // The Toast is built once, with the first Context's application, and then reused.
            // Later calls only swap the text, so the gravity, layout and duration set here apply
            // to every message.
            if (toast == null) {
                toast = new Toast(mContext.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                View view = View.inflate(mContext.getApplicationContext(), R.layout.general_toast, null);
                TextView toast_msg_tv = view.findViewById(R.id.toast_msg_tv);
                toast_msg_tv.setText(s);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);

            } else {
                View view = toast.getView();
                TextView toast_msg_tv = view.findViewById(R.id.toast_msg_tv);
                toast_msg_tv.setText(s);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
