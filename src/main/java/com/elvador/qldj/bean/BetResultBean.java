/*
 * Carries a bet reply's int code and its message text in public fields, and each getter returns
 * its field unchanged.
 */
package com.elvador.qldj.bean;

/**
 * Reply of /Api/UserBet (old forecast bet).
 */
public class BetResultBean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
