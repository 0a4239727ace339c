/*
 * Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib): executeMission
 * sends the version request over HTTP (OkHttp), hands the answer to the listener on the main
 * thread and, when it offers a new version, shows the update dialog.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DownloadBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestVersionBuilder request;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener dialogListener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public void executeMission(final Context context) {
        CLIENT.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            listener.onRequestVersionFailure(body);
                            return;
                        }
                        UIData uiData = listener.onRequestVersionSuccess(body);
                        if (uiData != null) {
                            showDialog(context, uiData);
                        }
                    }
                });
            }
        });
    }

    private void showDialog(final Context context, final UIData uiData) {
        Dialog dialog;
        if (dialogListener != null) {
            dialog = dialogListener.getCustomVersionDialog(context, uiData);
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(uiData.getContent())
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (uiData.getDownloadUrl() != null) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl())));
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    private Request buildRequest() {
        // The params map is read while the request is built; GET puts the values in the query,
        // POSTJSON serialises them with Gson and POST sends them as a form, each value turned into
        // text with String.valueOf.
        Map<String, Object> params = request.params;
        if (request.method == HttpRequestMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return new Request.Builder().url(url.build()).get().build();
        }
        RequestBody body;
        if (request.method == HttpRequestMethod.POSTJSON) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(request.url).post(body).build();
    }
}
