/*
 * Holds a result tree whose body carries a list of Data entries, each pairing branchBankCode with
 * branchBankName, stored and returned without checks.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 省市银行下的支行列表
 */
public class ProAndCityAndBankCodeBean {

    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until set; reading getBody().getData() on an unset body throws NullPointerException.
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

        /**
         * Null, not empty, until setData is called, so loops over getData() need a null check
         * first.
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
         * Held as a String, so leading zeros in a code such as 0102 survive where an int would
         * drop them.
         */
        private String branchBankCode;
        private String branchBankName;

        public String getBranchBankCode() {
            return branchBankCode;
        }

        public void setBranchBankCode(String branchBankCode) {
            this.branchBankCode = branchBankCode;
        }

        public String getBranchBankName() {
            return branchBankName;
        }

        public void setBranchBankName(String branchBankName) {
            this.branchBankName = branchBankName;
        }
    }
}
