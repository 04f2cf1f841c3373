/*
 * Callback that reports the name of a bank the user picked.
 */
package com.elvador.qldj.newbet.interfaces;

public interface BankOnClick {
    void selectBank(String name);
}
