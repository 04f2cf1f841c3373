/*
 * Only a constructor is declared; setItem, binding and the adapter_property rows are inherited
 * from PropertyAdapter.
 */
package com.elvador.qldj.adapter;

import android.content.Context;

/**
 * The role list of the player screen: label rows like PropertyAdapter. GameUserActivity gives it
 * no items, so the list stays empty until a caller sets some.
 */
public class RoleAdapter extends PropertyAdapter {
    public RoleAdapter(Context context) {
        super(context);
    }
}
