/*
 * Holds the sign-in reply: a message and a body holding one int counter. Both levels are plain
 * accessors.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * Sign-in reply: msg and the points now held in body.increase.
 */
public class SignBean {
    private String msg;
    /**
     * Null until set, so getBody().getIncrease() needs a null check.
     */
    private BodyBean body;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * An int that reads 0 when absent.
         */
        private int increase;

        public void setIncrease(int increase) {
            this.increase = increase;
        }

        public int getIncrease() {
            return increase;
        }
    }
}
