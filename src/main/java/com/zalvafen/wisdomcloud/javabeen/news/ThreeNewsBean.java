package com.zalvafen.wisdomcloud.javabeen.news;

/**
 * Reply to the three-news request; only its message is read.
 */
public class ThreeNewsBean {
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
