/*
 * Wraps Android SharedPreferences for the app. Each call opens the preferences file named by its
 * first argument in private mode through the App context, then reads or writes one key. Writes go
 * through an editor and commit synchronously. Reads return fixed defaults when a key is absent.
 */
package com.elvador.qldj.newbet.config;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elvador.qldj.App;

import java.util.List;

public class DataUtils {
    
  /**
   * 存储字符串
   */
  public static void saveString(String name, String key, String value) {
    // A null or empty key makes the call return without storing anything and without raising an
    // error.
    if(key==null||key.length()==0){
      return;
    }
    SharedPreferences mySharedPreferences= App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE); 
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putString(key, value);
    // commit writes before returning; its success flag is ignored here.
    editor.commit();
  }
  
  /**
   * 存储int
   */
  public static void saveInt(String name, String key, int value) {
    // Same empty-key guard as saveString.
    if(key==null||key.length()==0){
      return;
    }
    SharedPreferences mySharedPreferences= App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE); 
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putInt(key, value);
    editor.commit();
  }
  
  /**
   * 存储Boolean
   */
  public static void saveBoolean(String name, String key, boolean value) {
    // Same empty-key guard as saveString.
    if(key==null||key.length()==0){
      return;
    }
    SharedPreferences mySharedPreferences= App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE); 
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }
  
  /**
   * 获取string，不存在时返回空字符串
   */
  public static  String getString(String name, String key) {
    SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE); 
    // An absent key gives "", which is what the emptiness checks in AppData turn into their
    // fallbacks.
    String value = sharedPreferences.getString(key,""); 
    return value;
  }
  
  /**
   * 获取Boolean，不存在时返回false
   */
  public static  boolean getBoolean(String name, String key) {
    boolean value;
    SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE);
     value = sharedPreferences.getBoolean(key,false);

    return value;
  }
  
  /**
   * 获取Int，不存在时返回1
   */
  public static  int getInt(String name, String key) {
    SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE); 
    // The default for an absent key is 1, not 0.
    int value = sharedPreferences.getInt(key,1); 
    return value;
  }

  /**
   * 将list转为json字符串，清空该SharedPreferences后保存
   *
   * @param datalist
   * @param <T>
   */

  public static <T> void setDataList(String name, String tag, List<T> datalist) {
    // A null or empty list returns early and leaves the file's existing contents in place.
    if (null == datalist || datalist.size() <= 0)
      return;
    Gson gson = new Gson();
    SharedPreferences mySharedPreferences= App.getContext().getSharedPreferences(name,
            Activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    //转换成json数据，再保存
    String strJson = gson.toJson(datalist);
    // clear() takes effect in the same commit as putString, so every other key in this file is
    // erased and only tag remains.
    editor.clear();
    editor.putString(tag, strJson);
    editor.commit();

  }

}
