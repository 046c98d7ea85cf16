/*
 * Sends the library's HTTP requests through one lazily created singleton holding a single
 * OkHttpClient and a Handler on the main looper. queryNotVipCount posts the saved user's token,
 * parses the JSON reply and hands the count or an error to its listener through that Handler, so
 * the listener runs on the main thread. The other three public calls share postForm, which sends
 * any map as a form and gives the raw response to the caller's Callback on an OkHttp worker
 * thread.
 */
package com.chinamobile.ysx.utils;

import android.os.Handler;
import android.os.Looper;

import com.chinamobile.ysx.YSXMeetingCountCallBackListener;
import com.chinamobile.ysx.http.Httpurl;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The meeting calls to the back end: forms posted with one shared client.
 */
public class OkHttpManage {
    private static OkHttpManage instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpManage getInstance() {
        if (instance == null) {
            instance = new OkHttpManage();
        }
        return instance;
    }

    /**
     * How many meetings the signed-in user has held, handed back on the main thread.
     */
    public void queryNotVipCount(final YSXMeetingCountCallBackListener listener) {
        FormBody body = new FormBody.Builder()
                .add("Token", AppUtil.getInstance().getYSXUser().getToken())
                .build();
        Request request = new Request.Builder().url(Httpurl.url_getJoinCount).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text "null", so the listener never
                // receives null here.
                fail(listener, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    final int code = result.getInt("Code");
                    // A reply such as {"Code":3,"Message":"x"} reaches countCallBackFail(3, "x");
                    // a missing Message gives "".
                    if (code != 0) {
                        fail(listener, code, result.optString("Message"));
                        return;
                    }
                    // With {"Code":0,"Data":5} the listener gets 5; a missing or non-numeric Data
                    // throws and is reported as code -1.
                    final int count = result.getInt("Data");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.countCallBackSuccess(count);
                        }
                    });
                } catch (JSONException e) {
                    fail(listener, -1, e.getMessage());
                }
            }
        });
    }

    private void fail(final YSXMeetingCountCallBackListener listener, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.countCallBackFail(code, msg);
            }
        });
    }

    public void notifyMeetingStatusChange(String url, Map<String, Object> params, Callback callback) {
        postForm(url, params, callback);
    }

    public void createInstanceMeeting(String url, Map<String, Object> params, Callback callback) {
        postForm(url, params, callback);
    }

    public void postInviteMeeting(String url, Map<String, Object> params, Callback callback) {
        postForm(url, params, callback);
    }

    private void postForm(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }
}
