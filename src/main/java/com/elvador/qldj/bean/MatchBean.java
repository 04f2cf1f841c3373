/*
 * Holds a list of TeamInfoBean.DtMatch rows, reusing that type instead of declaring its own.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /GateWay/GetMatchData type "match": the day's match rows, shown by ScAdapter.
 */
public class MatchBean {
    public List<TeamInfoBean.DtMatch> data;

    public List<TeamInfoBean.DtMatch> getData() {
        return data;
    }
}
