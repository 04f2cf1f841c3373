/*
 * Sends a JSON body by synchronous HTTP POST to a path under Config.getUrl() and returns the
 * server reply re-serialized as a JSON string. getInfo builds a request through getBuilder, which
 * adds the account, device id and seconds-timestamp headers, then adds a SHA "sign" header. The
 * token endpoint signs with the device id. Other paths also send the stored token and sign with
 * it. Any exception is logged and turned into an empty string.
 */
package com.elvador.qldj.newbet.net;

import android.content.Context;

import com.elvador.qldj.config.AppData;
import com.elvador.qldj.config.AppTools;
import com.elvador.qldj.config.Config;
import com.elvador.qldj.config.Md5OrSha1;
import com.elvador.qldj.util.LogUtil;

import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PostUtils {
    /**
     * Set by each constructor call, so it points to the most recently created instance.
     */
    public static PostUtils main;

    public PostUtils() {
        main = this;
    }

    public String gettask(Context context, String url, String jsonString) {
        return getInfo(context, url, jsonString);
    }

    private String getInfo(Context contexts, String url, String jsonString) {
        try {

            LogUtil.e("PostUtils", "\n请求地址:  " + url);

            LogUtil.e("PostUtils", "\n请求数据:  " + jsonString);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON,jsonString);
            Request request = null;

            // The token endpoint is matched by exact path and signs with the device id, since no
            // token exists yet.
            if (url.equals("/Api/GetToken")) {
                request = getBuilder(contexts,url,body).addHeader("sign", Md5OrSha1.sha("SIGN_SECRET_PLACEHOLDER" + AppTools.getIMEI(contexts) +
                        AppTools.getSecondTimestamp(new Date()))).build();
            } else {
                // Other paths get a request only when the stored token is not "-1", and they then
                // send that token plus a sign built from a token and the current second.
                if (!"-1".equals(AppData.getToken())) {
                    request = getBuilder(contexts,url,body).addHeader("token", AppData.getToken())
                            .addHeader("sign", Md5OrSha1.sha("SIGN_SECRET_PLACEHOLDER" +
                                    com.elvador.qldj.newbet.config.AppData.getToken() + AppTools.getSecondTimestamp(new Date()))).build();
                }

            }


            OkHttpClient okHttpClient = new OkHttpClient();
            // execute() blocks until the reply arrives, so callers must run this off the Android
            // main thread.
            Response response = okHttpClient.newCall(request).execute();
            String str = response.body().string();

            LogUtil.e("PostUtils", "\n返回的数据:  " + str);

            // Round-tripping through JSONObject rejects any reply that is not a JSON object. The
            // resulting exception is caught below and the caller gets "".
            JSONObject operResult = new JSONObject(str);
            str = operResult.toString();
            return str;
        } catch (Exception e) {
            LogUtil.e("PostUtils", "\n数据解析异常:  " + e.getMessage());
            e.printStackTrace();
        }
        // Empty string is the only failure signal, so callers cannot tell a network error from a
        // parse error.
        return "";
    }

    private Request.Builder getBuilder(Context context,String url,RequestBody body){
        Request.Builder builder = new Request.Builder();
        // The path is appended to the configured base URL, so url must start with "/". The "ts"
        // header is produced with the same seconds-timestamp helper family used for the sign.
        builder.url(Config.getUrl() + url).post(body)
                .addHeader("account", "HTDJ_AND")
                .addHeader("identificationNumber", AppTools.getIMEI(context))
                .addHeader("ts", com.elvador.qldj.newbet.config.AppTools.getSecondTimestamp(new Date()));
        return builder;
    }
}
