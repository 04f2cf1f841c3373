/*
 * Holds one error string, and is also the base that PostImgBean extends with a path.
 */
package com.elvador.qldj.bean;

/**
 * Reply of the file service /GateWay/deleteFile ("0" = ok).
 */
public class DeleteBean {
    public String error;

    public String getError() {
        return error;
    }
}
