/*
 * Holds month labels in dateArr and, in dataArr, a list of leagues for each month.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * "data" of /Api/GetLeagueList: month labels and one league list per month.
 */
public class MatchInfoBean {
    public List<String> dateArr;
    /**
     * dataArr.get(i) belongs to dateArr.get(i), so index 0 holds the first month's leagues;
     * nothing here checks that both lists have the same length.
     */
    public List<List<Match>> dataArr;

    public List<String> getDateArr() {
        return dateArr;
    }

    public List<List<Match>> getDataArr() {
        return dataArr;
    }

    public class Match {
        public String id;
        public String name;
        public String icon;
        public String startDate;
        public String endDate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
