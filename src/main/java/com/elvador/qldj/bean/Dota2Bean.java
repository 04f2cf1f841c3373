/*
 * Models the home-page reply as a nested tree: one Data object holding three lists, which are
 * banner pictures, matches with their opponents, and news items. Every nested class is an inner
 * (non-static) class, so an instance can only exist inside an instance of its enclosing class. All
 * values are public fields that plain getters return with no checks or conversions.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /GateWay/GetIndexData: banners, matches and news.
 */
public class Dota2Bean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public List<Pictuer> activePictureArr;
        public List<Match> matchArr;
        public List<News> newsArr;

        public List<Pictuer> getActivePictureArr() {
            return activePictureArr;
        }

        public List<Match> getMatchArr() {
            return matchArr;
        }

        public List<News> getNewsArr() {
            return newsArr;
        }

        public class Pictuer {
            public String picUrl;
            /**
             * targetType and targetAndroid are kept as received, and nothing here interprets them.
             */
            public int targetType;
            public String targetAndroid;

            public String getPicUrl() {
                return picUrl;
            }

            public int getTargetType() {
                return targetType;
            }

            public String getTargetAndroid() {
                return targetAndroid;
            }
        }

        /**
         * A match's status is a string, and nothing here enforces a length or order for its
         * opponents list.
         */
        public class Match {
            public String seriesName;
            public String status;
            public List<Opponent> opponents;

            public String getSeriesName() {
                return seriesName;
            }

            public String getStatus() {
                return status;
            }

            public List<Opponent> getOpponents() {
                return opponents;
            }

            public class Opponent {
                public String teamName;
                public String teamIcon;
                /**
                 * teamScore is text, so a caller must parse it before comparing scores; as
                 * strings, "10" sorts before "2".
                 */
                public String teamScore;

                public String getTeamName() {
                    return teamName;
                }

                public String getTeamIcon() {
                    return teamIcon;
                }

                public String getTeamScore() {
                    return teamScore;
                }
            }
        }

        public class News {
            public String title;
            /**
             * click and postDate are text as well, and nothing here parses counts or dates.
             */
            public String click;
            public String postDate;
            public String thumbnail;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getClick() {
                return click;
            }

            public String getPostDate() {
                return postDate;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
