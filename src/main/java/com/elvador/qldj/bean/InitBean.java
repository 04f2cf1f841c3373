/*
 * Extends the newbet Init fields with two strings, qq and forumSwitch.
 */
package com.elvador.qldj.bean;

/**
 * "data" of /Api/GetInitData for the old MainActivity: the newbet Init plus qq and forumSwitch.
 */
public class InitBean extends com.elvador.qldj.newbet.bean.InitBean.Init {
    public String qq;
    public String forumSwitch;

    public InitBean() {
        // Init is an inner class, so its constructor needs an enclosing instance, and a new outer
        // newbet InitBean is created only to serve as that instance.
        new com.elvador.qldj.newbet.bean.InitBean().super();
    }

    public String getQq() {
        return qq;
    }

    public String getForumSwitch() {
        return forumSwitch;
    }
}
