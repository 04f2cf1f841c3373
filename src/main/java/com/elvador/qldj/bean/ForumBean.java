/*
 * Holds a forum feed, where Data wraps the list of Forum posts and each post carries author,
 * thumbnails, counts and content. Forum is declared beside Data rather than inside it, so it is an
 * inner class of ForumBean itself. Only isLike and userLikeNum have setters, so a post already on
 * screen can be updated after a like without fetching the feed again.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/GetForumData: the forum feed.
 */
public class ForumBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public List<Forum> forumList;

        public List<Forum> getForumList() {
            return forumList;
        }
    }

    public class Forum {
        public String id;
        public String userHeadImg;
        /**
         * There are exactly three thumbnail slots, each read independently, so a post with fewer
         * images leaves some of them unset.
         */
        public String thumbnail1;
        public String thumbnail2;
        public String thumbnail3;
        public String isLike;
        public String userName;
        public String userLevel;
        public String title;
        public String gameName;
        public String postDate;
        /**
         * Counts are strings, so bumping a like means parsing "41" to 41, adding one, and writing
         * "42" back with setUserLikeNum.
         */
        public String userLikeNum;
        public String userCommentNum;
        public String content;
        public String url;

        public String getId() {
            return id;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getThumbnail1() {
            return thumbnail1;
        }

        public String getThumbnail2() {
            return thumbnail2;
        }

        public String getThumbnail3() {
            return thumbnail3;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getTitle() {
            return title;
        }

        public String getGameName() {
            return gameName;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getUserLikeNum() {
            return userLikeNum;
        }

        public void setUserLikeNum(String userLikeNum) {
            this.userLikeNum = userLikeNum;
        }

        public String getUserCommentNum() {
            return userCommentNum;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
