/*
 * Mirrors a points-exchange goods reply: the success, errorCode and msg fields sit beside a Body,
 * whose data list holds one Data per item with its id, name, score and image address. Each
 * accessor only reads or replaces its field. Nested objects and lists therefore stay null until
 * set, and callers walk getBody().getData() with a check at each step.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * 积分兑换商品列表
 */
public class ExchangeGoodsListJavabean {

    /**
     * A primitive int, so a reply that never sets it reads as 0 rather than null.
     */
    private int success;
    private String errorCode;
    private String msg;
    private Body body;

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

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        /**
         * Null until setData runs; the list passed in is kept as the same object.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private int goodId;
        private String goodName;
        /**
         * Score of the item as a plain int, 0 until set.
         */
        private int goodScore;
        private String goodUrl;

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public void setGoodScore(int goodScore) {
            this.goodScore = goodScore;
        }

        public String getGoodUrl() {
            return goodUrl;
        }

        public void setGoodUrl(String goodUrl) {
            this.goodUrl = goodUrl;
        }
    }
}
