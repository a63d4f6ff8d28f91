/*
 * Holds a result tree whose body wraps one Data object carrying four double amounts. Each is
 * stored and returned as given; nothing here derives one amount from another.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

/**
 * 可提现金额、累计提现、本月收益、累计收益
 */
public class SellThisMonthAndOtherBean {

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
         * Null until set; each getter on Data needs a non-null body and data to reach it.
         */
        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data {

        /**
         * Not computed from allIncomeAmount and allExtAmount; each of the four values is set
         * independently, so values of 100 and 30 there do not force this to 70.
         */
        private double extractableAmount;
        private double allExtAmount;
        /**
         * Defaults to 0.0 when never set, the same as a stored zero.
         */
        private double thisAmount;
        /**
         * A double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004 before any
         * formatting.
         */
        private double allIncomeAmount;

        public double getExtractableAmount() {
            return extractableAmount;
        }

        public void setExtractableAmount(double extractableAmount) {
            this.extractableAmount = extractableAmount;
        }

        public double getAllExtAmount() {
            return allExtAmount;
        }

        public void setAllExtAmount(double allExtAmount) {
            this.allExtAmount = allExtAmount;
        }

        public double getThisAmount() {
            return thisAmount;
        }

        public void setThisAmount(double thisAmount) {
            this.thisAmount = thisAmount;
        }

        public double getAllIncomeAmount() {
            return allIncomeAmount;
        }

        public void setAllIncomeAmount(double allIncomeAmount) {
            this.allIncomeAmount = allIncomeAmount;
        }
    }
}
