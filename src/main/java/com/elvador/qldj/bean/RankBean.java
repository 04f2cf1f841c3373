/*
 * Holds a numeric reply code and a list of TeamRank rows.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetGlobalTeamRanking and /Api/GetTeamRankList.
 */
public class RankBean {
    public int code;
    public List<TeamRank> data;

    public int getCode() {
        return code;
    }

    public List<TeamRank> getData() {
        return data;
    }

    /**
     * rank and points are strings, so sorting them as text puts "10" before "9"; flags is kept
     * exactly as received.
     */
    public class TeamRank {
        public String rank;
        public String teamName;
        public String points;
        public String flags;

        public String getRank() {
            return rank;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPoints() {
            return points;
        }

        public String getFlags() {
            return flags;
        }
    }
}
