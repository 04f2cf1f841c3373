/*
 * Groups the ticket types for one bet's details. OddBet has no fields; it only nests Bet, the
 * ticket with its stake, payout, state and identifiers, and Detail, one leg of it. Bet.detail
 * links the two. Because all these classes are inner, creating a Detail needs an OddBet instance,
 * not a Bet, even though a Bet holds the list.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * A bet ticket and its legs: the "data" of /Api/GetUserBetInfo (see BetInfoListBean).
 */
public class OddsBetListBean {
    /**
     * OddsBetListBean itself holds nothing; only its nested types carry data.
     */
    public class OddBet {
        public class Bet {
            /**
             * state is an int and every amount is a String. Compare amounts only after parsing,
             * since as text "100" sorts before "20".
             */
            public int state;
            public String winMoney;
            public String icon;
            public String name;
            public String playType;
            public String money;
            public String transactionId;
            public String date;
            public String id;
            public List<Detail> detail;

            public int getState() {
                return state;
            }

            public String getWinMoney() {
                return winMoney;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getPlayType() {
                return playType;
            }

            public String getMoney() {
                return money;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public String getDate() {
                return date;
            }

            public String getId() {
                return id;
            }

            public List<Detail> getDetail() {
                return detail;
            }
        }

        public class Detail {
            public String icon;
            public String betTitle;
            public String teamNameA;
            public String teamNameB;
            public String date;
            public String odds;
            /**
             * result is an int kept per leg, separate from the ticket's state.
             */
            public int result;

            public String getIcon() {
                return icon;
            }

            public String getBetTitle() {
                return betTitle;
            }

            public String getTeamNameA() {
                return teamNameA;
            }

            public String getTeamNameB() {
                return teamNameB;
            }

            public String getDate() {
                return date;
            }

            public String getOdds() {
                return odds;
            }

            public int getResult() {
                return result;
            }
        }
    }
}
