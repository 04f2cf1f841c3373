/*
 * Keyboard callbacks for delete, digit, max value and the query button, implemented by
 * KeyBoardLinearLayout's host.
 */
package com.elvador.qldj.newbet.interfaces;

public interface OnkeyboardLister {
    void onDelete();

    void onClick(String number);

    void max(String max);

    void queryBet(int type);
}
