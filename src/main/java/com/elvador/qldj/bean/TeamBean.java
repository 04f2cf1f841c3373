/*
 * Holds the teams of a league, keeping only each team's icon string.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetLeagueTeamList: the teams of a league.
 */
public class TeamBean {
    public List<Team> data;

    public List<Team> getData() {
        return data;
    }

    public class Team {
        public String icon;

        public String getIcon() {
            return icon;
        }
    }
}
