package com.zalvafen.wisdomcloud.javabeen;

/**
 * Reply to the verify-code and password requests: errorCode "0" means ok, msg is shown.
 */
public class ForgotBean {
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
