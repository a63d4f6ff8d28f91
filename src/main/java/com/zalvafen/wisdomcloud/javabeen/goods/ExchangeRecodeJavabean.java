/*
 * Mirrors a points-exchange record reply: besides the success, errorCode and msg fields, Body
 * carries a currentScore and a list of Data records. Each record nests a Good with only a name and
 * image address, plus the score and time of that exchange. Accessors only read and replace fields,
 * so Body, the list and each nested Good stay null until set, and readers should check each level.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * 积分兑换记录
 */
public class ExchangeRecodeJavabean {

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
         * Sits on Body rather than on each record, so one value covers the whole reply; it is 0 if
         * never set.
         */
        private int currentScore;
        private List<Data> data;

        public int getCurrentScore() {
            return currentScore;
        }

        public void setCurrentScore(int currentScore) {
            this.currentScore = currentScore;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private Good good;
        private int extScore;
        /**
         * Kept as the raw string it was set with; no date parsing happens here.
         */
        private String extTime;

        public Good getGood() {
            return good;
        }

        public void setGood(Good good) {
            this.good = good;
        }

        public int getExtScore() {
            return extScore;
        }

        public void setExtScore(int extScore) {
            this.extScore = extScore;
        }

        public String getExtTime() {
            return extTime;
        }

        public void setExtTime(String extTime) {
            this.extTime = extTime;
        }
    }

    /**
     * Narrower than ExchangeGoodsListJavabean.Data: it has no id or score, so a record's score
     * comes from Data.extScore instead.
     */
    public static class Good {

        private String goodName;
        private String goodUrl;

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodUrl() {
            return goodUrl;
        }

        public void setGoodUrl(String goodUrl) {
            this.goodUrl = goodUrl;
        }
    }
}
