package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /GateWay/GetMatchData type "match"; no caller reads the rows.
 */
public class MatchBean {
    public List<MatchInfo> data;

    public List<MatchInfo> getData() {
        return data;
    }

    public class MatchInfo {
    }
}
