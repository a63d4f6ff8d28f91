/*
 * Mirrors the reply that lists provinces for an account's opening bank: the status fields sit
 * beside a Body whose data list holds Data pairs of province code and name. Accessors only read
 * and replace fields, so body and data stay null until set.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 开户行省份列表
 */
public class BankProvListBean {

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
         * Null until set; the given list is kept, not copied.
         */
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
         * The code is a string, so leading zeros or letters are kept as given.
         */
        private String provCode;
        private String provName;

        public String getProvCode() {
            return provCode;
        }

        public void setProvCode(String provCode) {
            this.provCode = provCode;
        }

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }
    }
}
