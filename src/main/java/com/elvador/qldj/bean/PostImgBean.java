/*
 * Adds a path string to the inherited error field, so one object reports both the outcome and the
 * file location.
 */
package com.elvador.qldj.bean;

/**
 * Reply of the file service /GateWay/uploadFile: error as DeleteBean, plus the file path.
 */
public class PostImgBean extends DeleteBean {
    public String path;

    public String getPath() {
        return path;
    }
}
