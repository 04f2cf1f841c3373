/*
 * Callback that reports a tapped recharge item's position and price text.
 */
package com.elvador.qldj.newbet.interfaces;

public interface RechargeItemOnclick {
    void onClick(int position, String price);
}
