package com.zalvafen.wisdomcloud.javabeen;

/**
 * Reply to the redeem request: the success flag and a message.
 */
public class AppRedeemSurface {
    private boolean success;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
