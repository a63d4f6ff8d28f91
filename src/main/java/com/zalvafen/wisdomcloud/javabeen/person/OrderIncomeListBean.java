/*
 * Holds a result tree whose body carries a list of Data entries, each with an order id and date,
 * an income amount and two int status codes.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 订单收益列表
 */
public class OrderIncomeListBean {

    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called; check it before reading getBody().getData().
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

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        /**
         * A String, so an id like 00123 keeps its leading zeros.
         */
        private String orderId;
        private String orderDate;
        /**
         * A double defaulting to 0.0 when never set, so a missing amount and a zero income read
         * the same.
         */
        private double income;
        /**
         * An int that nothing here interprets; an unset value reads 0, the same as a stored 0.
         */
        private int confirmStatus;
        /**
         * Set independently of confirmStatus; no combination of the two is rejected.
         */
        private int flowStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public int getFlowStatus() {
            return flowStatus;
        }

        public void setFlowStatus(int flowStatus) {
            this.flowStatus = flowStatus;
        }
    }
}
