/*
 * Posts a JSON body to server_url plus the method name on a pooled background thread and parses
 * the reply into ResponseBean with fastjson. The outcome goes to a ResultListenner on the main
 * thread. An exception from the network or the parse leads to httpfaild; a parsed reply with code
 * 0 goes to success, and any other code goes to faild with the server's code and msg.
 */
package com.weltetro.garbage.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.weltetro.common.utils.Log;
import com.weltetro.garbage.R;
import com.weltetro.garbage.beans.ResponseBean;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 向服务器POST JSON，地址为 server_url + 方法名
 */
public class HttpRequestManager {
    private static HttpRequestManager instance;
    /**
     * A cached pool runs each request on an idle thread or a new one, so concurrent requests do
     * not queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public void sendPost(Context context, final String method, final String tag, final JSONObject params, final ResultListenner listener) {
        // The method is appended directly, so any separating slash must already be in server_url
        // or in method.
        final String url = context.getString(R.string.server_url) + method;
        // The Handler is tied to the main looper, so the listener callbacks can touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ResponseBean response = null;
                try {
                    // A non-200 status, a timeout or malformed JSON throws here and leaves
                    // response null.
                    response = JSON.parseObject(post(url, params.toString()), ResponseBean.class);
                } catch (Exception e) {
                    Log.logd(tag + " 请求失败:" + e);
                }
                // Copied into a final local so the inner Runnable can capture it.
                final ResponseBean result = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.httpfaild();
                        } else if (result.getCode() == 0) {
                            listener.success(result);
                        } else {
                            listener.faild(result.getCode(), result.getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * A blocking call, made only from the executor thread in sendPost; it returns the body decoded
     * as UTF-8 or throws IOException.
     */
    private String post(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connect and read timeouts are 10 seconds each; exceeding either throws, and the
            // caller then reports httpfaild.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, counts as failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Decoding all the collected bytes at once keeps a multi-byte UTF-8 character from
            // being split across chunk boundaries.
            return bytes.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, releasing the connection.
            conn.disconnect();
        }
    }
}
