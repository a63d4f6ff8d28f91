/*
 * Holds a result tree whose body carries a list of Data entries; each entry nests an Exts and an
 * ExtsPlan, each with one String, beside a read count and a time string. Reaching a name takes two
 * steps, getExts().getGdName() or getExtsPlan().getName(), and either first step returns null if
 * that level was never set.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 我的推广列表
 */
public class ExtListJavabean {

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
         * Null until setExts is called, and then getExts().getGdName() throws
         * NullPointerException; check it first.
         */
        private Exts exts;
        /**
         * Independent of exts; an entry may have both, one or neither set.
         */
        private ExtsPlan extsPlan;
        /**
         * Defaults to 0 when never set; setReadTimes accepts any int, negatives included.
         */
        private int readTimes;
        /**
         * Raw text, not parsed or checked here.
         */
        private String extTime;

        public Exts getExts() {
            return exts;
        }

        public void setExts(Exts exts) {
            this.exts = exts;
        }

        public ExtsPlan getExtsPlan() {
            return extsPlan;
        }

        public void setExtsPlan(ExtsPlan extsPlan) {
            this.extsPlan = extsPlan;
        }

        public int getReadTimes() {
            return readTimes;
        }

        public void setReadTimes(int readTimes) {
            this.readTimes = readTimes;
        }

        public String getExtTime() {
            return extTime;
        }

        public void setExtTime(String extTime) {
            this.extTime = extTime;
        }
    }

    /**
     * Wraps a single String; an Exts instance with gdName unset returns null from getGdName.
     */
    public static class Exts {

        private String gdName;

        public String getGdName() {
            return gdName;
        }

        public void setGdName(String gdName) {
            this.gdName = gdName;
        }
    }

    public static class ExtsPlan {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
