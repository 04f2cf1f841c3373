/*
 * Models the news page as three parts: a list of banners, one featured league and a list of news
 * items, where each news item can carry a list of atlas images. The nested types are inner classes
 * of InfoBean or News, and they expose public fields through plain getters without checks.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * "data" of /Api/GetNewsList: banners, the featured league and news.
 */
public class InfoBean {
    public List<Banner> activePictureArr;
    /**
     * The featured league is a single object rather than a list.
     */
    public Match hotMatchSpecial;
    public List<News> newsArr;

    public List<Banner> getActivePictureArr() {
        return activePictureArr;
    }

    public Match getHotMatchSpecial() {
        return hotMatchSpecial;
    }

    public List<News> getNewsArr() {
        return newsArr;
    }

    public class Banner {
        public String picUrl;
        public String name;
        public int targetType;
        public String targetAndroid;

        public String getPicUrl() {
            return picUrl;
        }

        public String getName() {
            return name;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetAndroid() {
            return targetAndroid;
        }
    }

    /**
     * Match has the same fields as MatchInfoBean.Match but is a separate type, so one cannot be
     * passed where the other is expected.
     */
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

    public class News {
        /**
         * newsType is an int whose values this class does not define.
         */
        public int newsType;
        public String thumbnail;
        public String title;
        public String desc;
        public String click;
        public String content;
        public List<Atlas> newsAtlasList;

        public int getNewsType() {
            return newsType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getClick() {
            return click;
        }

        public String getContent() {
            return content;
        }

        public List<Atlas> getNewsAtlasList() {
            return newsAtlasList;
        }

        /**
         * Each Atlas wraps a single path string.
         */
        public class Atlas {
            public String path;

            public String getPath() {
                return path;
            }
        }
    }
}
