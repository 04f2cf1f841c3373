/*
 * Shared process-wide state kept in public static fields that any screen reads or writes directly.
 * Static fields last only as long as the process, so after a restart they return to their initial
 * values until the splash and init-data steps fill them again. setUrl must run before any screen
 * builds a page address from getUrl. The rest groups broadcast actions, request codes, payment
 * switches, limits and preset amounts.
 */
package com.elvador.qldj.config;

import com.elvador.qldj.BuildConfig;
import com.elvador.qldj.newbet.bean.BankBean;
import com.elvador.qldj.newbet.bean.BetInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Global state shared by the screens: the server address, init switches, limits and selections. */
public class Config {
    /**
     * Fixed per build type at compile time, so it cannot be toggled at run time.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;

    /** Base address that answered /Api/ok (SplashActivity). */
    private static String url;

    /**
     * Returns null until setUrl has been called.
     */
    public static String getUrl() {
        return url;
    }

    public static void setUrl(String u) {
        url = u;
    }

    // Broadcast actions and startActivityForResult codes.
    public static final String Loginstatus = "com.elvador.qldj.LOGIN";
    public static final String LoginsOuttatus = "com.elvador.qldj.LOGOUT";
    /**
     * The three request codes differ so that one onActivityResult can tell which screen answered.
     */
    public static final int sendLoginResult = 1001;
    public static final int sendResult = 1002;
    public static final int receiveResult = 1003;

    // newbet: parlay slip, selection and pages from /Api/GetInitData.
    public static List<BetInfoBean> list = new ArrayList<>();
    public static boolean isPass;
    public static boolean isOddList;
    public static String gameId = "";
    /**
     * These start as empty strings rather than null, so string methods called on them before init
     * data arrives do not throw.
     */
    public static String customerService = "", about = "", activity = "", playRules = "", recommend = "", agent = "", agentDetail = "";
    public static String upgradeVersion = "", upgradeDesc = "", upgradeUrl = "";
    public static List<BankBean> bankList = new ArrayList<>();
    // Stake limits, from the user's "min-max" ranges.
    public static int maxPassRecharge, minPassRecharge, maxBetRecharge, minBetRecharge, bettingMoneyPassMax, bettingMoneyPassMin;
    public static String mobile = "", birthday = "", levelDesc = "";
    public static int isAgent;
    public static String DialogShow = "";

    // Old UI.
    public static String forumSwitch = "";
    public static int forecastSwitch;
    public static String shareTitle = "", shareDesc = "", shareUrl = "";
    public static final String wxAppid = "YOUR_WX_APP_ID";
    public static final String qqAppid = "YOUR_QQ_APP_ID";
    public static int syCode;
    public static String dota2Id = "", lolId = "", csgoId = "";
    public static String newsDownLoadSwitch = "", newsDownLoadUrl = "";
    public static final String getUidUrl = "https://graph.qq.com/oauth2.0/me?";
    public static final String kf_qq = "800000000";
    /** 1 yuan buys this many T币; 1 T币 converts to tCoinConvertRatio T钻. */
    public static final int moneyConvertRatio = 10;
    public static final int tCoinConvertRatio = 10;
    public static final int wxPaySwitch = 1, aliPaySwitch = 1, unionPaySwith = 1;
    /**
     * Every channel shares the same range, 10 to 5000.
     */
    public static final int wxMin = 10, wxMax = 5000, aliMin = 10, aliMax = 5000, unionMin = 10, unionMax = 5000;
    /**
     * Arrays.asList lists are fixed-size: set works, but add or remove throw
     * UnsupportedOperationException.
     */
    public static final List<String> rechargeItem = Arrays.asList("50", "100", "200", "500");
    public static final List<String> betItem = Arrays.asList("100", "500", "1000", "5000");
    /** The current odd: 0 id, 1 odds, 2 title, 3 odd name, 4 team. */
    public static List<String> betList = new ArrayList<>();
    /**
     * These old-UI bounds are constants, separate from the newbet stake limits above, which are
     * assigned at run time.
     */
    public static final int betMinMoney = 10, betMaxMoney = 10000;
    public static String tz_info = "", tb_info = "";
    /** Selected day, yyyy-MM-dd. */
    public static String getSelectTime = "", getLOLSelectTime = "";
}
