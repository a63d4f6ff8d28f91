package com.zalvafen.wisdomcloud.javabeen;

/**
 * Reply to the clear request; errorCode "0" means ok.
 */
public class HeightClearBean {
    private String errorCode;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Only the row type is used here (BaseActivity's lists).
     */
    public static class BodyBean {
        public static class ListBean {
        }
    }
}
