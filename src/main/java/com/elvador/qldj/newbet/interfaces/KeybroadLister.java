/*
 * Callback that passes a single integer count when triggered.
 */
package com.elvador.qldj.newbet.interfaces;

public interface KeybroadLister {
    void onClick(int count);
}
