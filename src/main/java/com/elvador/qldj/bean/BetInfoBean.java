/*
 * A plain model of public fields and getters, nested four levels deep from the reply down to a
 * single option. The nested types are non-static inner classes, so each instance carries a
 * reference to its enclosing object.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetMatchOdds: matches with their markets. Data and Odds also travel as fastjson
 * text in Intent extras.
 */
public class BetInfoBean {
    /**
     * Stays null if the parsed reply has no data field.
     */
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One match: two teams, its header text, live links reusing LiveUrlBean.Live, and its markets
     * in oddData.
     */
    public class Data {
        public Team teamA;
        public Team teamB;
        public String matchName;
        public String beginTime;
        public String bo;
        public String gameStatus;
        public List<LiveUrlBean.Live> liveUrl;
        public String gameId;
        public List<Odds> oddData;

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getBo() {
            return bo;
        }

        public String getGameStatus() {
            return gameStatus;
        }

        public List<LiveUrlBean.Live> getLiveUrl() {
            return liveUrl;
        }

        public String getGameId() {
            return gameId;
        }

        public List<Odds> getOddData() {
            return oddData;
        }

        /**
         * A team's id, display name and icon address, all as strings.
         */
        public class Team {
            public String id;
            public String name;
            public String icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }

        /**
         * One market: betTitle names it and odd lists its options; OddAdapter shows one Odds at a
         * time.
         */
        public class Odds {
            public String betTitle;
            public List<Odd> odd;

            public String getBetTitle() {
                return betTitle;
            }

            public List<Odd> getOdd() {
                return odd;
            }

            /**
             * One option: OddAdapter copies id, odds and oddsName into Config.betList, passes
             * oddsStatus to the bet button and reads colors for the highlight.
             */
            public class Odd {
                public String id;
                public String odds;
                public String oddsName;
                public String oddsStatus;
                public String colors;

                public String getId() {
                    return id;
                }

                public String getOdds() {
                    return odds;
                }

                public String getOddsName() {
                    return oddsName;
                }

                public String getOddsStatus() {
                    return oddsStatus;
                }

                public String getColors() {
                    return colors;
                }

                /**
                 * The only setter in the model, so the highlight can move from one option to
                 * another after parsing; OddAdapter reads it on every bind.
                 */
                public void setColors(String colors) {
                    this.colors = colors;
                }
            }
        }
    }
}
