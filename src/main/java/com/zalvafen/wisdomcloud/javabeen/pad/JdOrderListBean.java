/*
 * Holds a three-level result tree: status fields on the outer object, a Body wrapping one Data,
 * and Data carrying two page counters plus a list of Record rows. Every class is a mutable holder
 * whose setters store the value as given and whose getters hand back that same value or reference,
 * so nothing here validates, copies or derives anything. A caller reaches a row through
 * getBody().getData().getRecord().get(i), and each step returns null if that level was never set.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

/**
 * 商城订单列表 (paged)
 */
public class JdOrderListBean {

    /**
     * Left at 0 when never set, so an unset flag and a stored 0 read the same.
     */
    private int success;
    private String errorCode;
    private String msg;
    /**
     * Null until setBody is called, and all row access goes through this field.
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

    /**
     * Distinct from the Data types of the other beans in this package even where the fields match,
     * so one cannot be assigned to another.
     */
    public static class Data {

        private int pageNum;
        /**
         * setPageNum and setPages store their arguments independently, so a pageNum of 5 beside a
         * pages of 3 is kept as is.
         */
        private int pages;
        /**
         * getRecord returns this very list, so adding or removing rows through it changes the
         * bean.
         */
        private List<Record> record;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<Record> getRecord() {
            return record;
        }

        public void setRecord(List<Record> record) {
            this.record = record;
        }
    }

    /**
     * Each row keeps its amounts as double and its time and status as String; nothing here
     * converts or checks them.
     */
    public static class Record {

        private String goodName;
        private double gdPrice;
        private double orderTotalFee;
        private int skuNum;
        private double shopCommission;
        private String orderTime;
        private String imageName;
        private String orderResource;
        private String serialCode;
        private String status;

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public double getGdPrice() {
            return gdPrice;
        }

        public void setGdPrice(double gdPrice) {
            this.gdPrice = gdPrice;
        }

        public double getOrderTotalFee() {
            return orderTotalFee;
        }

        public void setOrderTotalFee(double orderTotalFee) {
            this.orderTotalFee = orderTotalFee;
        }

        public int getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }

        public double getShopCommission() {
            return shopCommission;
        }

        public void setShopCommission(double shopCommission) {
            this.shopCommission = shopCommission;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getOrderResource() {
            return orderResource;
        }

        public void setOrderResource(String orderResource) {
            this.orderResource = orderResource;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public void setSerialCode(String serialCode) {
            this.serialCode = serialCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
