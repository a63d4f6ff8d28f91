/*
 * Holds a paged list of records: status, error code and message at the top, and a Body with a page
 * number and a list of Data entries. Each Data entry carries identifiers, a name, a price, text
 * fields for voice, flow and gift, order fields, a QR code string and three string lists for
 * images, descriptions and video names. Body needs an enclosing GiftDetailJavabean, while Data is
 * static and can be built alone, so entries can be created before any response object exists.
 * Values pass through unchanged: each getter returns what its setter stored, and lists are kept by
 * reference.
 */
package com.zalvafen.wisdomcloud.javabeen.goods;

import java.util.List;

public class GiftDetailJavabean {


    /**
     * status
     */
    private int success;
    /**
     * errorCode
     */
    private String errorCode;
    /**
     * msg
     */
    private String msg;
    /**
     * body
     */
    private Body body;

    /**
     * setSuccess
     *
     * @param success the success
     */
    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * getSuccess
     */
    public int getSuccess() {
        return success;
    }

    /**
     * setErrorCode
     *
     * @param errorCode the error code
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * getErrorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * setMsg
     *
     * @param msg msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getMsg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * setBody
     *
     * @param body body
     */
    public void setBody(Body body) {
        // Body is a non-static inner class, so the Body passed here must be created through some
        // GiftDetailJavabean instance, for example outer.new Body(), which need not be this one.
        this.body = body;
    }

    /**
     * getBody
     */
    public Body getBody() {
        return body;
    }

    /**
     * body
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
         * setPage
         *
         * @param page page
         */
        public void setPage(int page) {
            // page is stored as given; nothing here checks it against the size of the data list.
            this.page = page;
        }

