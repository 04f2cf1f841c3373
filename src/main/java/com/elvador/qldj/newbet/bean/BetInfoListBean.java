/*
 * Holds one OddsBetListBean.OddBet.Bet in a public field that also has a getter and setter.
 */
package com.elvador.qldj.newbet.bean;

public class BetInfoListBean {
    public OddsBetListBean.OddBet.Bet getData() {
        return data;
    }

    public void setData(OddsBetListBean.OddBet.Bet data) {
        this.data = data;
    }

    public OddsBetListBean.OddBet.Bet data;
}
