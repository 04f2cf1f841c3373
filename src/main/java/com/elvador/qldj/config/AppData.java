/*
 * Writes the whole user profile in one call and stores a privacy selection, putting each value
 * through DataUtils under a fixed key in FILE.
 */
package com.elvador.qldj.config;

/**
 * The old UI's view of the one "info" preferences file: every getter and setToken/getToken come
 * from the newbet AppData (same file, same keys); only the members the old screens add are here.
 */
public class AppData extends com.elvador.qldj.newbet.config.AppData {
    /**
     * Must equal the file name that the inherited getters read, or values saved here would never
     * be seen by them.
     */
    private static final String FILE = "info";

    /** ttCoin and ttDiamond are passed as literal 0 by every caller. */
    public static void setUserInfo(String uid, String name, String nickName, String mobile, String headImg, int ttCoin,
                                   int level, boolean signIn, int nextLevel, int exp, int ttDiamond, int nextExp) {
        // A uid of "-1" is the logged-out state, because AppTools.loginout writes it here and
        // AppTools.isLogin tests getUid against it.
        DataUtils.saveString(FILE, "uid", uid);
        DataUtils.saveString(FILE, "name", name);
        DataUtils.saveString(FILE, "nickname", nickName);
        DataUtils.saveString(FILE, "mobile", mobile);
        DataUtils.saveString(FILE, "headImgUrl", headImg);
        // Numeric and boolean keys are upper case while string keys are not, so readers must use
        // these exact spellings.
        DataUtils.saveInt(FILE, "TTCOIN", ttCoin);
        DataUtils.saveInt(FILE, "LEVEL", level);
        DataUtils.saveBoolean(FILE, "SIGNIN", signIn);
        DataUtils.saveInt(FILE, "NEXTLEVEL", nextLevel);
        DataUtils.saveInt(FILE, "EXP", exp);
        DataUtils.saveInt(FILE, "TTDIAMOND", ttDiamond);
        DataUtils.saveInt(FILE, "NEXTEXP", nextExp);
    }

    /** "1" once the privacy agreement is accepted; "" before. */
    public static void setSelect(String select) {
        DataUtils.saveString(FILE, "select", select);
    }

    public static String getselect() {
        return DataUtils.getString(FILE, "select");
    }
}
