/*
 * Holds a list of past head-to-head games, each with a start time, a match name and two Team
 * entries.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * "data" of /Api/GetMatchGameAnalysis; the team-id keyed parts are read raw by the caller.
 */
public class DtBean {
    public List<HistoricalConfrontation> historicalConfrontation;

    public List<HistoricalConfrontation> getHistoricalConfrontation() {
        return historicalConfrontation;
    }

    /**
     * Each entry pairs teamA with teamB, each a separate Team with its own name and score.
     */
    public class HistoricalConfrontation {
        public String beginTime;
        public String matchName;
        public Team teamA;
        public Team teamB;

        public String getBeginTime() {
            return beginTime;
        }

        public String getMatchName() {
            return matchName;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        /**
         * Team keeps name and score as strings; score is not parsed here, so numeric comparison is
         * left to the reader.
         */
        public class Team {
            public String name;
            public String score;

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
