/*
 * Holds a reply whose Body lists Data entries. Each entry has an order id and time, a good id,
 * name and image, an sku count and price, an order total and a shop commission. The status fields
 * match the other list beans. Body and Data are inner classes, so they are created through an
 * enclosing IncomeDetailListBean. No method computes anything: the total, commission and sku
 * figures are stored separately, and nothing here keeps orderTotalFee equal to skuNum times
 * skuPrice.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

import java.util.List;

public class IncomeDetailListBean {
    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    /**
     * Null until setBody is called.
     */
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

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }
    public int getChoiceNum() {
        return choiceNum;
    }

    public void setBody(Body body) {
        this.body = body;
    }
    public Body getBody() {
        return body;
    }

    public class Body {
        private List<Data> data;
        public void setData(List<Data> data) {
            this.data = data;
        }
        public List<Data> getData() {
            return data;
        }

    }

    public class Data {
        private String orderId;
        /**
         * Money values are doubles, so sums over many entries can pick up binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004 in Java.
         */
        private double shopCommission;
        private String goodName;
        private double orderTotalFee;
        private String imageName;
        /**
         * Primitive ints default to 0, so an entry never given a count or id reads 0 rather than
         * null.
         */
        private int skuNum;
        private double skuPrice;
        private int goodId;
        /**
         * Kept as text exactly as set; nothing here parses it.
         */
        private String orderTime;
        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
        public String getOrderTime() {
            return orderTime;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }
        public String getImageName() {
            return imageName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
        public String getGoodName() {
            return goodName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        public String getOrderId() {
            return orderId;
        }

        public void setShopCommission(double shopCommission) {
            this.shopCommission = shopCommission;
        }
        public double getShopCommission() {
            return shopCommission;
        }

        public void setOrderTotalFee(double orderTotalFee) {
            this.orderTotalFee = orderTotalFee;
        }
        public double getOrderTotalFee() {
            return orderTotalFee;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }
        public double getSkuPrice() {
            return skuPrice;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }
        public int getGoodId() {
            return goodId;
        }

        public void setSkuNum(int skuNum) {
            this.skuNum = skuNum;
        }
        public int getSkuNum() {
            return skuNum;
        }
    }
}
