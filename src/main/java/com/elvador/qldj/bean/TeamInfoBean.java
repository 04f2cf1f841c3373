/*
 * Holds a team's players as TeamInfo entries and its recent matches as DtMatch entries, each match
 * with two inner Team sides. Both nested types are reused: TeamsBean lists TeamInfo players and
 * MatchBean lists DtMatch rows, so changing a field here alters those replies too.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * "data" of /Api/GetTeamPlayerList: players and recent matches of a team.
 */
public class TeamInfoBean {
    public List<TeamInfo> matchPlayerArr;
    public List<DtMatch> matchGameArr;

    public List<TeamInfo> getMatchPlayerArr() {
        return matchPlayerArr;
    }

    public List<DtMatch> getMatchGameArr() {
        return matchGameArr;
    }

    public class TeamInfo {
        public String icon;
        public String name;
        public String position;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }

    public class DtMatch {
        public String matchName;
        public String matchStage;
        public String beginTime;
        public String gameStatus;
        /**
         * bo and gameStatus are strings, and nothing here maps them to numbers or states.
         */
        public String bo;
        public Team teamA;
        public Team teamB;

        public String getMatchName() {
            return matchName;
        }

        public String getMatchStage() {
            return matchStage;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        public String getBo() {
            return bo;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        /**
         * Team's score is a string, so comparing "3" and "12" as text gives the wrong order.
         */
        public class Team {
            public String icon;
            public String name;
            public String score;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
