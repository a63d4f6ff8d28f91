/*
 * Holds three result values, an int success and the Strings errorCode and msg, each with a plain
 * getter and setter.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

/**
 * 请求返回值 without a body
 */
public class BeanResul {

    /**
     * Defaults to 0 when never set; errorCode and msg default to null.
     */
    private int success;
    private String errorCode;
    private String msg;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
