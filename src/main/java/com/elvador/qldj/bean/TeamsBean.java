/*
 * Holds both sides' line-ups: Data has teamA and teamB, each a Team whose player list reuses
 * TeamInfoBean.TeamInfo.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetMatchBattleArray: the players of both teams.
 */
public class TeamsBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public Team teamA;
        public Team teamB;

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        /**
         * This Team is a different type from TeamInfoBean.DtMatch.Team, despite the shared name.
         */
        public class Team {
            public List<TeamInfoBean.TeamInfo> player;

            public List<TeamInfoBean.TeamInfo> getPlayer() {
                return player;
            }
        }
    }
}
