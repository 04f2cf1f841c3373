/*
 * Holds one response of odds data as mutable public fields, each with a matching getter and
 * setter, nested four levels deep. A top-level object carries a status code, a message and an id,
 * two lists of Odds groups and one Other record. Each Odds group has a name and a list of Odd
 * bets. Each Odd bet has an id, a title, an int flag and a list of OddInfo options. No method does
 * more than read or write its own field, so any checking or parsing of values is left to callers.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

public class OddDataBean {

    public String id;
    /**
     * Reads 0 on a fresh instance until it is set, because int fields start at zero.
     */
    public int code;
    public String msg;
    /**
     * data and datas have the same element type but are separate lists. Filling one leaves the
     * other untouched, and either is null when never set.
     */
    public List<Odds> data;
    public List<Odds> datas;
    /**
     * Match details for this response; null until set.
     */
    public Other other;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Odds> getData() {
        return data;
    }

    public void setData(List<Odds> data) {
        this.data = data;
    }

    public List<Odds> getDatas() {
        return datas;
    }

    public void setDatas(List<Odds> datas) {
        this.datas = datas;
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing OddDataBean, written as
     * outer.new Odds(). The same holds one level deeper for Odd inside Odds and for OddInfo inside
     * Odd.
     */
    public class Odds {
        public String name;
        /**
         * This data field holds Odd bets, unlike the outer data field, which holds Odds groups.
         */
        public List<Odd> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Odd> getData() {
            return data;
        }

        public void setData(List<Odd> data) {
            this.data = data;
        }

        public class Odd {
            public String betId;
            public String betTitle;
            /**
             * Options offered for this bet, one OddInfo per option.
             */
            public List<OddInfo> odds;
            /**
             * An int, unlike the string fields beside it, so it reads 0 when never set.
             */
            public int guessIsStringPass;

            public int getGuessIsStringPass() {
                return guessIsStringPass;
            }

            public void setGuessIsStringPass(int guessIsStringPass) {
                this.guessIsStringPass = guessIsStringPass;
            }

            public String getBetId() {
                return betId;
            }

            public void setBetId(String betId) {
                this.betId = betId;
            }

            public String getBetTitle() {
                return betTitle;
            }

            public void setBetTitle(String betTitle) {
                this.betTitle = betTitle;
            }

            public List<OddInfo> getOdds() {
                return odds;
            }

            public void setOdds(List<OddInfo> odds) {
                this.odds = odds;
            }

            /**
             * One option of a bet. Every field is a String, so a value such as "1.37" must be
             * parsed by the caller before any arithmetic.
             */
            public class OddInfo {
                /**
                 * Shares the name odds with the List field of the enclosing Odd but holds a single
                 * string here. getOdds and setOdds on each class touch only their own field.
                 */
                public String odds;
                public String oddsName;
                public String oddsId;
                public String oddsStatus;

                public String oddsResult;

                public String isSelect;
                public String changeOdds;

                public String getChangeOdds() {
                    return changeOdds;
                }

                public void setChangeOdds(String changeOdds) {
                    this.changeOdds = changeOdds;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }

                public String getOddsResult() {
                    return oddsResult;
                }

                public void setOddsResult(String oddsResult) {
                    this.oddsResult = oddsResult;
                }

                /**
                 * Declared after the accessors above but still a plain field of OddInfo, read and
                 * written only through getWin and setWin or directly.
                 */
                public String win;

                public String getOddsName() {
                    return oddsName;
                }

                public void setOddsName(String oddsName) {
                    this.oddsName = oddsName;
                }

                public String getOdds() {
                    return odds;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }

                public String getOddsStatus() {
                    return oddsStatus;
                }

                public void setOddsStatus(String oddsStatus) {
                    this.oddsStatus = oddsStatus;
                }

                public String getOddsId() {
                    return oddsId;
                }

                public void setOddsId(String oddsId) {
                    this.oddsId = oddsId;
                }
            }
        }
    }

    /**
     * Match details sent alongside the odds lists. teamScoreA and teamScoreB are strings like
     * every other field here, so comparing or summing scores needs parsing first.
     */
    public class Other {
        public String date;
        public String status;
        public String liveUrl;
        public String eventId;
        public String teamScoreA;
        public String teamScoreB;

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeamScoreA() {
            return teamScoreA;
        }

        public void setTeamScoreA(String teamScoreA) {
            this.teamScoreA = teamScoreA;
        }

        public String getTeamScoreB() {
            return teamScoreB;
        }

        public void setTeamScoreB(String teamScoreB) {
            this.teamScoreB = teamScoreB;
        }
    }
}
