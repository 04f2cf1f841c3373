/*
 * Wraps a list of OddDataBean objects in the field other, with a plain getter and setter.
 */
package com.elvador.qldj.newbet.bean;

import java.util.List;

public class OddListBean {

    public List<OddDataBean> other;

    public List<OddDataBean> getOther() {
        return other;
    }

    public void setOther(List<OddDataBean> other) {
        this.other = other;
    }
}
