/*
 * Describes a response with an int code and a list of Info entries, each pairing a gameId and an
 * int state with a GameInfo. GameInfo carries an OddDataBean as inData and an
 * IndexBean.Info.BetInfo as outData. It also carries a list of ChangeData records, each giving a
 * gameId and an oddsId with its oldOdds and newOdds. GameInfo also declares an InData shape: an
 * Other block of event details plus named Datas groups of Infos bet entries with Odd choices.
 * Every class here is a non-static inner class whose public fields also have getters and setters.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

public class ChangeInfoBean {

    /**
     * Plain int; nothing in this class checks its value.
     */
    public int code;
    /**
     * Null until set; readers iterating it need to handle an absent list.
     */
    public List<Info> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Info> getData() {
        return data;
    }

    public void setData(List<Info> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one by hand needs an enclosing ChangeInfoBean, as in
     * outer.new Info().
     */
    public class Info{

        public String gameId;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public GameInfo getGameData() {
            return gameData;
        }

        public void setGameData(GameInfo gameData) {
            this.gameData = gameData;
        }

        /**
         * Game details for the entry named by gameId above.
         */
        public GameInfo gameData;



        /**
         * Stored as given, with no range check here.
         */
        public int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Inner class of Info, so creating one by hand needs an Info instance.
         */
        public class GameInfo {
            public OddDataBean getInData() {
                return inData;
            }

            public void setInData(OddDataBean inData) {
                this.inData = inData;
            }

            public IndexBean.Info.BetInfo getOutData() {
                return outData;
            }

            public void setOutData(IndexBean.Info.BetInfo outData) {
                this.outData = outData;
            }

            public List<ChangeData> getChangeData() {
                return changeData;
            }

            public void setChangeData(List<ChangeData> changeData) {
                this.changeData = changeData;
            }

            /**
             * Typed as OddDataBean, not as the InData class declared below, so the two are
             * separate types and are not interchangeable.
             */
            public OddDataBean inData;
            public IndexBean.Info.BetInfo outData;
            /**
             * List of old and new odds pairs; entries are kept as given, with no filtering or
             * checks here.
             */
            public List<ChangeData> changeData;

            /**
             * Pairs an odds id with its previous and current values. Both values are strings, so
             * comparing them numerically needs parsing first, for example "1.85" to 1.85.
             */
            public class ChangeData{
                public String gameId;

                public String getGameId() {
                    return gameId;
                }

                public void setGameId(String gameId) {
                    this.gameId = gameId;
                }

                public String getOddsId() {
                    return oddsId;
                }

                public void setOddsId(String oddsId) {
                    this.oddsId = oddsId;
                }

                public String getNewOdds() {
                    return newOdds;
                }

                public void setNewOdds(String newOdds) {
                    this.newOdds = newOdds;
                }

                public String getOldOdds() {
                    return oldOdds;
                }

                public void setOldOdds(String oldOdds) {
                    this.oldOdds = oldOdds;
                }

                /**
                 * A String here while Odd.oddsId is an int, so matching a change to an Odd needs
                 * converting one side, for example "12" to 12.
                 */
                public String oddsId;
                public String newOdds;
                public String oldOdds;

            }
            /**
             * Event details sit in other and bet groups in datas; the nesting runs Datas, then
             * Infos, then Odd.
             */
            public class InData{
                public Other getOther() {
                    return other;
                }

                public void setOther(Other other) {
                    this.other = other;
                }

                public List<Datas> getDatas() {
                    return datas;
                }

                public void setDatas(List<Datas> datas) {
                    this.datas = datas;
                }

                public Other other;
                public List<Datas> datas;

                /**
                 * Event details: both team scores and the status are strings, while isRoll is an
                 * int.
                 */
                public class Other{
                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getEventId() {
                        return eventId;
                    }

                    public void setEventId(String eventId) {
                        this.eventId = eventId;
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

                    public String getLiveUrl() {
                        return liveUrl;
                    }

                    public void setLiveUrl(String liveUrl) {
                        this.liveUrl = liveUrl;
                    }

                    public String getEventName() {
                        return eventName;
                    }

                    public void setEventName(String eventName) {
                        this.eventName = eventName;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public int getIsRoll() {
                        return isRoll;
                    }

                    public void setIsRoll(int isRoll) {
                        this.isRoll = isRoll;
                    }

                    /**
                     * Held as a plain string; no date parsing happens in this class.
                     */
                    public String date;
                    public String eventId;
                    public String teamScoreA;
                    public String teamScoreB;
                    public String liveUrl;
                    public String eventName;
                    public String status;
                    /**
                     * Int kept as given; no value check here.
                     */
                    public int isRoll;
                }
                /**
                 * A named group of Infos bet entries.
                 */
                public class Datas{
                    public List<Infos> getData() {
                        return data;
                    }

                    public void setData(List<Infos> data) {
                        this.data = data;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<Infos> data;
                    public String name;

                    /**
                     * One bet entry: betId, betTitle, an int guessIsStringPass and its list of Odd
                     * choices.
                     */
                    public class Infos{
                        public String getBetTitle() {
                            return betTitle;
                        }

                        public void setBetTitle(String betTitle) {
                            this.betTitle = betTitle;
                        }

                        public List<Odd> getOdds() {
                            return odds;
                        }

                        public void setOdds(List<Odd> odds) {
                            this.odds = odds;
                        }

                        public String getBetId() {
                            return betId;
                        }

                        public void setBetId(String betId) {
                            this.betId = betId;
                        }

                        public int getGuessIsStringPass() {
                            return guessIsStringPass;
                        }

                        public void setGuessIsStringPass(int guessIsStringPass) {
                            this.guessIsStringPass = guessIsStringPass;
                        }

                        /**
                         * Int kept as given; no value check here.
                         */
                        public int guessIsStringPass;
                        public String betId;
                        public String betTitle;
                        public List<Odd> odds;

                        /**
                         * One choice with an int oddsId; its name, odds value, status, win and
                         * result are all strings.
                         */
                        public class Odd{
                            public int getOddsId() {
                                return oddsId;
                            }

                            public void setOddsId(int oddsId) {
                                this.oddsId = oddsId;
                            }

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

                            public String getOddsStatus() {
                                return oddsStatus;
                            }

                            public void setOddsStatus(String oddsStatus) {
                                this.oddsStatus = oddsStatus;
                            }

                            public String getWin() {
                                return win;
                            }

                            public void setWin(String win) {
                                this.win = win;
                            }

                            public String getOddsResult() {
                                return oddsResult;
                            }

                            public void setOddsResult(String oddsResult) {
                                this.oddsResult = oddsResult;
                            }

                            /**
                             * Numeric id; ChangeData.oddsId carries the same kind of id as a
                             * string.
                             */
                            public int oddsId;
                            public String oddsName;
                            public String odds;
                            public String oddsStatus;
                            public String win;
                            public String oddsResult;
                        }
                    }
                }
            }
        }
    }

}
