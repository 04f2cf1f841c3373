/*
 * Holds one chosen outcome of a match: the ids tying it to the match, event and odds, the two team
 * names, the odds value and its labels. Every field, odds and isChangeOdd included, is a String,
 * so checks need equals and any maths on odds needs parsing first. Setters let the app fill each
 * pick itself before reading it back through the getters.
 */
package com.elvador.qldj.newbet.bean;

/**
 * One pick of the bet slip (Config.list), built by hand; CBetActivity reads it back through
 * fastjson getters.
 */
public class BetInfoBean {
    public String id;
    public String oddsId;
    public String odds;
    public String teamA;
    public String teamB;
    public String oddsName;
    public String oddsBetTitle;
    public String eventId;
    public String isChangeOdd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOddsId() {
        return oddsId;
    }

    public void setOddsId(String oddsId) {
        this.oddsId = oddsId;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getOddsName() {
        return oddsName;
    }

    public void setOddsName(String oddsName) {
        this.oddsName = oddsName;
    }

    public String getOddsBetTitle() {
        return oddsBetTitle;
    }

    public void setOddsBetTitle(String oddsBetTitle) {
        this.oddsBetTitle = oddsBetTitle;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getIsChangeOdd() {
        return isChangeOdd;
    }

    public void setIsChangeOdd(String isChangeOdd) {
        this.isChangeOdd = isChangeOdd;
    }
}
