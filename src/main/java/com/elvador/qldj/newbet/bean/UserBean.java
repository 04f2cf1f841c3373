/*
 * Maps the user reply. code is the server status and data the user record, which inherits every
 * field of com.elvador.qldj.bean.UserInfoBean and adds the account fields. Everything except code
 * and isAgent is text.
 */
package com.elvador.qldj.newbet.bean;

/**
 * Reply of /Api/GetUserData, /Api/LoginByName and /Api/RegByName; Data is the old UserInfoBean
 * plus the account fields.
 */
public class UserBean {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each Data instance belongs to an enclosing UserBean.
     */
    public class Data extends com.elvador.qldj.bean.UserInfoBean {
        public String realityName;
        public String balance;
        public String bankName;
        public String bankNum;
        public String birthday;
        public String reward;
        public String levelDesc;
        /**
         * An int flag whose values are set by the server and not checked here.
         */
        public int isAgent;
        /**
         * Each of the three betting ranges arrives as a single string, and splitting it into
         * bounds is left to the caller.
         */
        public String bettingMoneySingleRange;
        public String bettingMoneyPassRange;
        public String bettingMoneyPassSumRange;

        public String getRealityName() {
            return realityName;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getReward() {
            return reward;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public String getBettingMoneySingleRange() {
            return bettingMoneySingleRange;
        }

        public String getBettingMoneyPassRange() {
            return bettingMoneyPassRange;
        }

        public String getBettingMoneyPassSumRange() {
            return bettingMoneyPassSumRange;
        }
    }
}
