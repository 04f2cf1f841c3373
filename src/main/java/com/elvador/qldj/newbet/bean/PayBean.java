/*
 * Wraps orderId and url in data, both Strings. data is null unless the reply sets it, so check it
 * before reading either.
 */
package com.elvador.qldj.newbet.bean;

/**
 * Reply of /Api/UserDeposit: the order id and the pay page.
 */
public class PayBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public String orderId;
        public String url;

        public String getOrderId() {
            return orderId;
        }

        public String getUrl() {
            return url;
        }
    }
}
