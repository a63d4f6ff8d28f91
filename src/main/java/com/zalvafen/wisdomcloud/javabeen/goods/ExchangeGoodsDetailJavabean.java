/*
 * Holds a single goods detail response: status, error code and message at the top, and a Body with
 * a page number and one Data record rather than a list. Data carries identifiers, names, URLs,
 * counts and two float prices as separate fields with no link between them. Each setter stores the
 * value as given and each getter returns it. Unset ints and floats read as 0, and unset strings
 * and objects read as null.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

public class ExchangeGoodsDetailJavabean {

    private int success;
    private String errorCode;
    private String msg;
    private Body body;

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Body is a non-static inner class, so it needs an enclosing ExchangeGoodsDetailJavabean, for
     * example outer.new Body().
     */
    public class Body {

        private int page;
        /**
         * Body holds a single Data rather than the list used by the gift and goods detail beans;
         * page is stored next to it, but nothing here ties the two together.
         */
        private Data data;

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public Data getData() {
            return data;
        }

    }

    /**
     * Data is also a non-static inner class, so even a Data built on its own needs an enclosing
     * bean instance.
     */
    public class Data {

        private int goodId;
        private String goodName;
        private int goodType;
        private String goodCode;
        private String goodUrl;
        /**
         * stork and sort are plain ints with no range check, so negative values are stored as
         * given.
         */
        private int stork;
        private int sort;
        private String goodDesc;
        private String goodExtUrl;
        private int status;
        /**
         * provId, cityId and orgId are all ints here, so a value that was never set reads as 0
         * rather than null.
         */
        private int provId;
        private int cityId;
        private int orgId;
        /**
         * goodPrice and goodSalePrice are independent floats; nothing here checks that one is
         * below the other or derives one from the other.
         */
        private float goodPrice;
        private float goodSalePrice;
        /**
         * goodScore is an int held apart from both prices, and an unset value reads as 0.
         */
        private int goodScore;
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public void setGoodScore(int goodScore) {
            this.goodScore = goodScore;
        }

        public float getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(float goodPrice) {
            this.goodPrice = goodPrice;
        }

        public float getGoodSalePrice() {
            return goodSalePrice;
        }

        public void setGoodSalePrice(float goodSalePrice) {
            this.goodSalePrice = goodSalePrice;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public int getGoodId() {
            return goodId;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public int getGoodType() {
            return goodType;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodUrl(String goodUrl) {
            this.goodUrl = goodUrl;
        }

        public String getGoodUrl() {
            return goodUrl;
        }

        public void setStork(int stork) {
            this.stork = stork;
        }

        public int getStork() {
            return stork;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

        public void setGoodDesc(String goodDesc) {
            this.goodDesc = goodDesc;
        }

        public String getGoodDesc() {
            return goodDesc;
        }

        public void setGoodExtUrl(String goodExtUrl) {
            this.goodExtUrl = goodExtUrl;
        }

        public String getGoodExtUrl() {
            return goodExtUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setProvId(int provId) {
            this.provId = provId;
        }

        public int getProvId() {
            return provId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getOrgId() {
            return orgId;
        }
    }
}
