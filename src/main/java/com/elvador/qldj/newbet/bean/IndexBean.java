/*
 * Maps the home-page replies into one Info holding four lists: match rows (BetInfo), banner
 * pictures, notices and activity entries. Each reply may fill only some of the lists, and the rest
 * stay null. All nested classes are inner, not static, so each object is tied to an instance of
 * its enclosing class. BetInfo is the only type with setters, on the four fields the app changes
 * after mapping.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetIndexInfo, /Api/GetMatchList and /Api/GetIndexData; BetInfo is also pushed in
 * ChangeInfoBean.
 */
public class IndexBean {
    /**
     * data is null unless the reply sets it, so getData() can return null.
     */
    public Info data;

    public Info getData() {
        return data;
    }

    public class Info {
        /**
         * Each list is null unless the reply sets it. Check before handing one to an adapter such
         * as NoticeAdapter, whose setItem throws on null after clearing its rows.
         */
        public List<BetInfo> gameMatchGuessList;
        public List<Picture> pictureList;
        public List<Notice> noticeList;
        /**
         * ActivityListBean, despite its Bean suffix, is an inner class of Info like its siblings.
         */
        public List<ActivityListBean> activityList;

        public List<BetInfo> getGameMatchGuessList() {
            return gameMatchGuessList;
        }

        public List<Picture> getPictureList() {
            return pictureList;
        }

        public List<Notice> getNoticeList() {
            return noticeList;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        /**
         * One match with its two sides: every A field has a B twin for the other team, covering
         * name, icon, score, win, odds value, odds id, odds name, odds status, selection state and
         * odds change.
         */
        public class BetInfo {
            public String id;
            public String eventId;
            public String matchId;
            public String matchName;
            public String betTitle;
            public String icon;
            public String bo;
            public String betCount;
            public String date;
            public String datePick;
            /**
             * isRoll and guessIsStringPass are ints while status and the A/B status fields are
             * Strings, so the first pair is tested with == and the others with equals.
             */
            public int isRoll;
            public String status;
            public int guessIsStringPass;
            public String teamNameA;
            public String teamNameB;
            public String teamIconA;
            public String teamIconB;
            /**
             * Scores, odds and win values are kept as text. Parse them before comparing, since in
             * string order "10" comes before "9".
             */
            public String teamScoreA;
            public String teamScoreB;
            public String winA;
            public String winB;
            public String oddsA;
            public String oddsB;
            public String oddsIdA;
            public String oddsIdB;
            public String oddsNameA;
            public String oddsNameB;
            public String oddsStatusA;
            public String oddsStatusB;
            /**
             * selectStatusA/B and oddsAChange/oddsBChange are the only fields with setters, being
             * the values the app writes back onto a mapped row. Like the rest, they are Strings.
             */
            public String selectStatusA;
            public String selectStatusB;
            public String oddsAChange;
            public String oddsBChange;

            public String getId() {
                return id;
            }

            public String getEventId() {
                return eventId;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMatchName() {
                return matchName;
            }

            public String getBetTitle() {
                return betTitle;
            }

            public String getIcon() {
                return icon;
            }

            public String getBo() {
                return bo;
            }

            public String getBetCount() {
                return betCount;
            }

            public String getDate() {
                return date;
            }

            public String getDatePick() {
                return datePick;
            }

            public int getIsRoll() {
                return isRoll;
            }

            public String getStatus() {
                return status;
            }

            public int getGuessIsStringPass() {
                return guessIsStringPass;
            }

            public String getTeamNameA() {
                return teamNameA;
            }

            public String getTeamNameB() {
                return teamNameB;
            }

            public String getTeamIconA() {
                return teamIconA;
            }

            public String getTeamIconB() {
                return teamIconB;
            }

            public String getTeamScoreA() {
                return teamScoreA;
            }

            public String getTeamScoreB() {
                return teamScoreB;
            }

            public String getWinA() {
                return winA;
            }

            public String getWinB() {
                return winB;
            }

            public String getOddsA() {
                return oddsA;
            }

            public String getOddsB() {
                return oddsB;
            }

            public String getOddsIdA() {
                return oddsIdA;
            }

            public String getOddsIdB() {
                return oddsIdB;
            }

            public String getOddsNameA() {
                return oddsNameA;
            }

            public String getOddsNameB() {
                return oddsNameB;
            }

            public String getOddsStatusA() {
                return oddsStatusA;
            }

            public String getOddsStatusB() {
                return oddsStatusB;
            }

            public String getSelectStatusA() {
                return selectStatusA;
            }

            public void setSelectStatusA(String selectStatusA) {
                this.selectStatusA = selectStatusA;
            }

            public String getSelectStatusB() {
                return selectStatusB;
            }

            public void setSelectStatusB(String selectStatusB) {
                this.selectStatusB = selectStatusB;
            }

            public String getOddsAChange() {
                return oddsAChange;
            }

            public void setOddsAChange(String oddsAChange) {
                this.oddsAChange = oddsAChange;
            }

            public String getOddsBChange() {
                return oddsBChange;
            }

            public void setOddsBChange(String oddsBChange) {
                this.oddsBChange = oddsBChange;
            }
        }

        /**
         * targetType here is a String while ActivityListBean.targetType is an int, so the two
         * can't be compared or switched on the same way.
         */
        public class Picture {
            public String picUrl;
            public String name;
            public String targetType;
            public String targetAndroid;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getTargetType() {
                return targetType;
            }

            public String getTargetAndroid() {
                return targetAndroid;
            }
        }

        /**
         * A notice carries only its title, which NoticeAdapter shows as one row.
         */
        public class Notice {
            public String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * loginType and targetType are ints and positionType is a String. picUrl and targetUrl are
         * held as plain text.
         */
        public class ActivityListBean {
            public int loginType;
            public int targetType;
            public String picUrl;
            public String targetUrl;
            public String positionType;

            public int getLoginType() {
                return loginType;
            }

            public int getTargetType() {
                return targetType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public String getPositionType() {
                return positionType;
            }
        }
    }
}
