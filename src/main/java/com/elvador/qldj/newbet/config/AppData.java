/*
 * Gives the app static getters and setters for user, session and game-download values, all kept as
 * entries of the one SharedPreferences file named "info" through DataUtils. Setters write their
 * keys and commit at once; setUserInfo writes eight keys. Most string getters read the key back
 * and substitute a fixed fallback when the stored text is null or empty. That fallback is mostly
 * "-1", but "" for balance, reward, real name, bank and birthday, and "0" for time. The int and
 * boolean getters return the DataUtils defaults, 1 and false, when a key was never written.
 */
package com.elvador.qldj.newbet.config;

import android.text.TextUtils;

public class AppData {

    private static final String MESSAGETIP = "MESSAGETIP";
    private static final String ACTIVITYTIP = "ACTIVITYTIP";

    private static final String EXP = "EXP";
    private static final String NEXTEXP = "NEXTEXP";
    private static final String NEXTLEVEL = "NEXTLEVEL";
    private static final String SIGNIN = "SIGNIN";


    private static final String LEVEL = "LEVEL";

    /**
     * Entries are found on disk by these string values, not by the constant names. Changing a
     * value makes its getter stop finding data saved under the old string.
     */
    private static final String TOKEN = "token";
    private static final String NAME = "name";
    private static final String NICKNAME = "nickname";
    private static final String MOIBLE = "mobile";
    private static final String TTCOIN = "TTCOIN";
    private static final String TTDIAMOND = "TTDIAMOND";

    private static final String UID = "uid";
    private static final String BALANCE = "balance";
    /**
     * Named in lower camel case, unlike its neighbours, but used the same way as a key string.
     */
    private static final String isFirstOpenApp = "isFirstOpenApp";
    private static final String VPN = "vpn";
    private static final String STARTOPENGAME = "startopengame";
    private static final String VERSIONLIMIT = "versionLimit";
    private static final String REWARD = "REWARD";
    private static final String REALITYNAME = "realityName";
    private static final String BANKNAME = "bankname";
    private static final String BANKNUM = "banknum";
    private static final String BIRTHDAY = "birthday";
    private static final String HEADIMGURL = "headImgUrl";
    private static final String USERTYPE = "userType";
    private static final String ACCELERATETIME = "accelerateTime";
    private static final String OPENGAME = "opengame";
    private static final String GAMEFILE = "gamefile";
    private static final String TIME = "time";
    private static final String DIALOGID = "dialogid";
    private static final String DEVICEID = "deviceId";
    private static final String LOGINTYPE = "loginType";
    /**
     * Name of the SharedPreferences file that every method here reads and writes. Calling
     * DataUtils.setDataList with this same name would erase all of these keys, because that method
     * clears the file before saving.
     */
    private static final String DATANAME = "info";


    public static void setToken(String tk) {

        DataUtils.saveString(DATANAME, TOKEN, tk);
    }

