/*
 * Holds two strings, odds and cName, each as a public field with a getter and setter; nothing is
 * checked or converted.
 */
package com.elvador.qldj.newbet.bean;

public class ChuanBean {

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String odds;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String cName;
}
