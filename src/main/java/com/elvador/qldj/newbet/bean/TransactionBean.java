/*
 * Maps the cash ledger reply as a flat list of entries, each with a name, an amount, a date and a
 * result, all kept as strings exactly as the server sends them.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserTransactionList: the cash ledger.
 */
public class TransactionBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        public String name;
        public String money;
        public String date;
        public String result;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }

        public String getResult() {
            return result;
        }
    }
}
