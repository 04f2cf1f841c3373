/*
 * Two lists of the same BetData record separate forecasts that are still open from those already
 * settled. Each record carries the market and option text, both team names, a date and two diamond
 * amounts as strings, with state and winStatus as ints.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserBettingList: open and settled forecasts.
 */
public class BetListBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Either list is null if the reply leaves it out.
         */
        public List<BetData> unliquidated;
        public List<BetData> liquidated;

        public List<BetData> getUnliquidated() {
            return unliquidated;
        }

        public List<BetData> getLiquidated() {
            return liquidated;
        }

        /**
         * An inner class of Data, which is itself inner to BetListBean, so each record holds a
         * reference to its enclosing Data.
         */
        public class BetData {
            public String betTitel;
            public String betName;
            public String betOdds;
            public String teamNameA;
            public String teamNameB;
            public String betDate;
            public String betDiamond;
            /**
             * Int fields default to 0 when absent, so a missing state reads the same as a state of
             * 0.
             */
            public int state;
            public int winStatus;
            public String winDiamond;

            public String getBetTitel() {
                return betTitel;
            }

            public String getBetName() {
                return betName;
            }

            public String getBetOdds() {
                return betOdds;
            }

            public String getTeamNameA() {
                return teamNameA;
            }

            public String getTeamNameB() {
                return teamNameB;
            }

            public String getBetDate() {
                return betDate;
            }

            public String getBetDiamond() {
                return betDiamond;
            }

            public int getState() {
                return state;
            }

            public int getWinStatus() {
                return winStatus;
            }

            public String getWinDiamond() {
                return winDiamond;
            }
        }
    }
}
