package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

/**
 * This holds a status, an error code, a message and one Body with a page number and a Data list.
 * Body is an inner class and needs an enclosing GoodsDetailJavabean, while Data is static and can
 * be built on its own.
 */
public class GoodsDetailJavabean {

    /**
     * status
     */
    private int success;
    /**
     * errorCode
     */
    private String errorCode;
    /**
     * message
     */
    private String msg;
    /**
     * body
     */
    private Body body;

    /**
     * setstatus
     *
     * @param success status
     */
    public void setSuccess(int success) {
        // success is an int, not a boolean, and reads 0 until set.
        this.success = success;
    }

    /**
     * getStatus
     *
     * @return success
     */
    public int getSuccess() {
        return success;
    }

    /**
     * setErrorCode
     *
     * @param errorCode error.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * get ErrorCode
     *
     * @return ErrorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * set msg
     *
     * @param msg message
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getMessage
     *
     * @return msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * set body
     *
     * @param body body
     */
    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * get body
     *
     * @return body
     */
    public Body getBody() {
        // This is null until setBody is called, so check it before reaching getPage or getData.
        return body;
    }

    /**
     * body 类
     */
    public class Body {
        /**
         * page
         */
        private int page;
        /**
         * data
         */
        private List<Data> data;

        /**
         * set page
         *
         * @param page p
         */
        public void setPage(int page) {
            // page is stored as given, with no bounds checked, and it reads 0 until set.
            this.page = page;
        }

        /**
         * get page
         *
         * @return page
         */
        public int getPage() {
            return page;
        }

        /**
         * setData
         *
         * @param data data
         */
        public void setData(List<Data> data) {
            // This keeps the caller's list itself, so later changes to that list show through
            // getData.
            this.data = data;
        }

        /**
         * get data list
         *
         * @return List
         */
        public List<Data> getData() {
            // This returns the stored list, not a copy. It is null rather than empty when never
            // set.
            return data;
        }

    }

    /**
     * data
     */
    public static class Data {
        /**
         * gdId
         */
        private int gdId;
        /**
         * typeId
         */
        private int typeId;
        /**
         * gdName
         */
        private String gdName;
        /**
         * gdType
         */
        private String gdType;
        /**
         * proId
         */
        private int proId;
        /**
         * tagid
         */
        private String tagId;
        /**
         * gdPrice
         */
        private float gdPrice;
        /**
         * gdSalePrice
         */
        private String gdSalePrice;
        /**
         * provId
         */
        private int provId;
        /**
         * cityId
         */
        private String cityId;
        /**
         * orgId
         */
        private String orgId;
        /**
         * gdQuantity
         */
        private String gdQuantity;
        /**
         * gdPoint
         */
        private String gdPoint;
        /**
         * goodsType
         */
        private String goodsType;
        /**
         * qr_code
         */
        private String qr_code;
        /**
         * item_imgs
         */
        private List<String> item_imgs;
        /**
         * wireless_desc
         */
        private List<String> wireless_desc;
        /**
         * 视频名称List
         */
        private List<String> vedioName;
        /**
         * sort
         */
        private int sort;

        /**
         * stork
         */
        private int stork;

        /**
         * gdFlag
         */
        private String gdFlag;

        /**
         * set gdid
         *
         * @param gdId gdid
         */
        public void setGdId(int gdId) {
            // gdId reads 0 until set, so 0 cannot tell an unset id from a real one.
            this.gdId = gdId;
        }

        /**
         * get gdid
         *
         * @return gdId
         */
        public int getGdId() {
            return gdId;
        }

        /**
         * set typeid
         *
         * @param typeId typeid
         */
        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * get typeid
         *
         * @return typeid
         */
        public int getTypeId() {
            return typeId;
        }

        /**
         * setgdname
         *
         * @param gdName name
         */
        public void setGdName(String gdName) {
            this.gdName = gdName;
        }

        /**
         * get gdname
         *
         * @return gdName
         */
        public String getGdName() {
            return gdName;
        }

        /**
         * gdtype
         *
         * @param gdType gdtype
         */
        public void setGdType(String gdType) {
            this.gdType = gdType;
        }

        /**
         * get gdtype
         *
         * @return gdtype
         */
        public String getGdType() {
            return gdType;
        }

        /**
         * setProId
         *
         * @param proId proid
         */
        public void setProId(int proId) {
            this.proId = proId;
        }

        /**
         * getProId
         *
         * @return proid
         */
        public int getProId() {
            return proId;
        }

        /**
         * setTagId
         *
         * @param tagId id
         */
        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        /**
         * get tagid
         *
         * @return id
         */
        public String getTagId() {
            return tagId;
        }

