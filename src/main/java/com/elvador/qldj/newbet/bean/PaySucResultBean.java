/*
 * Splits the reply in two: other carries the balance after the bet in userBanlce, and data
 * describes the placed batch with its icon, event name, count, batch number, date, pass type,
 * state, stake and win. Either part is null unless the reply sets it.
 */
package com.elvador.qldj.newbet.bean;

/**
 * Reply of /Api/UserBet (parlay): the receipt and the new balance.
 */
public class PaySucResultBean {
    public Other other;
    public Data data;

    public Other getOther() {
        return other;
    }

    public Data getData() {
        return data;
    }

    public class Other {
        public String userBanlce;

        public String getUserBanlce() {
            return userBanlce;
        }
    }

    public class Data {
        public String icon;
        public String eventName;
        public String sumNum;
        public String batchNumber;
        public String date;
        /**
         * passType and state are ints, while sumNum, money and winMoney stay Strings, so amounts
         * need parsing before use.
         */
        public int passType;
        public int state;
        public String money;
        public String winMoney;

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

        public String getMoney() {
            return money;
        }

        public String getWinMoney() {
            return winMoney;
        }
    }
}
