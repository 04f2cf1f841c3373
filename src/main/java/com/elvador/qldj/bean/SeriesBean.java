/*
 * Holds a numeric reply code and a list of Series entries, each a league with an icon, a name, and
 * start and end dates.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /GateWay/GetMatchData type "series" and /GateWay/GetMatchSpecial.
 */
public class SeriesBean {
    public int code;
    public List<Series> data;

    public int getCode() {
        return code;
    }

    public List<Series> getData() {
        return data;
    }

    public class Series {
        public String icon;
        public String name;
        /**
         * The dates stay strings, so a check such as whether today falls between startDate and
         * endDate is left to the reader.
         */
        public String startDate;
        public String endDate;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
