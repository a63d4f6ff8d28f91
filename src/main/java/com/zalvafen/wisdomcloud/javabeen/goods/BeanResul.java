/*
 * Holds one response as plain mutable fields: a success status, an error code, a message, a texFId
 * number and a nested Body carrying signH5Url. Nothing is computed, and each getter returns what
 * its setter last stored. Unset ints read as 0, and unset strings and the body read as null.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

/**
 * 请求商品返回值
 */

public class BeanResul {
    /**
     * body内容
     */
    private Body body;
    private int texFId;
    /**
     * 是否成功
     */
    private int success;
    /**
     * 错误码
     */
    private String errorCode;
    /**
     * 消息
     */
    private String msg;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public int getTexFId() {
        return texFId;
    }

    public void setTexFId(int texFId) {
        this.texFId = texFId;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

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

    /**
     * Body is a non-static inner class, so creating one needs an existing BeanResul instance, for
     * example outer.new Body().
     */
    public class Body {
        /**
         * signH5Url
         */
        private String signH5Url;

        public String getSignH5Url() {
            return signH5Url;
        }

        public void setSignH5Url(String signH5Url) {
            this.signH5Url = signH5Url;
        }
    }


}
