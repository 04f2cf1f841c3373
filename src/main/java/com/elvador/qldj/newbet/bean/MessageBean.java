/*
 * Maps the message list: data holds one Data per message, with title, content and date as Strings,
 * which MessageAdapter writes into its rows. data is null unless the reply sets it.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

/**
 * Reply of /Api/GetUserMessageList: the user's messages.
 */
public class MessageBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        public String title;
        public String content;
        public String date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
