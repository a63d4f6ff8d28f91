/*
 * Holds a result tree whose body carries a list of Data entries, each with a type string, a nested
 * Ext, a tel and a tradeTime. Ext bundles gdName, name and a list of image strings; nothing here
 * selects between gdName and name, so that choice rests on the caller.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 我的预约: type "G" is a goods, "T" a plan
 */
public class MyPrePayOrderJavabean {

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
         * Stored as given; nothing here compares it to any set of values, so an unexpected type is
         * kept unchanged.
         */
        private String type;
        /**
         * Null until set; getExt().getItem_imgs() then throws NullPointerException, and item_imgs
         * itself may also be null or empty.
         */
        private Ext ext;
        /**
         * A String, so a leading zero or plus sign in the value is kept.
         */
        private String tel;
        private String tradeTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }
    }

    public static class Ext {

        private String gdName;
        private String name;
        /**
         * getItem_imgs returns this same list; reading get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<String> item_imgs;

        public String getGdName() {
            return gdName;
        }

        public void setGdName(String gdName) {
            this.gdName = gdName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getItem_imgs() {
            return item_imgs;
        }

        public void setItem_imgs(List<String> item_imgs) {
            this.item_imgs = item_imgs;
        }
    }
}
