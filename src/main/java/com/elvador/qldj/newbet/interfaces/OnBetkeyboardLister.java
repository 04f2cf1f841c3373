/*
 * Keyboard callbacks that carry a count along with delete, digit, max and query events.
 */
package com.elvador.qldj.newbet.interfaces;

public interface OnBetkeyboardLister {
    void onDelete(int count);

    void onClick(int count,String number);

    void max(int count,String number);

    void queryBet(int count);
}
