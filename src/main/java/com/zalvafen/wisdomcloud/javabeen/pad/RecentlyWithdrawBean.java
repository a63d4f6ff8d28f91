/*
 * Holds a result tree whose body wraps a single Data object with one amount and one time string,
 * not a list.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

/**
 * 最近一次提现
 */
public class RecentlyWithdrawBean {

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
         * A single object; null until set, so getBody().getData().getCashAmount() throws
         * NullPointerException on an unset level.
         */
        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    /**
     * Same two fields as WithdrawListBean.Record, but a separate type.
     */
    public static class Data {

        /**
         * Defaults to 0.0 when never set, so an absent amount and a stored zero read the same.
         */
        private double cashAmount;
        /**
         * Raw text; nothing here parses or checks its format.
         */
        private String cashRecordTime;

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCashRecordTime() {
            return cashRecordTime;
        }

        public void setCashRecordTime(String cashRecordTime) {
            this.cashRecordTime = cashRecordTime;
        }
    }
}
