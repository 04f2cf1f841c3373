/*
 * Holds a conversion reply as msg plus a Data object with both new balances as strings. Data is an
 * inner class, so every Data instance is tied to an enclosing DhBean.
 */
package com.elvador.qldj.bean;

/**
 * Reply of /Api/UserConvert: the new T币 and T钻 balances.
 */
public class DhBean {
    public String msg;
    public Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        public String ttCoin;
        public String ttDiamond;

        public String getTtCoin() {
            return ttCoin;
        }

        public String getTtDiamond() {
            return ttDiamond;
        }
    }
}
