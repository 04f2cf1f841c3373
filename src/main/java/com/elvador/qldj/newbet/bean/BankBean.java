/*
 * A plain holder with a setter for every field, so the app can fill it itself. Unlike the icon
 * fields of the reply classes, bankIcon is an int; id is also an int, while bankNum is text.
 */
package com.elvador.qldj.newbet.bean;

/**
 * A bound bank card as the app shows it (built by hand into Config.bankList).
 */
public class BankBean {
    public String bankName;
    public int bankIcon;
    public int id;
    public String bankNum;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(int bankIcon) {
        this.bankIcon = bankIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
}
