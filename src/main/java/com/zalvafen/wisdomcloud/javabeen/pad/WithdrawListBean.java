/*
 * Holds a result tree whose Body carries more than data: a count and a total beside it, a
 * NewWithDraw object and a paged Data with a list of Record rows. Every class stores and returns
 * what it is given, so the count, the total and the rows are never checked against one another.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 提现记录 (paged) with the latest withdrawal and its state
 */
public class WithdrawListBean {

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
         * Set separately from the rows; nothing here counts records, so e.g. a sucessCount of 7
         * can sit beside a page of 3 rows.
         */
        private int sucessCount;
        /**
         * Not summed from Record amounts; a double defaulting to 0.0 when never set.
         */
        private double sucessAmount;
        /**
         * A single object beside the list, not one of its rows; null until set.
         */
        private NewWithDraw newWithDraw;
        private Data data;

        public int getSucessCount() {
            return sucessCount;
        }

        public void setSucessCount(int sucessCount) {
            this.sucessCount = sucessCount;
        }

        public double getSucessAmount() {
            return sucessAmount;
        }

        public void setSucessAmount(double sucessAmount) {
            this.sucessAmount = sucessAmount;
        }

        public NewWithDraw getNewWithDraw() {
            return newWithDraw;
        }

        public void setNewWithDraw(NewWithDraw newWithDraw) {
            this.newWithDraw = newWithDraw;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    /**
     * Same fields as JdOrderListBean.Data except that its list holds this bean's Record type.
     */
    public static class Data {

        private int pageNum;
        /**
         * Stored without comparing it to pageNum; nothing here clamps a page number to this count.
         */
        private int pages;
        /**
         * getRecord returns this same list, so callers that append to it change the bean; null
         * until set.
         */
        private List<Record> record;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }
    }

    public static class Record {

        private double cashAmount;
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

    /**
     * Adds cashState to the two fields Record has; the state is raw text that nothing here
     * interprets.
     */
    public static class NewWithDraw {

        private String cashState;
        private String cashRecordTime;
        private double cashAmount;

        public String getCashState() {
            return cashState;
        }

        public void setCashState(String cashState) {
            this.cashState = cashState;
        }

        public String getCashRecordTime() {
            return cashRecordTime;
        }

        public void setCashRecordTime(String cashRecordTime) {
            this.cashRecordTime = cashRecordTime;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }
    }
}