        /**
         * set gdprice
         *
         * @param gdPrice gdprice
         */
        public void setGdPrice(float gdPrice) {
            // gdPrice is a float with about seven significant digits, so 123456.78 is stored as
            // 123456.78125. gdSalePrice is a String, so the two cannot be compared without
            // parsing.
            this.gdPrice = gdPrice;
        }

        /**
         * get gdprice
         *
         * @return gdPrice
         */
        public float getGdPrice() {
            return gdPrice;
        }

        /**
         * gdSalePrice
         *
         * @param gdSalePrice gdSalePrice
         */
        public void setGdSalePrice(String gdSalePrice) {
            this.gdSalePrice = gdSalePrice;
        }

        /**
         * getGdSalePrice
         *
         * @return gdSalePrice
         */
        public String getGdSalePrice() {
            return gdSalePrice;
        }

        /**
         * set provid
         *
         * @param provId provId
         */
        public void setProvId(int provId) {
            this.provId = provId;
        }

        /**
         * getProvid
         *
         * @return provid
         */
        public int getProvId() {
            return provId;
        }

        /**
         * setcityid
         *
         * @param cityId cityid
         */
        public void setCityId(String cityId) {
            // cityId and orgId are Strings while provId is an int, so they need different handling
            // when compared.
            this.cityId = cityId;
        }

        /**
         * getcityid
         *
         * @return cityid
         */
        public String getCityId() {
            return cityId;
        }

        /**
         * setOrgid
         *
         * @param orgId orgid
         */
        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * getOrgid
         *
         * @return orgid
         */
        public String getOrgId() {
            return orgId;
        }

        /**
         * set gdQuantity
         *
         * @param gdQuantity gdQuantity
         */
        public void setGdQuantity(String gdQuantity) {
            // gdQuantity and gdPoint are Strings, not numbers. Parse them before arithmetic, and
            // expect null when they are unset.
            this.gdQuantity = gdQuantity;
        }

        /**
         * get gdQuantity
         *
         * @return gdQuantity
         */
        public String getGdQuantity() {
            return gdQuantity;
        }

        /**
         * setGdPoint
         *
         * @param gdPoint gdPoint
         */
        public void setGdPoint(String gdPoint) {
            this.gdPoint = gdPoint;
        }

        /**
         * GetGdPoint
         *
         * @return gdPoint
         */
        public String getGdPoint() {
            return gdPoint;
        }

        /**
         * setGoodsType
         *
         * @param goodsType type
         */
        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * get goods type
         *
         * @return goodsType
         */
        public String getGoodsType() {
            return goodsType;
        }

        /**
         * qr_code
         */
        public void setQr_code(String qr_code) {
            // The underscore in qr_code carries into setQr_code and getQr_code, so the bean
            // property is qr_code.
            this.qr_code = qr_code;
        }

        public String getQr_code() {
            return qr_code;
        }

        /**
         * item_imgs
         */
        public void setItem_imgs(List<String> item_imgs) {
            this.item_imgs = item_imgs;
        }

        public List<String> getItem_imgs() {
            return item_imgs;
        }

        /**
         * wireless_desc
         */
        public void setWireless_desc(List<String> wireless_desc) {
            this.wireless_desc = wireless_desc;
        }

        public List<String> getWireless_desc() {
            return wireless_desc;
        }

        /**
         * setVedioName
         *
         * @param vedioName vedioName
         */
        public void setVedioName(List<String> vedioName) {
            // vedioName, like item_imgs and wireless_desc, is held by reference and is null, not
            // empty, when unset.
            this.vedioName = vedioName;
        }

        /**
         * getVedioName
         *
         * @return vedioName
         */
        public List<String> getVedioName() {
            return vedioName;
        }

        /**
         * setSort
         *
         * @param sort sort
         */
        public void setSort(int sort) {
            // sort reads 0 until set, so unset entries tie when ordered by it.
            this.sort = sort;
        }

        /**
         * getSort
         *
         * @return sort
         */
        public int getSort() {
            return sort;
        }

        /**
         * setStork
         *
         * @param stork stork
         */
        public void setStork(int stork) {
            // stork is a plain int with no range check, and unset it reads 0.
            this.stork = stork;
        }

        /**
         * getStork
         *
         * @return stork
         */
        public int getStork() {
            return stork;
        }

        /**
         * setGdFlag
         *
         * @param gdFlag flag
         */
        public void setGdFlag(String gdFlag) {
            // gdFlag is a String, and no set of allowed values is checked.
            this.gdFlag = gdFlag;
        }

        /**
         * getGdFlag
         *
         * @return flag
         */
        public String getGdFlag() {
            return this.gdFlag;
        }
    }
}
