/*
 * Holds transaction records as Data rows of name, money and date, and ExchangeBean extends it
 * unchanged to reuse this shape.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserTransactionRecord: one record per row.
 */
public class UserCounvertBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        public String name;
        /**
         * money and date are kept as unparsed strings.
         */
        public String money;
        public String date;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getDate() {
            return date;
        }
    }
}
