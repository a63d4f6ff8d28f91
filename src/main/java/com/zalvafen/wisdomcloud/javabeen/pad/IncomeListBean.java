/*
 * Mirrors the paged monthly-income reply: the status fields sit beside a Body holding one Data,
 * and that Data carries pageNum, pages and a record list of Record entries. Unlike NewsJavabean,
 * the paging numbers sit on Data rather than on Body. Each Record holds an income amount as a
 * double and its date as a string. Accessors only read and replace fields, so every level stays
 * null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 月收益列表 (paged)
 */
public class IncomeListBean {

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
         * A single object, so paging and records are both reached through getBody().getData().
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
         * Plain ints, 0 when never set; nothing here keeps pageNum within pages.
         */
        private int pageNum;
        private int pages;
        /**
         * Named record in the singular but holds the whole list; null until set.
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

        /**
         * A double, so it holds fractional amounts; 0.0 until set.
         */
        private double incomeAmount;
        /**
         * Date kept as the raw string it was set with.
         */
        private String incomeDate;

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(double incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getIncomeDate() {
            return incomeDate;
        }

        public void setIncomeDate(String incomeDate) {
            this.incomeDate = incomeDate;
        }
    }
}
