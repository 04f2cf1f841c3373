/*
 * Callback that reports a tapped game row's position, code and name.
 */
package com.elvador.qldj.newbet.interfaces;

public interface SelectGameViewHolderOnClick {
    void onClick(int position,String gameCode, String gameName);
}
