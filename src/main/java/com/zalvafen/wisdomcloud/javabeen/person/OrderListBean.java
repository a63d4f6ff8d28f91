/*
 * Holds a parsed order-list reply as a status envelope (success, errorCode, msg) whose body wraps
 * a data object that carries the order rows. Every nested class is a plain getter/setter holder
 * with no logic or checks. Any level left unset stays null, so a reader must test body, data and
 * list in turn before touching a row.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

/**
 * 订单列表 (body.data.list); the nested class List hides java.util.List here
 */
public class OrderListBean {

    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until set; getBody().getData().getList() throws at the first null link.
     */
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
         * The element type resolves to the nested order-row class below, so each element is one
         * order row, not a list.
         */
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }
    }

    public static class List {

        private String goodName;
        /**
         * Money is held in doubles, so sums drift (0.1 + 0.2 gives 0.30000000000000004); round
         * before showing or comparing amounts.
         */
        private double goodPrice;
        /**
         * Kept as the received text; nothing here parses or checks the date.
         */
        private String payTime;
        private double income;
        /**
         * Primitive fields read 0 when never set, so an absent count can't be told from a real
         * zero.
         */
        private int goodNum;
        private double realPay;
        private String imageName;

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public double getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(double goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public double getRealPay() {
            return realPay;
        }

        public void setRealPay(double realPay) {
            this.realPay = realPay;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }
    }
}
