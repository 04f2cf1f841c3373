/*
 * Maps the bet-order reply. data is a list of day groups, each with a date and its list of bet
 * batches, and other carries totals over the whole reply. Every amount stays a string, so callers
 * parse before any arithmetic.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserBetOrder: bet batches grouped by day, and the totals.
 */
public class SumOrderBean {
    /**
     * One entry per day. It stays null unless the JSON parser fills it, since nothing here gives
     * it a default.
     */
    public List<Data> data;
    public Other other;

    public List<Data> getData() {
        return data;
    }

    public Other getOther() {
        return other;
    }

    public class Data {
        public String date;
        public List<ListData> list;

        public String getDate() {
            return date;
        }

        public List<ListData> getList() {
            return list;
        }

        /**
         * One bet batch within a day. The count sumNum and the amounts costBalance and costReward
         * are text, while passType and state are plain ints whose codes come from the server.
         */
        public class ListData {
            public String icon;
            public String eventName;
            public String sumNum;
            public String batchNumber;
            public String date;
            public int passType;
            public int state;
            public String costBalance;
            public String costReward;
            public String id;

            public String getIcon() {
                return icon;
            }

            public String getEventName() {
                return eventName;
            }

            public String getSumNum() {
                return sumNum;
            }

            public String getBatchNumber() {
                return batchNumber;
            }

            public String getDate() {
                return date;
            }

            public int getPassType() {
                return passType;
            }

            public int getState() {
                return state;
            }

            public String getCostBalance() {
                return costBalance;
            }

            public String getCostReward() {
                return costReward;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * Totals over the whole reply, not per day. Both amounts are strings, so summing them needs a
     * parse first.
     */
    public class Other {
        public String betMoney;
        public String profitLossMoney;

        public String getBetMoney() {
            return betMoney;
        }

        public String getProfitLossMoney() {
            return profitLossMoney;
        }
    }
}
