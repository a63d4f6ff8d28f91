package com.zalvafen.wisdomcloud.javabeen;

/**
 * Reply to a home-cloud appointment: errorCode "0" means ok, msg is shown either way.
 */
public class AppointmentBean {
    private String errorCode;
    private String msg;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
