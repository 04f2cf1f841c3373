/*
 * Callback that reports a date chosen by the user as text.
 */
package com.elvador.qldj.newbet.interfaces;

public interface SelectDateOnClick {
    void selectDate(String date);
}
