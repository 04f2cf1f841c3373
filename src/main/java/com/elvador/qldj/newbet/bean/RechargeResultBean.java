/*
 * Carries the deposit query reply, where data.result is the status string, kept as text and
 * compared by callers as-is.
 */
package com.elvador.qldj.newbet.bean;

/**
 * Reply of /Api/UserRechargeQuery: "1" paid, "2"/"3" not paid.
 */
public class RechargeResultBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public String result;

        public String getResult() {
            return result;
        }
    }
}
