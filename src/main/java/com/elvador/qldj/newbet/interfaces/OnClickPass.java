/*
 * Callback that reports a boolean pass or fail status.
 */
package com.elvador.qldj.newbet.interfaces;

public interface OnClickPass {
    void isPass(boolean status);
}
