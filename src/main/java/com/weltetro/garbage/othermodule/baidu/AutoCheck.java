/*
 * Checks speech recognition prerequisites on a new background thread. It checks record-audio
 * permission and that a recognition service exists, plus on-device recognition when offline is
 * enabled. It also checks that the ASR_START value in params parses as a JSON object. Each failure
 * appends a message to a shared buffer. At the end it sends message what=100 with this object to
 * the handler, whose receiver reads the result through obtainErrorMessage.
 */
package com.weltetro.garbage.othermodule.baidu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.support.v4.content.ContextCompat;

import com.weltetro.common.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 检查语音识别所需的条件，检查完后向handler发送 what=100，obj为本对象
 */
public class AutoCheck {
    private Context context;
    private Handler handler;
    private boolean enableOffline;
    /**
     * Accumulates across calls, so running checkAsr twice on one object appends the messages
     * again.
     */
    private StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds this object's lock while the checks write to errors.
                synchronized (AutoCheck.this) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        errors.append("缺少录音权限;");
                    }
                    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                        errors.append("设备没有语音识别服务;");
                    } else if (enableOffline && !SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
                        errors.append("设备不支持离线识别;");
                    }
                    try {
                        // A missing ASR_START key becomes the string "null" through
                        // String.valueOf; that is not a JSON object, so it is reported.
                        new JSONObject(String.valueOf(params.get("ASR_START")));
                    } catch (JSONException e) {
                        errors.append("ASR_START参数不是JSON;");
                    }
                }
                // Sent whether or not any check failed; an empty error message means every check
                // passed.
                handler.obtainMessage(100, AutoCheck.this).sendToTarget();
            }
        }).start();
    }

    /**
     * 检查出的问题，没有问题时为空串
     */
    public String obtainErrorMessage() {
        String message = errors.toString();
        // Logs only when at least one problem was found.
        if (message.length() > 0) {
            Log.logd("语音识别检查: " + message);
        }
        return message;
    }
}
