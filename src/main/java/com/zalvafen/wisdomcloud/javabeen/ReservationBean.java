/*
 * Holds a response with a success flag, an error code, a message and a Body. The Body holds a list
 * of Array records carrying int ids, province, city and organisation names, telephone, account,
 * report URL, a long reservationTime, a data string, a call number and a hall user. Every member
 * is a plain setter or getter; nothing is validated or derived.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

@SuppressWarnings("ALL")
public class ReservationBean {

    /**
     * Read through getSuccess rather than isSuccess. Like every primitive here it is false or 0
     * when never set, so an unfilled response reads as unsuccessful.
     */
    private boolean success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody runs, as is the array inside Body, so chained calls such as
     * getBody().getArray() need null checks.
     */
    private Body body;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public Body getBody() {
        return this.body;
    }

    /**
     * Body and Array are inner, not static, classes. Each instance is tied to an enclosing
     * ReservationBean and can only be created from one, as in response.new Body().
     */
    public class Body {
        private List<Array> array;

        public void setArray(List<Array> array) {
            this.array = array;
        }

        public List<Array> getArray() {
            return this.array;
        }

    }

    /**
     * Outside this class the type is reached as ReservationBean.Array.
     */
    public class Array {
        private int id;
        private int provId;
        private int cityId;
        /**
         * orgId and reservationTime are long while the other ids are int, so values beyond the int
         * range fit only in those two.
         */
        private long orgId;
        private String provName;
        private String cityName;
        private String orgName;
        private String parentOrgName;
        private int behaviorTypeId;
        private String telephone;
        private String account;
        private String reportUrl;
        /**
         * Nothing in this class converts or interprets this long; it is stored and returned as
         * given.
         */
        private long reservationTime;
        private String data;
        private String callNumber;
        private String hallUser;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public void setProvId(int provId) {
            this.provId = provId;
        }

        public int getProvId() {
            return this.provId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getCityId() {
            return this.cityId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public long getOrgId() {
            return this.orgId;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getProvName() {
            return this.provName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return this.cityName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgName() {
            return this.orgName;
        }

        public void setParentOrgName(String parentOrgName) {
            this.parentOrgName = parentOrgName;
        }

        public String getParentOrgName() {
            return this.parentOrgName;
        }

        public void setBehaviorTypeId(int behaviorTypeId) {
            this.behaviorTypeId = behaviorTypeId;
        }

        public int getBehaviorTypeId() {
            return this.behaviorTypeId;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTelephone() {
            return this.telephone;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount() {
            return this.account;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getReportUrl() {
            return this.reportUrl;
        }

        public void setReservationTime(long reservationTime) {
            this.reservationTime = reservationTime;
        }

        public long getReservationTime() {
            return this.reservationTime;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getData() {
            return this.data;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public String getCallNumber() {
            return this.callNumber;
        }

        public void setHallUser(String hallUser) {
            this.hallUser = hallUser;
        }

        public String getHallUser() {
            return this.hallUser;
        }

    }
}
