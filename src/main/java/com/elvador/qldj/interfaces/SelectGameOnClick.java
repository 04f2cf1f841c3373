/*
 * Single-method callback that gives a listener the id string of a clicked game.
 */
package com.elvador.qldj.interfaces;

/*
*描述：选择游戏点击事件
*/
public interface SelectGameOnClick {
    void onclick(String id);
}
