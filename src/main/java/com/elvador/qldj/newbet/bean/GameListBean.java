/*
 * Wraps the game list under data, which is null unless the reply sets it.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetGameList.
 */
public class GameListBean {
    public List<Game> data;

    public List<Game> getData() {
        return data;
    }
}
