/*
 * Holds a result tree whose Data has two parts: a list of CommodityOrderRank rows and one
 * SelfUsageRateRank object. Both ranking types pair an int rank with an int num, and every class
 * only stores and returns values through its getters and setters, with no sorting or checks.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 商品订单排行
 */
public class OrderRankBean {

    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called, in which case getBody().getData() throws NullPointerException.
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
         * Kept in the order it was set; nothing here sorts by rank, so list position and getRank()
         * can differ, e.g. index 0 may hold rank 3.
         */
        private List<CommodityOrderRank> commodityOrderRank;
        /**
         * A single object rather than a list, so it holds one account's rank and num at a time.
         */
        private SelfUsageRateRank selfUsageRateRank;

        public List<CommodityOrderRank> getCommodityOrderRank() {
            return commodityOrderRank;
        }

        public void setCommodityOrderRank(List<CommodityOrderRank> commodityOrderRank) {
            this.commodityOrderRank = commodityOrderRank;
        }

        public SelfUsageRateRank getSelfUsageRateRank() {
            return selfUsageRateRank;
        }

        public void setSelfUsageRateRank(SelfUsageRateRank selfUsageRateRank) {
            this.selfUsageRateRank = selfUsageRateRank;
        }
    }

    public static class CommodityOrderRank {

        /**
         * Stored as given; duplicates or gaps such as 1, 1, 4 are not rejected.
         */
        private int rank;
        private String tagId;
        private String provName;
        private String cityName;
        private String orgName;
        /**
         * Defaults to 0 when never set, indistinguishable from a stored 0.
         */
        private int num;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getProvName() {
            return provName;
        }

        public void setProvName(String provName) {
            this.provName = provName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Shares the rank and num fields with CommodityOrderRank but is an unrelated type, so neither
     * can stand in for the other.
     */
    public static class SelfUsageRateRank {

        /**
         * Null until set; the only String in this type.
         */
        private String account;
        private int rank;
        private int num;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
