/*
 * Holds a result as three int fields plus one String, each with a plain getter and setter.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

/**
 * 请求返回值 with numeric codes: 0 means success
 */
public class BeanResulSB {

    private int success;
    /**
     * All three ints default to 0 when unset.
     */
    private int errorCode;
    /**
     * An int, unlike msg in BeanResul; the text sits in message, so getMsg never returns a String.
     */
    private int msg;
    private String message;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
