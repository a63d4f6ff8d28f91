/*
 * Holds a result tree whose body carries a list of Data entries, each with six String fields,
 * stored and returned as given.
 */
package com.zalvafen.wisdomcloud.javabeen.person;

import java.util.List;

/**
 * 案例库列表
 */
public class CaselistBean {

    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called; getBody().getData() on an unset body throws
     * NullPointerException.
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
         * getData returns this same list rather than a copy, so sorting or filtering it in place
         * changes the bean.
         */
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    /**
     * Every field is a String, including area and publishDate, so nothing here parses numbers or
     * dates out of them.
     */
    public static class Data {

        private String name;
        /**
         * Kept as given; nothing here checks that it is a well-formed address.
         */
        private String caseUrl;
        /**
         * Text, so ordering entries by it compares characters, e.g. "9" sorts after "10".
         */
        private String publishDate;
        private String image;
        /**
         * A String even if it holds a number; a value such as "120" must be parsed before
         * arithmetic.
         */
        private String area;
        private String houseType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCaseUrl() {
            return caseUrl;
        }

        public void setCaseUrl(String caseUrl) {
            this.caseUrl = caseUrl;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }
    }
}
