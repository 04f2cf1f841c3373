/*
 * Static helpers that store single values, or a list turned into JSON by Gson, in app-private
 * SharedPreferences files. Each call opens the named file through App.getContext(), so the App
 * context must exist before any call. Every save goes through an editor and ends with commit(),
 * which writes to storage on the calling thread before it returns. When a key is missing, the
 * getters return fixed defaults: an empty string, false, or 1 for ints.
 */
package com.elvador.qldj.config;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elvador.qldj.App;

import java.util.List;

public class DataUtils {
    /*****************
     * 保存本地数据
     ********************/
    public static void saveString(String Store_date_name, String strKey, String strData) {
        // A null or empty key turns the save into a no-op, so nothing is written. The getters have
        // no such check.
        if (strKey == null || strKey.length() == 0) {
            return;
        }
        SharedPreferences mySharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(strKey, strData);
        // The boolean result of commit() is ignored, so a failed write goes unnoticed by the
        // caller.
        editor.commit();
    }

    public static void saveInt(String Store_date_name, String strKey, int strData) {
        if (strKey == null || strKey.length() == 0) {
            return;
        }
        SharedPreferences mySharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(strKey, strData);
        editor.commit();
    }

    public static void saveBoolean(String Store_date_name, String strKey, boolean strData) {
        if (strKey == null || strKey.length() == 0) {
            return;
        }
        SharedPreferences mySharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean(strKey, strData);
        editor.commit();
    }

    /*******************************************
     * 获取本地数据
     *****************************************/
    public static String getString(String Store_date_name, String strKey) {
        SharedPreferences sharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, Activity.MODE_PRIVATE);
        String strInfo = "";
        // A missing key returns the default given here, which is the same value a caller could
        // have stored, so the two cases look alike.
        strInfo = sharedPreferences.getString(strKey, "");
        return strInfo;
    }

    public static boolean getBoolean(String Store_date_name, String strKey) {
        SharedPreferences sharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, android.content.Context.MODE_PRIVATE);
        boolean strInfo = false;
        strInfo = sharedPreferences.getBoolean(strKey, false);
        return strInfo;
    }

    public static int getInt(String Store_date_name, String strKey) {
        SharedPreferences sharedPreferences = App.getContext()
                .getSharedPreferences(Store_date_name, Activity.MODE_PRIVATE);
        int strInfo = 1;
        // The default is 1, not 0, so an absent key and a stored 1 give the same result.
        strInfo = sharedPreferences.getInt(strKey, 1);
        return strInfo;
    }

    public static <T> void setDataList(String tag, String mDataListName, List<T> mDataList) {
        // A null or empty list returns at once, so the list already stored under this tag stays as
        // it was.
        if (null == mDataList || mDataList.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //获取sharedPreferences对象
        SharedPreferences mySharedPreferences = App.getContext()
                .getSharedPreferences(tag, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        //将list转换为json,gson.toJson();
        //一般的json转换为list,gson.fromJson();
        String strJson = gson.toJson(mDataList);
        // clear() on this editor removes every other key in the tag file when commit runs, so the
        // file ends up holding only this one list.
        editor.clear();
        editor.putString(mDataListName, strJson);
        editor.commit();
    }
}
