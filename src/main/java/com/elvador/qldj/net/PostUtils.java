/*
 * Sends one synchronous JSON POST per gettask call. It returns the response body re-serialized as
 * a JSON string, or an empty string on any exception. getInfo builds the body, picks the signing
 * inputs by endpoint and gets the shared URL and headers from getBuilder. Because execute()
 * blocks, callers run it on a worker thread, as TeamInfoFragement does in doInBackground.
 */
package com.elvador.qldj.net;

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

/*
 *描述：服务器交互
 */
public class PostUtils {
    /**
     * Points to the most recently constructed instance; each constructor call overwrites it.
     */
    public static PostUtils main;

    public PostUtils() {
        main = this;
    }

    public String gettask(Context context, String opt, String info) {
        return getInfo(context, opt, info);
    }

    private String getInfo(Context contexts, String opts, String infos) {
        try {
            LogUtil.e("PostUtils", "\n请求地址:  " + opts);
            LogUtil.e("PostUtils", "\n请求数据:  " + infos);
            //参数
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, infos);
            //请求对象
            Request request = null;
            //设置token
            if (opts.equals("/Api/GetToken")) {
                // The token request has no token yet, so its sign is computed over the key, the
                // device IMEI and the timestamp, and no token header is sent.
                String sign = Md5OrSha1.sha("YOUR_SIGN_KEY" + AppTools.getIMEI(contexts) + AppTools.getSecondTimestamp(new Date()) + "");
                request = getBuilder(contexts, opts, requestBody).addHeader("sign", sign).build();
            } else {
                // Other endpoints get the token and sign headers only when AppData holds a token
                // other than "-1".
                if (!"-1".equals(AppData.getToken())) {
                    String sign = Md5OrSha1.sha("YOUR_SIGN_KEY" + AppData.getToken() + AppTools.getSecondTimestamp(new Date()) + "");
                    request = getBuilder(contexts, opts, requestBody)
                            //token
                            .addHeader("token", AppData.getToken())
                            .addHeader("sign", sign)
                            .build();
                }
            }
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = okHttpClient.newCall(request).execute();
            String values = response.body().string();
            LogUtil.e("PostUtils", "\n返回的数据:  " + values);
            // Parsing the body makes a non-JSON response throw into the catch, so callers see
            // either JSON text or an empty string.
            JSONObject jsonObject = new JSONObject(values);
            values = jsonObject.toString();
            return values;
        } catch (Exception e) {
            LogUtil.e("PostUtils", "\n数据解析异常:  " + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    //获取APP通信Builder
    private Request.Builder getBuilder(Context context, String opts, RequestBody requestBody) {
        Request.Builder builder = new Request.Builder();
        // Every request posts to Config.getUrl() followed by the endpoint path, for example the
        // base URL plus /Api/GetMatchBattleArray.
        builder.url(Config.getUrl() + opts)
                .post(requestBody)
                //固定值，为服务器标记APP设备类型
                .addHeader("account", "HTDJ_AND")
                //设备唯一编号
                .addHeader("identificationNumber", AppTools.getIMEI(context))
                //时间戳
                .addHeader("ts", AppTools.getSecondTimestamp(new Date()));

        return builder;
    }
}
