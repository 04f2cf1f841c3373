/*
 * Callback with no arguments, used to signal that something should refresh.
 */
package com.elvador.qldj.newbet.interfaces;

public interface UpdataLister {
    void update();
}
