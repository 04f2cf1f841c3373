/*
 * Holds a user's profile, level progress, balances and share texts as public fields returned by
 * plain getters.
 */
package com.elvador.qldj.bean;

/**
 * "data" of /Api/GetUserData, /Api/LoginByMobile and /Api/LoginByFlash.
 */
public class UserInfoBean {
    public String id;
    public String name;
    public String nickName;
    public String mobile;
    public String headImg;
    /**
     * level, nextLevel, exp and nextExp are ints, so progress can be computed directly: exp 30 of
     * nextExp 120 is 25%.
     */
    public int level;
    public boolean signIn;
    public int nextLevel;
    public int exp;
    public int nextExp;
    /**
     * ttCoin and ttDiamond are strings here, while AppData.setUserInfo takes and stores them as
     * ints, so they need parsing before they can be saved there.
     */
    public String ttCoin;
    public String ttDiamond;
    public String sharePage;
    public String shareTitle;
    public String shareDescription;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public int getExp() {
        return exp;
    }

    public int getNextExp() {
        return nextExp;
    }

    public String getTtCoin() {
        return ttCoin;
    }

    public String getTtDiamond() {
        return ttDiamond;
    }

    public String getSharePage() {
        return sharePage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }
}
