/*
 * Holds a list of comments, each with the author's name, avatar, text and post date.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/ForumComment: the refreshed comment list.
 */
public class SendBean {
    public List<Comment> data;

    public List<Comment> getData() {
        return data;
    }

    /**
     * Comment is also the element type of MessageInfoBean.Data's forumCommentList, so a change
     * here affects both replies.
     */
    public class Comment {
        public String userName;
        public String userHeadImg;
        public String content;
        public String postDate;

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getContent() {
            return content;
        }

        public String getPostDate() {
            return postDate;
        }
    }
}