        /**
         * getPage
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
            // Keeps the caller's list itself, so later additions to that list show up through
            // getData; null is stored and returned as null.
            this.data = data;
        }

        /**
         * getData
         */
        public List<Data> getData() {
            return data;
        }

    }

    /**
     * data
     */
    public static class Data {
        /**
         * id
         */
        private int id;
        /**
         * provId
         */
        private int provId;

        /**
         * cityId
         */
        private int cityId;
        /**
         * orgId
         */
        private String orgId;
        /**
         * name
         */
        private String name;
        /**
         * date
         */
        private String date;
        /**
         * price
         */
        private float price;
        /**
         * describe
         */
        private String describe;
        /**
         * productId
         */
        private String productId;
        /**
         * voice
         */
        private String voice;
        /**
         * flow
         */
        private String flow;
        /**
         * gift
         */
        private String gift;
        /**
         * type
         */
        private int types;
        /**
         * usage_scenario
         */
        private String usage_scenario;
        /**
         * orderType
         */
        private String orderType;    //订购类型
        /**
         * orderUrl
         */
        private String orderUrl;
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
         * vedioName
         */
        private List<String> vedioName;
        /**
         * sort
         */
        private int sort;

        /**
         * set id
         *
         * @param id id
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * get id
         *
         * @return id
         */
        public int getId() {
            return id;
        }

        /**
         * setProvId
         *
         * @param provId provId
         */
        public void setProvId(int provId) {
            this.provId = provId;
        }

        /**
         * getProvId
         *
         * @return provId
         */
        public int getProvId() {
            return provId;
        }

        /**
         * setCityId
         *
         * @param cityId cityId
         */
        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        /**
         * getCityId
         */
        public int getCityId() {
            return cityId;
        }

        /**
         * set orgId
         */
        public void setOrgId(String orgId) {
            // orgId is a String here while provId and cityId are ints, so an unset orgId reads as
            // null but the other two read as 0.
            this.orgId = orgId;
        }

        /**
         * getOrgId
         */
        public String getOrgId() {
            return orgId;
        }

        /**
         * setName
         *
         * @param name name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * getName
         */
        public String getName() {
            return name;
        }

        /**
         * set date
         *
         * @param date date
         */
        public void setDate(String date) {
            // date is kept as a String with no parsing or format check, so any text, including an
            // empty one, is accepted.
            this.date = date;
        }

        /**
         * getDate
         */
        public String getDate() {
            return date;
        }

        /**
         * setPrice
         *
         * @param price price
         */
        public void setPrice(float price) {
            // price is a float stored as given, with no rounding or range check.
            this.price = price;
        }

        /**
         * getPrice
         */
        public float getPrice() {
            return price;
        }


        /**
         * 描述
         *
         * @param describe describe
         */
        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * getDescribe
         */
        public String getDescribe() {
            return describe;
        }

        /**
         * setProductId
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * getProductId
         */
        public String getProductId() {
            return productId;
        }

        /**
         * setVoice
         *
         * @param voice voice
         */
        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * getVoice
         */
        public String getVoice() {
            return voice;
        }

        /**
         * flow
         *
         * @param flow flow
         */
        public void setFlow(String flow) {
            this.flow = flow;
        }

        /**
         * getFlow
         */
        public String getFlow() {
            return flow;
        }

        /**
         * setGift
         *
         * @param gift gift
         */
        public void setGift(String gift) {
            this.gift = gift;
        }

        /**
         * getGift
         */
        public String getGift() {
            return gift;
        }

        /**
         * setTypes
         *
         * @param types types
         */
        public void setTypes(int types) {
            // types is a plain int with no range check, and an unset value reads as 0.
            this.types = types;
        }

        /**
         * getTypes
         */
        public int getTypes() {
            return types;
        }

        /**
         * usage_scenario
         *
         * @param usage_scenario usage_scenario
         */
        public void setUsage_scenario(String usage_scenario) {
            // Fields with underscores keep them in their accessor names too, such as
            // setUsage_scenario and getQr_code, so calling code must use that exact spelling.
            this.usage_scenario = usage_scenario;
        }

        /**
         * getUsage_scenario
         */
        public String getUsage_scenario() {
            return usage_scenario;
        }

        /**
         * orderType
         *
         * @param orderType orderType
         */
        public void setOrderType(String orderType) {
            // orderType and orderUrl are independent Strings; nothing here requires a URL when a
            // type is set.
            this.orderType = orderType;
        }

        /**
         * get ordertype
         */
        public String getOrderType() {
            return orderType;
        }

        /**
         * setOrderUrl
         *
         * @param orderUrl orderUrl
         */
        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        /**
         * getOrderUrl
         */
        public String getOrderUrl() {
            return orderUrl;
        }

        /**
         * qr_code
         *
         * @param qr_code qr_code
         */
        public void setQr_code(String qr_code) {
            // qr_code is held as a plain String, and no decoding or validation is done here.
            this.qr_code = qr_code;
        }

        public String getQr_code() {
            return qr_code;
        }

        /**
         * item_imgs
         *
         * @param item_imgs item_imgs
         */
        public void setItem_imgs(List<String> item_imgs) {
            // Stores the image list by reference; the bean never copies it, so changes the caller
            // makes afterwards are visible here.
            this.item_imgs = item_imgs;
        }

        /**
         * getItem_imgs
         */
        public List<String> getItem_imgs() {
            return item_imgs;
        }

        /**
         * wireless_desc is a list of Strings kept as given; null stays null, so callers should
         * check it before iterating.
         */
        public void setWireless_desc(List<String> wireless_desc) {
            this.wireless_desc = wireless_desc;
        }

        public List<String> getWireless_desc() {
            return wireless_desc;
        }

        /**
         * vedioName holds a list of names as given, with the same null and sharing rules as the
         * other lists here.
         */
        public void setVedioName(List<String> vedioName) {
            this.vedioName = vedioName;
        }

        public List<String> getVedioName() {
            return vedioName;
        }

        /**
         * sort is a plain int stored as given; this class never orders the data list by it.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getSort() {
            return sort;
        }

    }
}
