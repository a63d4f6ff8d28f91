/*
 * Has the same shape as AppLogSheet: a success flag, an error code, a message and a Body holding a
 * list of Array records. Each Array record here also carries an account string alongside
 * accountStr. Every accessor only stores or returns its field, with no checks or conversion.
 * Reference fields stay null and numbers stay zero until set. Body and Array are non-static inner
 * classes, so their instances exist only through an AppfindSortBean instance, for example bean.new
 * Array().
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

public class AppfindSortBean {
    private Body body;
    private boolean success;
    private String errorCode;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
     * Needs an enclosing AppfindSortBean to construct, because it is declared without static.
     */
    public class Body {
        private List<Array> array;

        /**
         * Stores the given reference as it is. Passing null leaves getArray returning null, so
         * readers must check for it before iterating.
         */
        public void setArray(List<Array> array) {
            this.array = array;
        }

        public List<Array> getArray() {
            return array;
        }

    }

    /**
     * One row of the Body list. The record has both account and accountStr, and each is set
     * independently of the other.
     */
    public class Array {
        private int id;
        private int awardsId;
        /**
         * The only long field, so values above 2147483647 fit here but would not fit in the int
         * fields.
         */
        private long creatTime;
        private String day;
        private int hallUserId;
        private int price;
        private int once;
        private int total;
        /**
         * Held separately from accountStr. Setting one leaves the other untouched, so a reader may
         * find either of them null.
         */
        private String account;
        private String awardsStr;
        private String accountStr;
        /**
         * Stored separately from the int price, and no code here derives one from the other.
         */
        private String priceStr;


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

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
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
