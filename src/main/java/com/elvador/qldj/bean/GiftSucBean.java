/*
 * Carries one value, the balance after an exchange, as a string.
 */
package com.elvador.qldj.bean;

/**
 * "data" of /Api/UserExchange: the new T钻 balance.
 */
public class GiftSucBean {
    public String ttDiamond;

    public String getTtDiamond() {
        return ttDiamond;
    }
}
