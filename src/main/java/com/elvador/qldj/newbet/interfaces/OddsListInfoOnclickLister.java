/*
 * Callback that reports a tapped odds entry with its game, match, bet identifiers and current
 * rate.
 */
package com.elvador.qldj.newbet.interfaces;

public interface OddsListInfoOnclickLister {
    void onclick(String gamename,String gamecode,String matchcode,String betid,String betoddsid, String currentoddsrate);
}
