/*
 * Callback that hands over the game, match, bet, chosen odds and command code the user selected.
 */
package com.elvador.qldj.newbet.interfaces;

public interface MainBetLister {
    void select(String gamename,String matchid,String matchname,String betid, String beatetitle, String betoddsid,
                String betoddstitle,String betoddsrate,String cmdcode);
}
