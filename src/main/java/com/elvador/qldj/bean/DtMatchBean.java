/*
 * Holds a league's schedule as a list of DtMatch rows, each with a start time, a game id and two
 * inner Team objects.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetLeagueMatchList: the schedule of a league.
 */
public class DtMatchBean {
    public List<DtMatch> data;

    public List<DtMatch> getData() {
        return data;
    }

    public class DtMatch {
        public String beginTime;
        public String gameId;
        public Team teamA;
        public Team teamB;

        public String getBeginTime() {
            return beginTime;
        }

        public String getGameId() {
            return gameId;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        /**
         * Team has getters only for name and icon, so id can be reached only through the public
         * field.
         */
        public class Team {
            public String id;
            public String name;
            public String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
