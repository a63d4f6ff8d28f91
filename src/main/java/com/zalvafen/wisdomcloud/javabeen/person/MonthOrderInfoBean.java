/*
 * Holds a status envelope (an int success flag, an error code and a message), a choiceNum value
 * and a nested Body of order totals. Every member is a plain getter or setter with no checks, so
 * unset ints read as 0, doubles as 0.0 and references as null.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

public class MonthOrderInfoBean {
    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    private Body body;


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

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    public int getChoiceNum() {
        return choiceNum;
    }


    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Body is a non-static inner class, so each instance is tied to an enclosing
     * MonthOrderInfoBean and must be created through one, as in outer.new Body(). Its count is an
     * int while the money and income values are doubles.
     */
    public class Body {
        private int orderCount;
        private double orderMoney;
        private double income;


        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderMoney(double orderMoney) {
            this.orderMoney = orderMoney;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public double getIncome() {
            return income;
        }

    }
}
