/*
 * Callback that requests a recharge with a type, amount and channel id.
 */
package com.elvador.qldj.newbet.interfaces;

public interface RechargeLister {
    void recharge(int type,String money,String channelid);
}
