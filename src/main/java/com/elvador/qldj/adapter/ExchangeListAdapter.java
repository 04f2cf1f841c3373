/*
 * Adds no behavior: construction, setItem, setMoreItem and the row layout all come from
 * UserCounvertAdapter.
 */
package com.elvador.qldj.adapter;

import android.content.Context;

/**
 * Gift exchange history: the same records and rows as UserCounvertAdapter (ExchangeBean is a
 * UserCounvertBean).
 */
public class ExchangeListAdapter extends UserCounvertAdapter {
    public ExchangeListAdapter(Context context) {
        super(context);
    }
}
