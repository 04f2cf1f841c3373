/*
 * Maps a list of tickets, each a BetReasult with its stake, payout, state and a detail list of
 * legs as Info. The legs carry the same keys as OddsBetListBean.OddBet.Detail, and the ticket the
 * same as OddBet.Bet. The classes are separate, though, so a change to one isn't seen by the
 * other.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserBetList: the tickets of one bet batch.
 */
public class BetResultBean {
    public List<BetReasult> data;

    public List<BetReasult> getData() {
        return data;
    }

    public class BetReasult {
        /**
         * state is an int while money and winMoney are Strings, so amounts can be shown as they
         * are, but any arithmetic must parse them.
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
        /**
         * Null unless the reply sets it, so check before listing the legs.
         */
        public List<Info> detail;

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

        public List<Info> getDetail() {
            return detail;
        }

        public class Info {
            public String teamNameA;
            public String teamNameB;
            public String icon;
            public String betTitle;
            public String date;
            public String odds;
            public int result;

            public String getTeamNameA() {
                return teamNameA;
            }

            public String getTeamNameB() {
                return teamNameB;
            }

            public String getIcon() {
                return icon;
            }

            public String getBetTitle() {
                return betTitle;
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
