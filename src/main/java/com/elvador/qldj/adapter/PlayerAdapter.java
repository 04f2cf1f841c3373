/*
 * All rows, binding and data setting come from GameUserAdapter; only the constructor is declared
 * here.
 */
package com.elvador.qldj.adapter;

import android.content.Context;

/**
 * The players of one team in a match line-up: the same rows as GameUserAdapter, since
 * TeamsBean's players are TeamInfoBean.TeamInfo items.
 */
public class PlayerAdapter extends GameUserAdapter {
    public PlayerAdapter(Context context) {
        super(context);
    }
}
