/*
 * Gathers static helpers: a persistent device id, the JSON of common request parameters built from
 * it, mobile-number and network checks, login state read from AppData, a logout that also resets
 * any live fragment headers, and date-string reshaping. Both the login state and the device id
 * treat "-1" from AppData as nothing stored. The date converters cut by fixed character positions,
 * so they expect dash-separated dates such as "2019-05-20".
 */
package com.elvador.qldj.config;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.elvador.qldj.fragement.SelectBetFragement;
import com.elvador.qldj.fragement.SelectInfoFragement;
import com.elvador.qldj.fragement.SelectMatchFragement;
import com.elvador.qldj.fragement.MyDota2MatchFragement;
import com.elvador.qldj.util.ChannelUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/** Device, date and login helpers; newbet.config.AppTools delegates its shared members here. */
public class AppTools {

    /** A stable device id: ANDROID_ID, else a generated one; kept in AppData either way. */
    public static String getIMEI(Context context) {
        String id = AppData.getDeviceId();
        // "-1" from AppData means no id has been saved yet, so this lookup runs once and later
        // calls return the stored value.
        if ("-1".equals(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // ANDROID_ID can be null or empty, and then a random UUID with its dashes removed, 32
            // hex characters, is used instead.
            if (Tools.isEmpty(id)) id = UUID.randomUUID().toString().replace("-", "");
            AppData.setDeviceId(id);
        }
        return id;
    }

    /** Seconds since the epoch, as text. */
    public static String getSecondTimestamp(Date date) {
        // Integer division drops the milliseconds, so 1558332000999 ms becomes "1558332000".
        return String.valueOf(date.getTime() / 1000);
    }

    /** The common parameters every request carries, as JSON text. */
    public static String getbasicInfo(Context context) {
        try {
            return new JSONObject().put("deviceId", getIMEI(context)).put("channel", ChannelUtils.getChannel())
                    .put("version", getVersion(context)).put("platform", "android").toString();
        } catch (JSONException e) {
            // put declares JSONException even though fixed keys and string values do not trigger
            // it, so it is rethrown unchecked instead of being handled.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersion(Context context) {
        return AppUtils.getAppVersionName(context.getPackageName());
    }

    /** Theme of the one-key login page (the SDK's default look). */
    public static ShanYanUIConfig getUiConfig(Context context) {
        // context is not used, and each call returns a new default config.
        return new ShanYanUIConfig();
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        // The whole string must match, so "13812345678" passes, "12812345678" fails on the second
        // digit, and "+8613812345678" fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean checkMobile(String mobile) {
        return isMobileNO(mobile);
    }

    public static boolean ishasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts, so an absent service or a locked or missing card gives
        // false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** "-1" without a connection, otherwise the network type (ConnectivityManager.TYPE_*). */
    public static String checkNet(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Wi-Fi yields "1" (TYPE_WIFI) and mobile data yields "0" (TYPE_MOBILE).
        return info == null || !info.isConnected() ? "-1" : String.valueOf(info.getType());
    }

    public static void startQQChat(Context context, String qq) {
        try {
            // qq is appended without encoding, and any failure to start the chat, such as no app
            // handling the scheme, shows an install prompt instead of crashing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isLogin() {
        return !"-1".equals(AppData.getUid());
    }

    /** Same as the settings screen's logout: clears the stored user and resets the headers. */
    public static void loginout(Context context) {
        AppData.setUserInfo("-1", "", "", "", "", 0, 0, false, 0, 0, 0, 0);
        // Each static fragment reference may be null, so it is checked before its header is reset;
        // SelectBetFragement's field is named selectMatchFragement.
        if (SelectInfoFragement.selectInfoFragement != null) SelectInfoFragement.selectInfoFragement.setLoginoutHead();
        if (SelectMatchFragement.selectMatchFragement != null) SelectMatchFragement.selectMatchFragement.setLoginoutHead();
        if (SelectBetFragement.selectMatchFragement != null) SelectBetFragement.selectMatchFragement.setLoginoutHead();
        Toast.makeText(context, "已退出", Toast.LENGTH_LONG).show();
    }

    /** Opens the activity class named by the server; throws if there is no such class. */
    public static void startLocalActivity(Context context, String className) throws ClassNotFoundException {
        // className must be fully qualified, and the ClassNotFoundException goes to the caller.
        context.startActivity(new Intent(context, Class.forName(className)));
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, in the default locale and time zone, so no
        // formatter state is shared between callers.
        return new SimpleDateFormat(pattern).format(date);
    }

    /** yyyy-MM */
    public static String getTimestamps(Date date) {
        return format(date, "yyyy-MM");
    }

    /** yyyy-MM-dd */
    public static String getTimestamp(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** Whether yyyyMM ("2019-05") is the current month. */
    public static boolean getIsDates(String yyyyMM) {
        // The match is an exact string comparison, so in May 2019 "2019-05" gives true but
        // "2019-5" gives false.
        return getTimestamps(new Date()).equals(yyyyMM);
    }

    /** Whether the month picked on the Dota2 schedule is the current month. */
    public static boolean getIsDate() {
        // Reads the static dates field, and if that field is null, equals returns false.
        return getIsDates(MyDota2MatchFragement.dates);
    }

    /** "2019-05-20" to "05月20日". */
    public static String getTimes(String date) {
        // The input needs at least 10 characters or substring throws; for "2019-05-20", positions
        // 5-7 and 8-10 give "05" and "20".
        return date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
    }

    /** "2019-05-20 …" to "2019.05.20". */
    public static String getTime(String date) {
        // Input shorter than 10 characters throws, and any time after the date is dropped.
        return date.substring(0, 10).replace('-', '.');
    }

    /** "2019-05" to "2019年05月". */
    public static String getTime1(String month) {
        // Positions 0-4 and 5-7 of "2019-05" give "2019" and "05".
        return month.substring(0, 4) + "年" + month.substring(5, 7) + "月";
    }

    /** A match's "yyyy-MM-dd HH:mm" to "2019.05.20 14:00". */
    public static String getTime2(String beginTime) {
        // substring(10) keeps the space and the time, so "2019-05-20 14:00" gives "2019.05.20"
        // plus " 14:00".
        return getTime(beginTime) + beginTime.substring(10);
    }
}