    public static String getToken() {
        // Tests emptiness with Tools.isEmpty, where the other getters use TextUtils.isEmpty. The
        // stored value is read twice, once for the test and once for the return.
        if (Tools.isEmpty(DataUtils.getString(DATANAME, TOKEN))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, TOKEN);
        }
    }

    /**
     * Each of the eight values gets its own saveString call and its own commit, in the order
     * below. The parameter moblie is stored under the key "mobile".
     */
    public static void setUserInfo(String uid, String name, String realityname, String moblie, String balance, String bankname, String banknum, String birthday) {

        DataUtils.saveString(DATANAME, UID, uid);

        DataUtils.saveString(DATANAME, NAME, name);
        DataUtils.saveString(DATANAME, MOIBLE, moblie);
        DataUtils.saveString(DATANAME, BALANCE, balance);
        DataUtils.saveString(DATANAME, REALITYNAME, realityname);
        DataUtils.saveString(DATANAME, BANKNAME, bankname);
        DataUtils.saveString(DATANAME, BANKNUM, banknum);
        DataUtils.saveString(DATANAME, BIRTHDAY, birthday);
    }

    public static void setMessagetip(String mt) {
        DataUtils.saveString(DATANAME, MESSAGETIP, mt);
    }

    public static String getMessageTip() {
        // TextUtils.isEmpty is true for both null and "". An unset key and a saved empty string
        // therefore both yield "-1".
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, MESSAGETIP))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, MESSAGETIP);
        }
    }


    public static void setActivityTip(String mt) {
        DataUtils.saveString(DATANAME, ACTIVITYTIP, mt);
    }

    public static String getActivityTip() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, ACTIVITYTIP))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, ACTIVITYTIP);
        }
    }


    public static void setBalance(String balance) {
        DataUtils.saveString(DATANAME, BALANCE, balance);
    }


    public static void setReward(String reward) {
        DataUtils.saveString(DATANAME, REWARD, reward);
    }


    /**
     * DataUtils.getInt falls back to 1. Before anything is stored, the next-experience,
     * experience, next-level, level and coin getters all report 1, not 0.
     */
    public static int getNextExp() {

        return DataUtils.getInt(DATANAME, NEXTEXP);
    }

    public static int getExp() {

        return DataUtils.getInt(DATANAME, EXP);
    }

    public static int getNextLevel() {

        return DataUtils.getInt(DATANAME, NEXTLEVEL);
    }

    /**
     * Returns false when the key has never been written, as DataUtils.getBoolean defaults to
     * false.
     */
    public static boolean getSignin() {

        return DataUtils.getBoolean(DATANAME, SIGNIN);
    }

    public static int getLevel() {

        return DataUtils.getInt(DATANAME, LEVEL);
    }

    public static int getTTcoin() {

        return DataUtils.getInt(DATANAME, TTCOIN);
    }


    public static void setTime(String time) {
        DataUtils.saveString(DATANAME, TIME, time);
    }


    /**
     * Falls back to "0" rather than "-1", so parsing the result as a number gives zero when no
     * time was saved.
     */
    public static String getTime() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, TIME))) {
            return "0";
        } else {
            return DataUtils.getString(DATANAME, TIME);
        }

    }

    public static void setDialogId(String id) {
        DataUtils.saveString(DATANAME, DIALOGID, id);
    }

    public static String getDialogid() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, DIALOGID))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, DIALOGID);
        }

    }

    public static void setDeviceId(String id) {
        DataUtils.saveString(DATANAME, DEVICEID, id);
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, DEVICEID))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, DEVICEID);
        }

    }


    /**
     * An unset balance returns "", which cannot be told apart from a stored empty string.
     */
    public static String getBalance() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, BALANCE))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, BALANCE);
        }
    }


    public static String getReward() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, REWARD))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, REWARD);
        }
    }

    public static String getRealityname() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, REALITYNAME))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, REALITYNAME);
        }
    }

    public static String getBankname() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, BANKNAME))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, BANKNAME);
        }
    }

    public static String getBanknum() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, BANKNUM))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, BANKNUM);
        }
    }

    public static String getBirthday() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, BIRTHDAY))) {

            return "";
        } else {
            return DataUtils.getString(DATANAME, BIRTHDAY);
        }
    }

    public static void setIsFirstOpenApp(String tk) {
        DataUtils.saveString(DATANAME, isFirstOpenApp, tk);
    }

    public static String getIsFirstOpenApp() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, isFirstOpenApp))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, isFirstOpenApp);
        }
    }

    public static void seVpn(String VpnStatus) {
        DataUtils.saveString(DATANAME, VPN, VpnStatus);
    }

    public static String getVpn() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, VPN))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, VPN);
        }
    }

    /**
     * Uses gameID itself as the key in the "info" file, so game ids share one key space with the
     * fixed keys above. An id equal to one of those strings reads and writes that same entry. A
     * null or empty gameID is ignored by DataUtils.saveString.
     */
    public static void setGameDownLoadFinish(String gameID, String String) {
        DataUtils.saveString(DATANAME, gameID, String);
    }

    /**
     * Reads the same entry as getDownLoad, since both use the game id as the key. "-1" means
     * nothing non-empty was stored for that id.
     */
    public static String getGameDownLoadFinish(String gameID) {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, gameID))) {

            return "-1";
        } else {
            return DataUtils.getString(DATANAME, gameID);
        }
    }

    /**
     * Stores the constant "1"; no method here writes any other value for this key.
     */
    public static void setStartOpenGame() {
        DataUtils.saveString(DATANAME, STARTOPENGAME, "1");
    }

    /**
     * Returns the raw stored value without a fallback, so an unset key yields "" rather than "-1".
     */
    public static String getStartOpenGame() {


        return DataUtils.getString(DATANAME, STARTOPENGAME);

    }


    /**
     * Writes the same per-game entry as setGameDownLoadFinish, so whichever of the two runs last
     * decides the stored value.
     */
    public static void setDownLoad(String gameid, String string) {
        DataUtils.saveString(DATANAME, gameid, string);
    }

    public static String getDownLoad(String gameid) {


        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, gameid))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, gameid);
        }

    }


    public static void setOpenGame(String string) {
        DataUtils.saveString(DATANAME, OPENGAME, string);
    }

    public static String getOpenGame() {


        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, OPENGAME))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, OPENGAME);
        }

    }

    /**
     * An unset or empty user id comes back as "-1".
     */
    public static String getUid() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, UID))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, UID);
        }
    }

    public static String getNames() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, NAME))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, NAME);
        }
    }

    public static String getNickname() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, NICKNAME))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, NICKNAME);
        }
    }

    public static String getLogintype() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, LOGINTYPE))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, LOGINTYPE);
        }
    }

    public static String getMoible() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, MOIBLE))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, MOIBLE);
        }
    }

    public static String getHeadImgUrl() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, HEADIMGURL))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, HEADIMGURL);
        }
    }

    public static String getUsertype() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, USERTYPE))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, USERTYPE);
        }
    }

    public static String getaccelerateTime() {
        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, ACCELERATETIME))) {
            return "-1";

        } else {
            return DataUtils.getString(DATANAME, ACCELERATETIME);
        }
    }


    /**
     * Stored under the key "gamefile". getsavefile returns "-1" until this has been called with a
     * non-empty value.
     */
    public static void setsavefile(String file) {
        DataUtils.saveString(DATANAME, GAMEFILE, file);
    }


    public static String getsavefile() {

        if (TextUtils.isEmpty(DataUtils.getString(DATANAME, GAMEFILE))) {
            return "-1";
        } else {
            return DataUtils.getString(DATANAME, GAMEFILE);
        }
    }

    /**
     * False when the key was never written.
     */
    public static boolean getVersionLimit() {

        return DataUtils.getBoolean(DATANAME, VERSIONLIMIT);
    }


}
