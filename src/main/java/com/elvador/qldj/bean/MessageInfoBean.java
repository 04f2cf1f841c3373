/*
 * Holds a post's page url and its comments, reusing SendBean.Comment so that both replies yield
 * the same comment type.
 */
package com.elvador.qldj.bean;

import java.util.List;

/**
 * Reply of /Api/ForumContentAndComment: the post page and its comments.
 */
public class MessageInfoBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        public String url;
        public List<SendBean.Comment> forumCommentList;

        public String getUrl() {
            return url;
        }

        public List<SendBean.Comment> getForumCommentList() {
            return forumCommentList;
        }
    }
}
