/*
 * Holds the login reply: a string error code and the signed-in user's details in body. The body
 * holds the user's int id, city name and code, organisation and parent organisation names, a user
 * tag string and two int counters. Every member only stores or returns its field, so any check on
 * errorCode belongs to the caller.
 */
package com.zalvafen.wisdomcloud.javabeen;

/**
 * Login reply: errorCode and the signed-in user in body.
 */
public class LoadBean {
    private String errorCode;
    /**
     * Null until set; read getErrorCode before relying on it.
     */
    private BodyBean body;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Int fields read as 0 when the reply leaves them out.
         */
        private int hallUserId;
        private String cityName;
        private String parentOrgName;
        private String decUserTag;
        /**
         * city and cityName are separate fields; nothing here keeps them consistent.
         */
        private String city;
        private String orgName;
        /**
         * increase and number are plain ints with no range checks.
         */
        private int increase;
        private int number;

        public void setHallUserId(int hallUserId) {
            this.hallUserId = hallUserId;
        }

        public int getHallUserId() {
            return hallUserId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setParentOrgName(String parentOrgName) {
            this.parentOrgName = parentOrgName;
        }

        public String getParentOrgName() {
            return parentOrgName;
        }

        public void setDecUserTag(String decUserTag) {
            this.decUserTag = decUserTag;
        }

        public String getDecUserTag() {
            return decUserTag;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setIncrease(int increase) {
            this.increase = increase;
        }

        public int getIncrease() {
            return increase;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
