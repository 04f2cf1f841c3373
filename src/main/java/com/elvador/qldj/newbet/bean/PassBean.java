/*
 * Holds one parlay option: name, passNum, the odds in oddList, the stake in money, and winMoney.
 * Every value, isSelect included, is text set through the setters, so selection is tested with
 * equals and amounts are parsed before any maths.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * One "N串1" parlay size of the bet slip, built by hand.
 */
public class PassBean {
    public String name;
    public String passNum;
    /**
     * setOddList stores the given list itself, so later edits by the caller show through this
     * bean.
     */
    public List<String> oddList;
    public String money;
    public String winMoney;
    public String isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassNum() {
        return passNum;
    }

    public void setPassNum(String passNum) {
        this.passNum = passNum;
    }

    public List<String> getOddList() {
        return oddList;
    }

    public void setOddList(List<String> oddList) {
        this.oddList = oddList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
