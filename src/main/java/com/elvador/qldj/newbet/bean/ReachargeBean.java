/*
 * Maps the pay and withdraw settings into one Info: the user's name, balance and withdrawable
 * amount, the bound cards as BankInfo, the pay channels as PayChannel, and one limit per pay kind.
 * All amounts and limits are Strings. Both lists are null unless the reply sets them. Since both
 * endpoints share this type, a key absent from one reply also leaves its field null.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetPayConfig and /Api/GetPayInfo: balance, bank cards and pay channels.
 */
public class ReachargeBean {
    public Info data;

    public Info getData() {
        return data;
    }

    public class Info {
        public String realityName;
        public String balance;
        public String withdrawMoney;
        public List<BankInfo> bankInfos;
        public List<PayChannel> payChannels;
        /**
         * Besides these three limits, each PayChannel carries its own payLimit. The two are
         * separate fields and are not tied together here.
         */
        public String weiXinPayLimit;
        public String aliPayLimit;
        public String unionPayLimit;

        public String getRealityName() {
            return realityName;
        }

        public String getBalance() {
            return balance;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public List<BankInfo> getBankInfos() {
            return bankInfos;
        }

        public List<PayChannel> getPayChannels() {
            return payChannels;
        }

        public String getWeiXinPayLimit() {
            return weiXinPayLimit;
        }

        public String getAliPayLimit() {
            return aliPayLimit;
        }

        public String getUnionPayLimit() {
            return unionPayLimit;
        }

        public class BankInfo {
            /**
             * BankInfo.id is an int while PayChannel.id is a String, so the two ids can't be
             * compared directly.
             */
            public int id;
            public String bankName;
            public String bankNum;

            public int getId() {
                return id;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNum() {
                return bankNum;
            }
        }

        public class PayChannel {
            public String id;
            public String name;
            public String icon;
            /**
             * isActivity and isQuota are int flags, each paired with a text in activityDesc and
             * quotaDesc.
             */
            public int isActivity;
            public String activityDesc;
            public int isQuota;
            public String quotaDesc;
            public String payLimit;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public String getActivityDesc() {
                return activityDesc;
            }

            public int getIsQuota() {
                return isQuota;
            }

            public String getQuotaDesc() {
                return quotaDesc;
            }

            public String getPayLimit() {
                return payLimit;
            }
        }
    }
}
