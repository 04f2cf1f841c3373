/*
 * Callback that reports a chosen bank's code, name and list position.
 */
package com.elvador.qldj.newbet.interfaces;

public interface SelectBankWithDrawMoneyLister {
    void seleckBank(String bagnkcodenum,String bagnknamenum,int position);
}
