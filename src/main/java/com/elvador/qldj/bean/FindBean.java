/*
 * Holds the discover list as Find items, each with an image, a title, dates, a closeToast text,
 * and a target type and value.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetFindData: the discover tiles.
 */
public class FindBean {
    public List<Find> data;

    public List<Find> getData() {
        return data;
    }

    public class Find {
        public String picUrl;
        /**
         * postDate and stopDate are unparsed strings, so any comparison with the current date is
         * the caller's job.
         */
        public String postDate;
        public String stopDate;
        public String closeToast;
        public String title;
        /**
         * targetType is an int while targetAndroid is free text, and neither is validated here.
         */
        public int targetType;
        public String targetAndroid;

        public String getPicUrl() {
            return picUrl;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getStopDate() {
            return stopDate;
        }

        public String getCloseToast() {
            return closeToast;
        }

        public String getTitle() {
            return title;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetAndroid() {
            return targetAndroid;
        }
    }
}
