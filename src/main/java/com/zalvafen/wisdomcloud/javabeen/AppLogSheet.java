/*
 * Holds a result made of a success flag, an error code, a message and a Body, and the Body wraps a
 * list of Array records. Nothing is computed here: each setter stores its argument and each getter
 * returns it. Every reference field is therefore null, and every number zero, until it is set.
 * Body and Array are inner classes, not static ones, so each of their instances is bound to an
 * enclosing AppLogSheet and has to be created through one.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

public class AppLogSheet {
    private Body body;
    private boolean success;
    private String errorCode;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns false until setSuccess is called, because a boolean field starts out false.
     */
    public boolean getSuccess() {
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

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Because this is an inner class, code outside AppLogSheet needs an outer instance to build
     * it, as in sheet.new Body().
     */
    public class Body {
        private List<Array> array;

        /**
         * Keeps the caller's list reference itself, so any later change the caller makes to that
         * list is visible through getArray.
         */
        public void setArray(List<Array> array) {
            this.array = array;
        }

        public List<Array> getArray() {
            return array;
        }

    }

    /**
     * One record in the Body list, under the same inner-class rule as Body: outside code creates
     * it with sheet.new Array().
     */
    public class Array {
        private int id;
        private int awardsId;
        /**
         * Declared long while the other numbers are int, so it can hold values beyond the int
         * limit of 2147483647.
         */
        private long creatTime;
        private String day;
        private int hallUserId;
        private int price;
        private int once;
        /**
         * Stored apart from the int price. Nothing here keeps the two in step, so each one has to
         * be set on its own.
         */
        private String priceStr;
        private int total;
        private String awardsStr;
        private String accountStr;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setAwardsId(int awardsId) {
            this.awardsId = awardsId;
        }

        public int getAwardsId() {
            return awardsId;
        }

        public void setCreatTime(long creatTime) {
            this.creatTime = creatTime;
        }

        public long getCreatTime() {
            return creatTime;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }

        public void setHallUserId(int hallUserId) {
            this.hallUserId = hallUserId;
        }

        public int getHallUserId() {
            return hallUserId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice() {
            return price;
        }

        public void setOnce(int once) {
            this.once = once;
        }

        public int getOnce() {
            return once;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setAwardsStr(String awardsStr) {
            this.awardsStr = awardsStr;
        }

        public String getAwardsStr() {
            return awardsStr;
        }

        public void setAccountStr(String accountStr) {
            this.accountStr = accountStr;
        }

        public String getAccountStr() {
            return accountStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getPriceStr() {
            return priceStr;
        }
    }
}
