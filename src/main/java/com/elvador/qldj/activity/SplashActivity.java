/*
 * Runs the app's startup: it asks for phone-state and storage permissions, then tries a
 * comma-separated list of server addresses in order until one answers "/Api/ok". The first address
 * that answers becomes the base URL. A token is fetched from it and the one-key login SDK is set
 * up, then two init requests run side by side. One fills game ids into Config; the other reads
 * switches that choose the next screen: a web view, one of two main activities, or a consent
 * dialog. Failures while probing, getting the token or reading init data share one retry path
 * through the address list; once every address has failed, a dialog offers only an exit.
 */
package com.elvador.qldj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.google.gson.Gson;
import com.elvador.qldj.R;
import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.StatusBarUtil;
import com.elvador.qldj.config.Tools;
import com.elvador.qldj.dialog.TipDialog;
import com.elvador.qldj.net.PostUtils;
import com.elvador.qldj.newbet.activity.NDJWebView;
import com.elvador.qldj.newbet.activity.WebActivity;
import com.elvador.qldj.newbet.bean.GameListBean;
import com.elvador.qldj.newbet.bean.InitBean;
import com.elvador.qldj.util.InfoUtil;
import com.elvador.qldj.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SplashActivity extends Activity {

    /**
     * Set by GetInitDataTask just before init is scheduled: true when the init data's launchPic is
     * anything other than the empty object "{}". init copies the launch picture extras into the
     * intent only when this is true.
     */
    private boolean isStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashs);

        StatusBarUtil.setTransparent(this);

        // Config.list is shared static state, so it is emptied each time the splash starts;
        // nothing added to it earlier in the same process is left over.
        Config.list.clear();

        // Everything after this point starts from the grant callback in requestPermission, which
        // calls setHeadUrl; until all three permissions are granted, no network work begins.
        requestPermission(new String[]{"android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * Moves on after a delay. i carries the H5 switch and foracast the forecast switch. With i ==
     * 0 it waits 1 s, then opens the newbet MainActivity when foracast is 1, or this package's
     * MainActivity for any other value. With any other i, the 1 s wait is followed by another 2 s,
     * 3 s in all, before NDJWebView opens with url. GetInitDataTask calls this only with i == 0
     * and foracast == 1.
     */
    private void init(final int i, final String url, final String picUrl, final String type, final String targetUrl, final int foracast) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (i == 0) {
                    if (1 == foracast) {
                            Intent intent = new Intent();

                            if (isStatus) {
                                intent.putExtra("picUrl", picUrl);
                                intent.putExtra("type", type);
                                intent.putExtra("targetUrl", targetUrl);
                            }


                            // This target is the newbet MainActivity. The other branch opens
                            // com.elvador.qldj.activity.MainActivity.
                            intent.setClass(SplashActivity.this, com.elvador.qldj.newbet.activity.MainActivity.class);
                            startActivity(intent);
                            SplashActivity.this.finish();
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this,com.elvador.qldj.activity.MainActivity.class);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }
                } else {
                    // Second delay, nested in the first, so the web view path waits 1000 + 2000
                    // ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, NDJWebView.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            SplashActivity.this.finish();
                        }
                    }, 2000);
                }

            }
        }, 1000);
    }

    /**
     * Handles only request code 0 and checks only the first grant result. A grant restarts the
     * startup chain through setHeadUrl; a denial only shows a toast asking the user to authorise
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.showShortToast("请重新授权");
                } else {
                    setHeadUrl();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Called only after an address has answered the probe. Only when the SDK reports code 1022
     * does it prefetch phone info and apply the auth screen theme from AppTools. The phone-info
     * status code is kept in Config.syCode for later use; any other init code leaves syCode as it
     * was.
     */
    private void setListener() {
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                if(code == 1022){
                    // sdk环境检查成功
                    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int code, String result) {
                            // This callback can run after the splash has already moved on, so
                            // Config.syCode may be filled in late.
                            Config.syCode = code;
                        }
                    });
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(AppTools.getUiConfig(getApplicationContext()));
                }
            }
        });
    }

    /**
     * Asks for the permissions through AndPermission. A grant leads to setHeadUrl. On denial the
     * retry asks again only for the permissions that were denied, and it recurses until they are
     * all granted or one is denied permanently.
     */
    private void requestPermission(String[] permissions) {

        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        setHeadUrl();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // If a permission is permanently denied, the system settings page is
                        // opened. Otherwise a toast is shown and the denied ones are asked again.
                        if (AndPermission.hasAlwaysDeniedPermission(SplashActivity.this, permissions)) {
                            AndPermission.permissionSetting(SplashActivity.this).execute();
                        } else {
                            ToastUtil.showShortToast("未获取权限");
                            requestPermission(permissions.toArray(new String[0]));
                        }
                    }
                })

                .start();
    }


    /**
     * Consent dialog, shown when no earlier choice is stored. Back and outside taps cannot close
     * it. "Agree" stores "1" and opens MainActivity; "cancel" only closes the dialog.
     */
    public void initTipDialog() {
        final Dialog tipDialog = new Dialog(SplashActivity.this, R.style.myDialog);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_tip, null);
        TextView text_info = (TextView) view.findViewById(R.id.text_info);
        LinearLayout layout_sure = (LinearLayout) view.findViewById(R.id.layout_sure);
        LinearLayout layout_cancel = (LinearLayout) view.findViewById(R.id.layout_cancel);


        String ss = "注册协议和隐私政策请你务必审慎阅读、充分理解“注册协议”"
                + "和“隐私政策”各条款，包括但不限于:" +
                "\n\n为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息"
                + "并管理你的授权。" +
                "\n\n你可阅读《注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

        // This result is shown only until the styled builder below replaces it.
        CharSequence text = Html.fromHtml(ss);

        text_info.setText(text);

        // The spans go on a SpannableStringBuilder that holds the raw ss text, so the fixed
        // offsets count characters of ss itself. Any change to the wording must also move the
        // ranges 126–130 and 133–137.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(ss);

        ClickableSpan clickableSpa1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://h5.app.example/agreement.html");
                intent.setClass(SplashActivity.this, WebActivity.class);
                startActivity(intent);
            }
        };

        // 126-130 为文中《注册协议》的位置
        style.setSpan(clickableSpa1, 126, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_info.setText(style);

        // The red colour span covers the same range as the clickable span, so the link text shows
        // in red.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e22f29"));
        style.setSpan(foregroundColorSpan,126,130,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://h5.app.example/privacy.html");
                intent.setClass(SplashActivity.this, WebActivity.class);
                startActivity(intent);
            }


        };

        // 133-137 为文中《隐私政策》的位置
        style.setSpan(clickableSpan,133,137,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text_info.setText(style);
        ForegroundColorSpan foregroundColorSpans = new ForegroundColorSpan(Color.parseColor("#e22f29"));
        style.setSpan(foregroundColorSpans,133,137,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        text_info.setMovementMethod(LinkMovementMethod.getInstance());
        // Set once more after all four spans and the movement method are in place, so the view
        // shows every styled range and the links respond to taps.
        text_info.setText(style);


        tipDialog.setContentView(view);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored choice is what the Tools.isEmpty check in GetInitDataTask
                // reads on later launches to skip this dialog.
                AppData.setSelect("1");
                tipDialog.dismiss();
                Intent intent = new Intent();
                // MainActivity is unqualified here, so it resolves to
                // com.elvador.qldj.activity.MainActivity in this package.
                intent.setClass(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                SplashActivity.this.finish();
            }
        });

        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no choice is stored and no navigation follows.
                tipDialog.dismiss();
            }
        });

    }


    /**
     * Both tasks get the same JSON body, {"basicInfo": ...}, and run on their own, so they can
     * finish in either order. An exception while building the body is only printed, and neither
     * task starts.
     */
    private void initDataRequest() {
        try {
            JSONObject param = new JSONObject();
            param.put("basicInfo", AppTools.getbasicInfo(SplashActivity.this));
            new GetInitDataTasks().execute(param.toString());
            new GetInitDataTask().execute(param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * urls holds the candidate base addresses parsed in setHeadUrl, and connectCount is their
     * count. currentRetryCount is the index of the next address to try; it starts at 1 because
     * index 0 is tried first.
     */
    String[] urls;
    private int connectCount = 1;
    private int currentRetryCount = 1;

    private void setHeadUrl() {
        // Splits the stored list on commas; for example "a,b,c" gives three addresses and
        // connectCount 3. A list with no comma gives one address, so the first failure goes
        // straight to the exit dialog.
        urls = InfoUtil.getUrlAddress().split("\\,");
        connectCount = urls.length;
        request(urls[0]);
    }

    /**
     * Each attempt builds a new OkHttpClient and probes base + "/Api/ok". Any 2xx status counts as
     * success, and the body is ignored. The callbacks run off the UI thread, which is why the
     * error dialog goes through runOnUiThread.
     */
    private void request(final String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url + "/Api/ok")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The base address is stored before the token request, which gets only the
                    // path "/Api/GetToken".
                    Config.setUrl(url);
                    new GetTokenTask().execute("/Api/GetToken");
                    setListener();
                } else {
                    requestError();
                }
            }
        });
    }

    /**
     * Tries the next address until all are used. Traced with 3 addresses: the first failure tries
     * urls[1] and the count becomes 2, the second tries urls[2] and the count becomes 3, and the
     * third finds 3 == 3 and shows the exit dialog. Failures in the token and init tasks also come
     * here, so they too move on to the next address. The count never goes past connectCount.
     */
    private void requestError() {
        if (currentRetryCount < connectCount) {
            request(urls[currentRetryCount]);
            currentRetryCount++;
        } else if (currentRetryCount == connectCount) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TipDialog dialog = new TipDialog(SplashActivity.this);
                    dialog.setContent("服务器请求无响应,请检查您的网络或稍后重试!");
                    dialog.setCancel(false);
                    dialog.setSureText("退出");
                    dialog.setOnSureClick(new TipDialog.SureCalk() {
                        @Override
                        public void OnClick(View view) {
                            // The dialog's only button ends the app.
                            AppUtils.exitApp();
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * The back key is consumed, so the splash cannot be left by pressing back at any step, the
     * consent dialog included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the token with an empty body and expects {"data":{"token":...}}. Any failure to read
     * it is sent on to requestError.
     */
    public class GetTokenTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return new PostUtils().gettask(SplashActivity.this, strings[0], "");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The token is nested as "data" → "token". Any parse or key failure goes to
            // requestError, which tries the next address or offers to exit.
            try {
                JSONObject jsonObject = new JSONObject(s);
                String data = jsonObject.getString("data");
                JSONObject jsonObjectOK = new JSONObject(data);
                String token = jsonObjectOK.getString("token");
                AppData.setToken(token);
                // The same token is written to both AppData classes, com.elvador.qldj.config and
                // com.elvador.qldj.newbet.config.
                com.elvador.qldj.newbet.config.AppData.setToken(token);
                initDataRequest();
            } catch (Exception e) {
                e.printStackTrace();
                requestError();
            }
        }
    }

    /**
     * Reads the game list. On code 0 it saves the ids for the names "DOTA2", "LOL" and "CSGO",
     * matched exactly and case-sensitively. A later entry with the same name overwrites an earlier
     * one, and a name that is missing leaves the old id in Config. Failures are only printed and
     * do not retry.
     */
    private class GetInitDataTasks extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return new PostUtils().gettask(SplashActivity.this, "/Api/GetGameList", strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("code") == 0) {
                    GameListBean gameListBean = new Gson().fromJson(s, GameListBean.class);

                    for (int i = 0; i < gameListBean.getData().size(); i++) {
                        if ("DOTA2".equals(gameListBean.getData().get(i).getName())) {
                            Config.dota2Id = gameListBean.getData().get(i).getId();
                        }
                        if ("LOL".equals(gameListBean.getData().get(i).getName())) {
                            Config.lolId = gameListBean.getData().get(i).getId();
                        }
                        if ("CSGO".equals(gameListBean.getData().get(i).getName())) {
                            Config.csgoId = gameListBean.getData().get(i).getId();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads init data and chooses the next screen. A non-zero code or any exception goes to
     * requestError.
     */
    private class GetInitDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return new PostUtils().gettask(SplashActivity.this, "/Api/GetInitData", strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("code") == 0) {

                    String data = new JSONObject(s).getString("data");
                    // launchPic is read as raw JSON text so that the empty object "{}" can be told
                    // apart from a real launch picture.
                    String pic = new JSONObject(data).getString("launchPic");

                    InitBean initBean = new Gson().fromJson(s, InitBean.class);

                    Config.newsDownLoadSwitch = initBean.getData().getNewsDownLoadSwitch();
                    Config.newsDownLoadUrl = initBean.getData().getNewsDownLoadUrl();

                    // A null or empty domainUrls leaves the stored address list as it was.
                    String domainUrls = initBean.getData().domainUrls;
                    if (!TextUtils.isEmpty(domainUrls)) {
                        InfoUtil.setUrlAddress(domainUrls);
                    }

                    if ("{}".equals(pic)) {
                        isStatus = false;
                    } else {
                        isStatus = true;
                    }

                    String url = initBean.getData().getIndexUrl();

                    // Routing: H5 switch 0 with forecast 1 goes to init; H5 0 with forecast 0
                    // shows the consent dialog if no choice is stored, and otherwise opens
                    // MainActivity; H5 0 with any other forecast value does nothing. Any non-zero
                    // H5 switch opens NDJWebView at once with no delay.
                    if (initBean.getData().getH5Switch() == 0) {

                        if (1 == initBean.getData().getForecastSwitch()) {
                            init(initBean.getData().getH5Switch(), url,
                                    initBean.getData().getLaunchPic().getPicUrl(),
                                    initBean.getData().getLaunchPic().getTargetType(),
                                    initBean.getData().getLaunchPic().getTargetUrl(),
                                    initBean.getData().getForecastSwitch());
                        } else  if (initBean.getData().getForecastSwitch() == 0){
                            // An empty stored choice means the user has not agreed yet, so the
                            // consent dialog is shown instead of going straight to MainActivity.
                            if (Tools.isEmpty(AppData.getselect())) {
                                initTipDialog();
                            } else {

                                Intent intent = new Intent();
                                intent.setClass(SplashActivity.this, com.elvador.qldj.activity.MainActivity.class);
                                startActivity(intent);
                                SplashActivity.this.finish();

                            }
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, NDJWebView.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }
                } else {
                    requestError();
                }
            } catch (Exception e) {
                e.printStackTrace();
                requestError();
            }
        }
    }

}
