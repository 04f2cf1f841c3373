/*
 * Single-method callback passing the position of a clicked list item to a listener.
 */
package com.elvador.qldj.interfaces;

/*
*描述：列表项点击事件
*/
public interface ViewHolderItemOnClick {
    void onClick(int position);
}
