/*
 * Holds the agent dashboard as mapped from its reply. Agent carries three money totals as Strings,
 * plus a list of Withdraw rows and a list of Promotion rows. All amounts stay text, so any sum or
 * comparison must parse them first.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserAgentData: the agent dashboard.
 */
public class AgentBean {
    public Agent data;

    public Agent getData() {
        return data;
    }

    /**
     * Agent, Withdraw and Promotion are inner, not static, classes, so each instance can only
     * exist with an enclosing instance of the class around it.
     */
    public class Agent {
        public String agentCostMoneyTotal;
        public String agentCommissionMoney;
        public String agentCommissionMoneyTotal;
        /**
         * Either list is null unless the reply sets it, so check before iterating.
         */
        public List<Withdraw> withdrawList;
        public List<Promotion> promotionList;

        public String getAgentCostMoneyTotal() {
            return agentCostMoneyTotal;
        }

        public String getAgentCommissionMoney() {
            return agentCommissionMoney;
        }

        public String getAgentCommissionMoneyTotal() {
            return agentCommissionMoneyTotal;
        }

        public List<Withdraw> getWithdrawList() {
            return withdrawList;
        }

        public List<Promotion> getPromotionList() {
            return promotionList;
        }

        public class Withdraw {
            public String date;
            public String money;
            public String transactionId;
            public String result;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public String getResult() {
                return result;
            }
        }

        public class Promotion {
            public String date;
            public String money;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
