/*
 * Callback that asks for the match at a list position to be deleted.
 */
package com.elvador.qldj.newbet.interfaces;

public interface OndeleteMatchLister {
    void delete(int position);
}
